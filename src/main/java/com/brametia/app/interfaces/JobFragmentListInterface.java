package com.brametia.app.interfaces;

import android.os.Bundle;

/**
 * Navigation between the job screens, handled by the host activity.
 */
public interface JobFragmentListInterface {
    void showFragments(int index, Bundle bundle);

    void reschedule(Bundle bundle);

    void startJob(Bundle bundle);

    void showJobDetails(Bundle bundle);
}
