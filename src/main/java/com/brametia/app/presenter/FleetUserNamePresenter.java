/*
 * Fetches the user names linked to a fleet account and delivers them, or an error message, to a
 * FleetUserNameView. fleetUserName checks connectivity and shows a progress bar. It then builds a
 * header map from fixed entries plus the email, phone and company, and sends that map with the
 * site id through a UserNameListModel. The listener field's callbacks dismiss the progress bar and
 * choose among three outcomes: a non-empty list, an empty-list message from resources, or the
 * server or exception error text.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.R;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.UserNameListResponse;
import com.brametia.app.model.webservice.UserNameListModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.view.iview.FleetUserNameView;
import com.brametia.library.CustomException;

import java.util.HashMap;
import java.util.Map;

import jr.mg.ls.NativeStrings;

public class FleetUserNamePresenter extends BasePresenter {

    FleetUserNameView fleetUserNameView;
    /**
     * Sent unchanged as the request id; this class never updates it from -1.
     */
    long currentTaskId = -1;

    public FleetUserNamePresenter(FleetUserNameView fleetUserNameView) {
        super(fleetUserNameView);
        this.fleetUserNameView = fleetUserNameView;
    }

    public void fleetUserName(String email,String phone,String company,String siteId)
    {
        if (fleetUserNameView.isNetworkAvailable()) {
            fleetUserNameView.showProgressbar();
            Map<String, String> headers = new HashMap<String, String>();
            headers.put(NativeStrings.getString("yzsx"), NativeStrings.getString("{~v"));
            headers.put(NativeStrings.getString("yzsy"), NativeStrings.getString("yzsz"));
            // Besides the two fixed pairs shared with fleet registration, this request adds a
            // third fixed pair; the company goes under the key that registration uses for the
            // first name.
            headers.put(NativeStrings.getString("yzpx"), email);
            headers.put(NativeStrings.getString("yzp}"), NativeStrings.getString("yzp~"));
            headers.put(NativeStrings.getString("yzp\u007f"), phone);
            headers.put(NativeStrings.getString("yzs{"), company);

            UserNameListModel fleetRegisterModel = new UserNameListModel(iBaseModelListener);
            // The site id travels as a separate argument, outside the header map.
            fleetRegisterModel.userNameList(currentTaskId,headers,siteId);
        } else {
            fleetUserNameView.showNetworkMessage();
        }
    }

    private IBaseModelListener<UserNameListResponse> iBaseModelListener = new IBaseModelListener<UserNameListResponse>() {
        @Override
        public void onSuccessfulApi(long requestId, UserNameListResponse response) {
            fleetUserNameView.dismissProgressbar();
            UserNameListResponse userNameListResponse = response;
            if(userNameListResponse.getSuccess().equalsIgnoreCase(NativeStrings.getString("yzs}")))
            {

                // A successful response can still carry zero names. That case is reported as a
                // failure, so the view only gets successUserNameList with at least one entry.
                if(userNameListResponse.getUserNameList().size() > 0 )
                {
                    fleetUserNameView.successUserNameList(userNameListResponse);
                }
                else
                {
                    // The empty-list message comes from the activity's string resources, so this
                    // line needs the view to return a live activity.
                    fleetUserNameView.failureUserNameList(fleetUserNameView.getActivity().getString(R.string.err_fleet_user_name_empty));
                }

            }
            else
            {
                fleetUserNameView.getCodeSnippet();
                // A failed response is forwarded only when CodeSnippet.isNullCheck accepts its
                // error text.
                if(CodeSnippet.isNullCheck(userNameListResponse.getError()))
                {
                    fleetUserNameView.failureUserNameList(userNameListResponse.getError());
                }
            }
        }

        @Override
        public void onFailureApi(long requestId, CustomException e) {
            fleetUserNameView.dismissProgressbar();
            fleetUserNameView.getCodeSnippet();
            if(CodeSnippet.isNullCheck(e.getException()))
            {
                fleetUserNameView.failureUserNameList(e.getException());
            }
        }
    };

    @Override
    public void onCreatePresenter(Bundle bundle) {

    }
}
