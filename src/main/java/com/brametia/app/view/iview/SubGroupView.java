/*
 * Sub-group callbacks; both carry the groupId so results map to their group.
 */
package com.brametia.app.view.iview;

public interface SubGroupView extends IView {
    void successSubGroup(long groupId, com.brametia.app.model.response.SubGroupListResponse subGroupListResponse);
    void failureSubGroup(long groupId, String msg);
}
