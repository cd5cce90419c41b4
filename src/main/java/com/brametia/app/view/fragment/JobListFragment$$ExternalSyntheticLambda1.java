/*
 * Radio-group listener that holds the JobListFragment, a TextView, a List, six MaterialButtons and
 * a LinearLayout, all supplied when it is created. On every checked change it passes all of them,
 * plus the group and the newly checked id, to a static method on JobListFragment. The handling
 * logic therefore lives in the fragment, and this class only keeps the values.
 */
package com.brametia.app.view.fragment;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

public final /* synthetic */ class JobListFragment$$ExternalSyntheticLambda1 implements RadioGroup.OnCheckedChangeListener {
    public final /* synthetic */ JobListFragment f$0;
    public final /* synthetic */ TextView f$1;
    public final /* synthetic */ List f$2;
    public final /* synthetic */ MaterialButton f$3;
    public final /* synthetic */ MaterialButton f$4;
    public final /* synthetic */ MaterialButton f$5;
    public final /* synthetic */ MaterialButton f$6;
    public final /* synthetic */ MaterialButton f$7;
    public final /* synthetic */ MaterialButton f$8;
    public final /* synthetic */ LinearLayout f$9;

    public /* synthetic */ JobListFragment$$ExternalSyntheticLambda1(JobListFragment jobListFragment, TextView textView, List list, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, MaterialButton materialButton5, MaterialButton materialButton6, LinearLayout linearLayout) {
        this.f$0 = jobListFragment;
        this.f$1 = textView;
        this.f$2 = list;
        this.f$3 = materialButton;
        this.f$4 = materialButton2;
        this.f$5 = materialButton3;
        this.f$6 = materialButton4;
        this.f$7 = materialButton5;
        this.f$8 = materialButton6;
        this.f$9 = linearLayout;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The argument order must match the constructor's fields exactly, because the static
        // target takes them by position. i is the id of the radio button now checked, or -1 when
        // the selection is cleared.
        JobListFragment.$r8$lambda$LD91r4UCHvGUhk4ion5_Zw0aI_0(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, radioGroup, i);
    }
}
