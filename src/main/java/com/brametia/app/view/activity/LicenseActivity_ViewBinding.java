/*
 * Finds the views of a LicenseActivity layout by id, stores them, each checked against its
 * expected class, in the activity's fields, and wires five views to activity click handlers. Each
 * listener is kept in a private View field so unbind can detach it later. Construction needs the
 * content view already set, and unbind clears both the activity fields and this object's own
 * references, succeeding only once. Clicks on the expiry date field, cancel, save and the two
 * vehicle rows go straight to the activity's handler methods.
 */
package com.brametia.app.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;

import jr.mg.ls.NativeStrings;

public class LicenseActivity_ViewBinding implements Unbinder {
    private LicenseActivity target;

    /**
     * These fields exist only so unbind can remove the listeners; the last two views get a
     * listener but are never stored in the activity.
     */
    private View etLicenceExpiryDateView;
    private View btnCancelView;
    private View btnSaveView;
    private View tvVehicleTypeView;
    private View tvVehicleColorView;

    public LicenseActivity_ViewBinding(LicenseActivity target) {
        // The decor view is the search root, so the activity must have set its content view before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it and keeps calling that
     * same activity instance.
     */
    public LicenseActivity_ViewBinding(final LicenseActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws here; the NativeStrings argument
        // becomes part of that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, NativeStrings.getString("yys~"), TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, NativeStrings.getString("yys\u007f"), Toolbar.class);
        target.etDiscNo = Utils.findRequiredViewAsType(source, R.id.etDiscNo, NativeStrings.getString("y|p~"), EditText.class);
        target.etLicenseNo = Utils.findRequiredViewAsType(source, R.id.etLicenseNo, NativeStrings.getString("y|p\u007f"), EditText.class);
        target.etEngineNo = Utils.findRequiredViewAsType(source, R.id.etEngineNo, NativeStrings.getString("y|px"), EditText.class);
        target.etVinNo = Utils.findRequiredViewAsType(source, R.id.etVinNo, NativeStrings.getString("y|py"), EditText.class);
        target.vehicleType = Utils.findRequiredViewAsType(source, R.id.vehicleType, NativeStrings.getString("y|pz"), TextView.class);
        target.vehicleColor = Utils.findRequiredViewAsType(source, R.id.vehicleColor, NativeStrings.getString("y|p{"), TextView.class);
        target.etVehicleMake = Utils.findRequiredViewAsType(source, R.id.etVehicleMake, NativeStrings.getString("y|pt"), EditText.class);
        target.etVehicleModel = Utils.findRequiredViewAsType(source, R.id.etVehicleModel, NativeStrings.getString("y|pu"), EditText.class);
        View view;
        // Looked up as a plain View first so the same object can both receive the listener and be
        // saved for unbind; castView then checks it is an EditText before it reaches the activity.
        view = Utils.findRequiredView(source, R.id.etLicenceExpiryDate, NativeStrings.getString("y|q|"));
        target.etLicenceExpiryDate = Utils.castView(view, R.id.etLicenceExpiryDate, NativeStrings.getString("y|q}"), EditText.class);
        etLicenceExpiryDateView = view;
        // DebouncingOnClickListener ignores a click that comes right after an accepted one, so a
        // fast double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLicenceExpiryDateClicked();
            }
        });
        target.etGvm = Utils.findRequiredViewAsType(source, R.id.etGVM, NativeStrings.getString("y|q~"), EditText.class);
        target.etTeraweight = Utils.findRequiredViewAsType(source, R.id.etTareweight, NativeStrings.getString("y|q\u007f"), EditText.class);
        target.etSeatCapacity = Utils.findRequiredViewAsType(source, R.id.etSeatCapacity, NativeStrings.getString("y|qx"), EditText.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, NativeStrings.getString("yyr{"));
        target.btnCancel = Utils.castView(view, R.id.btnCancel, NativeStrings.getString("yyrt"), Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, NativeStrings.getString("y|qy"));
        target.btnSave = Utils.castView(view, R.id.btnSave, NativeStrings.getString("y~ry"), Button.class);
        btnSaveView = view;
        // Save is routed to onViewClicked, not to a method named after the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Only a listener is attached here; the vehicle type text the activity reads is the
        // separately bound vehicleType view, looked up by a different id.
        view = Utils.findRequiredView(source, R.id.tvVehicleType, NativeStrings.getString("y|qz"));
        tvVehicleTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVehicleType();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVehicleColor, NativeStrings.getString("y|q{"));
        tvVehicleColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVehicleColor();
            }
        });
    }

    @Override
    public void unbind() {
        LicenseActivity target = this.target;
        // The local copy lets this.target be cleared before the work, so calling unbind twice
        // throws rather than repeating it.
        if (target == null) throw new IllegalStateException(NativeStrings.getString("yysx"));
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.etDiscNo = null;
        target.etLicenseNo = null;
        target.etEngineNo = null;
        target.etVinNo = null;
        target.vehicleType = null;
        target.vehicleColor = null;
        target.etVehicleMake = null;
        target.etVehicleModel = null;
        target.etLicenceExpiryDate = null;
        target.etGvm = null;
        target.etTeraweight = null;
        target.etSeatCapacity = null;
        target.btnCancel = null;
        target.btnSave = null;

        // The listeners still hold the captured activity, so they are detached before the View
        // references are dropped; without this the views would keep calling into an unbound
        // activity.
        etLicenceExpiryDateView.setOnClickListener(null);
        etLicenceExpiryDateView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        tvVehicleTypeView.setOnClickListener(null);
        tvVehicleTypeView = null;
        tvVehicleColorView.setOnClickListener(null);
        tvVehicleColorView = null;
    }
}
