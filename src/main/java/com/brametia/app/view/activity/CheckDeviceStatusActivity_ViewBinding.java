/*
 * Binds the views of the device status check screen to fields of CheckDeviceStatusActivity and
 * sends clicks on six of them to that activity's handler methods. The constructor looks up each
 * view by resource id in the given root, casts it, and stores it in the matching activity field.
 * For the six clickable views it also keeps a private reference, so unbind can later detach their
 * listeners. unbind must be called at most once: it nulls every activity field it set, removes the
 * six click listeners, and throws if called again.
 */
package com.brametia.app.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;

import jr.mg.ls.NativeStrings;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and release its views by
 * calling unbind when the screen is torn down.
 */
public class CheckDeviceStatusActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until the first unbind, and unbind
   * uses this to detect a second call.
   */
  private CheckDeviceStatusActivity target;

  /**
   * Each view that gets a click listener is stored in one of these six fields. unbind can then
   * clear the listener even after the activity's own field has been nulled.
   */
  private View viewStart;

  private View viewSkip;

  private View viewEngineOn;

  private View viewEngineOff;

  private View viewCompleted;

  private View viewDoorCheck;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the activity's
   * whole window. The layout must already be set, or every required lookup fails.
   */
  public CheckDeviceStatusActivity_ViewBinding(CheckDeviceStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up and assigns views in a fixed order. If any id is missing, the lookup throws at that
   * point, and the fields assigned before it stay set on the target.
   */
  public CheckDeviceStatusActivity_ViewBinding(final CheckDeviceStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. It throws when
    // the id is absent from the root. The third argument is description text taken from
    // NativeStrings, which ButterKnife puts into that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, NativeStrings.getString("yys~"), TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, NativeStrings.getString("yys\u007f"), Toolbar.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tvDeviceStatus, NativeStrings.getString("yytu"), TextView.class);
    target.tvHeartBeatStatus = Utils.findRequiredViewAsType(source, R.id.tvHeartBeatStatus, NativeStrings.getString("yyu|"), TextView.class);
    target.tvHeartBeatTime = Utils.findRequiredViewAsType(source, R.id.tvHeartBeatTime, NativeStrings.getString("yyu}"), TextView.class);
    target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tvCurrentLocation, NativeStrings.getString("yyu~"), TextView.class);
    target.tvIgnitionStatus = Utils.findRequiredViewAsType(source, R.id.tvIgnitionStatus, NativeStrings.getString("yyu\u007f"), TextView.class);
    target.tvIgnitionCreatedTime = Utils.findRequiredViewAsType(source, R.id.tvIgnitionCreatedTime, NativeStrings.getString("yyux"), TextView.class);
    target.tvGSMStatus = Utils.findRequiredViewAsType(source, R.id.tvGSMStatus, NativeStrings.getString("yyuy"), TextView.class);
    target.tvBatteryLevel = Utils.findRequiredViewAsType(source, R.id.tvBatteryLevel, NativeStrings.getString("yyuz"), TextView.class);
    target.tvSOS = Utils.findRequiredViewAsType(source, R.id.tvSOS, NativeStrings.getString("yyu{"), TextView.class);
    // The field name and the id name differ here, as in several later lines. The binding follows
    // the id, so renaming the field alone does not change which view is bound.
    target.tvEng_Status = Utils.findRequiredViewAsType(source, R.id.tvEngineStatus, NativeStrings.getString("yyut"), TextView.class);
    target.tvEng_Imm_Time = Utils.findRequiredViewAsType(source, R.id.tvImmTime, NativeStrings.getString("yyuu"), TextView.class);
    target.tvEng_Restore_Time = Utils.findRequiredViewAsType(source, R.id.tvRestoreTime, NativeStrings.getString("yyz|"), TextView.class);
    target.llIgnationStatus = Utils.findRequiredViewAsType(source, R.id.LL_Ignation_Status, NativeStrings.getString("yyz}"), LinearLayout.class);
    target.llIgnationStatusTime = Utils.findRequiredViewAsType(source, R.id.LL_Ignation_Status_Time, NativeStrings.getString("yyz~"), LinearLayout.class);
    target.tvDoorStatus = Utils.findRequiredViewAsType(source, R.id.tvDoorStatus, NativeStrings.getString("yyz\u007f"), TextView.class);
    // Clickable views are found and cast in two steps rather than one. This keeps the same View
    // reference both in the activity field and in the private field used to register and later
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.ivEngineON, NativeStrings.getString("yyzx"));
    target.ivEngineON = Utils.castView(view, R.id.ivEngineON, NativeStrings.getString("yyzy"), ImageView.class);
    viewEngineOn = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession. The
    // handler calls the captured final target directly, so it would still reach the activity if
    // the listener were left attached after unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A click only forwards to the activity method. Any work or state change belongs to that
        // method.
        target.engineONClick();
      }
    });
    // Same pattern as the engine-on image: it is looked up, cast, kept for unbind, and given a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.ivEngineOFF, NativeStrings.getString("yyzz"));
    target.ivEngineOFF = Utils.castView(view, R.id.ivEngineOFF, NativeStrings.getString("yyz{"), ImageView.class);
    viewEngineOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.engineOFFClick();
      }
    });
    // A container with no listener, bound with the single-step lookup.
    target.llDoorMain = Utils.findRequiredViewAsType(source, R.id.llDoorMain, NativeStrings.getString("yyzt"), LinearLayout.class);
    // The start, skip and completed buttons follow the same four steps. Each handler calls a
    // distinct activity method.
    view = Utils.findRequiredView(source, R.id.btnStart, NativeStrings.getString("yyzu"));
    target.btnStart = Utils.castView(view, R.id.btnStart, NativeStrings.getString("yy{|"), Button.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, NativeStrings.getString("yy{}"));
    target.btnSkip = Utils.castView(view, R.id.btnSkip, NativeStrings.getString("yy{~"), Button.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCompleted, NativeStrings.getString("yy{\u007f"));
    target.btnCompleted = Utils.castView(view, R.id.btnCompleted, NativeStrings.getString("yy{x"), Button.class);
    viewCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.completedClick();
      }
    });
    // A TextView is made clickable only because a listener is set on it here. The layout does not
    // need to mark it clickable.
    view = Utils.findRequiredView(source, R.id.tvDoorCheck, NativeStrings.getString("yy{y"));
    target.tvDoorCheck = Utils.castView(view, R.id.tvDoorCheck, NativeStrings.getString("yy{z"), TextView.class);
    viewDoorCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doorCheckClick();
      }
    });
    // From here to the end of the constructor, every binding is a plain typed lookup with no
    // listener, so unbind only nulls these fields.
    target.llEngineMain = Utils.findRequiredViewAsType(source, R.id.llEngineMain, NativeStrings.getString("yy{{"), LinearLayout.class);
    target.tvLastpackedTime = Utils.findRequiredViewAsType(source, R.id.tvlastpackedTime, NativeStrings.getString("yy{t"), TextView.class);
    target.tvIgnitionontime = Utils.findRequiredViewAsType(source, R.id.tvIgnitionontime, NativeStrings.getString("yy{u"), TextView.class);
    target.tvBattryvoltage = Utils.findRequiredViewAsType(source, R.id.tvBatteryVoltage, NativeStrings.getString("yxr|"), TextView.class);
    target.tvIgnitionofftime = Utils.findRequiredViewAsType(source, R.id.tvIgnitionofftime, NativeStrings.getString("yxr}"), TextView.class);
    target.tvGpsunlock = Utils.findRequiredViewAsType(source, R.id.tvGpsUnlock, NativeStrings.getString("yxr~"), TextView.class);
    target.tvDeviceInternalbattry = Utils.findRequiredViewAsType(source, R.id.tvdeviceInternalbattry, NativeStrings.getString("yxr\u007f"), TextView.class);
    // Bound to a different id than tvHeartBeatTime earlier in the constructor. The two fields
    // refer to separate views and can be set independently.
    target.tvHeartBeatTime2 = Utils.findRequiredViewAsType(source, R.id.tvlastHBTime, NativeStrings.getString("yxrx"), TextView.class);
    target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tvdevicelatitude, NativeStrings.getString("yxry"), TextView.class);
    target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tvdevicelognitude, NativeStrings.getString("yxrz"), TextView.class);
    target.tvGsmLevel = Utils.findRequiredViewAsType(source, R.id.gsmlevel, NativeStrings.getString("yxr{"), TextView.class);
    target.tvGpsSignal = Utils.findRequiredViewAsType(source, R.id.tvGpsSignal, NativeStrings.getString("yxrt"), TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, NativeStrings.getString("yxru"), TextView.class);
    // The containers bound from here on are typed as LinearLayout. The cast throws if the layout
    // declares a different view class for that id.
    target.templinear = Utils.findRequiredViewAsType(source, R.id.templevelLinear, NativeStrings.getString("yxs|"), LinearLayout.class);
    target.tvLQIsignal = Utils.findRequiredViewAsType(source, R.id.tvLQISignal, NativeStrings.getString("yxs}"), TextView.class);
    target.tvStartInstallTime = Utils.findRequiredViewAsType(source, R.id.tvStartInstall, NativeStrings.getString("yxs~"), TextView.class);
    target.tvEndInstallTime = Utils.findRequiredViewAsType(source, R.id.tvEndInstall, NativeStrings.getString("yxs\u007f"), TextView.class);
    target.LQIlinear = Utils.findRequiredViewAsType(source, R.id.LQILinear, NativeStrings.getString("yxsx"), LinearLayout.class);
    target.gsmlinear = Utils.findRequiredViewAsType(source, R.id.gsmlevelLinear, NativeStrings.getString("yxsy"), LinearLayout.class);
    target.vehicle_battey_linear = Utils.findRequiredViewAsType(source, R.id.vehiclebattery_linear, NativeStrings.getString("yxsz"), LinearLayout.class);
    target.gpslinear = Utils.findRequiredViewAsType(source, R.id.gpslock_linear, NativeStrings.getString("yxs{"), LinearLayout.class);
    target.otherDevice_linear = Utils.findRequiredViewAsType(source, R.id.only_other_device_linear, NativeStrings.getString("yxst"), LinearLayout.class);
    target.location_linear = Utils.findRequiredViewAsType(source, R.id.locationLinear, NativeStrings.getString("yxsu"), LinearLayout.class);
    target.sos_linear = Utils.findRequiredViewAsType(source, R.id.sos_linear, NativeStrings.getString("yxp|"), LinearLayout.class);
    target.lasthrt_linear = Utils.findRequiredViewAsType(source, R.id.lastHRTlinear, NativeStrings.getString("yxp}"), LinearLayout.class);
    target.lastloc_linear = Utils.findRequiredViewAsType(source, R.id.lastLOC_linear, NativeStrings.getString("yxp~"), LinearLayout.class);
    target.lastingon_linear = Utils.findRequiredViewAsType(source, R.id.lastINGOn, NativeStrings.getString("yxp\u007f"), LinearLayout.class);
    target.lastingoff_linear = Utils.findRequiredViewAsType(source, R.id.lastIGNOff, NativeStrings.getString("yxpx"), LinearLayout.class);
    target.gpslat_linear = Utils.findRequiredViewAsType(source, R.id.gps_lat_linear, NativeStrings.getString("yxpy"), LinearLayout.class);
    target.gpslong_linear = Utils.findRequiredViewAsType(source, R.id.gps_long_linear, NativeStrings.getString("yxpz"), LinearLayout.class);
    target.startinstall_linear = Utils.findRequiredViewAsType(source, R.id.start_install_linear, NativeStrings.getString("yxp{"), LinearLayout.class);
    target.endinstall_linear = Utils.findRequiredViewAsType(source, R.id.end_install_linear, NativeStrings.getString("yxpt"), LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before nulling it, so the rest of the method can still reach
    // the activity.
    CheckDeviceStatusActivity target = this.target;
    // A second call finds target already null and stops here. This means the listener views below
    // are never dereferenced after they have been cleared.
    if (target == null) throw new IllegalStateException(NativeStrings.getString("yysx"));
    // Nulling the stored target first makes unbind one-shot. It also drops this object's reference
    // to the activity.
    this.target = null;

    // Clears every activity field the constructor assigned, so the activity no longer holds
    // references to the released views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvDeviceStatus = null;
    target.tvHeartBeatStatus = null;
    target.tvHeartBeatTime = null;
    target.tvCurrentLocation = null;
    target.tvIgnitionStatus = null;
    target.tvIgnitionCreatedTime = null;
    target.tvGSMStatus = null;
    target.tvBatteryLevel = null;
    target.tvSOS = null;
    target.tvEng_Status = null;
    target.tvEng_Imm_Time = null;
    target.tvEng_Restore_Time = null;
    target.llIgnationStatus = null;
    target.llIgnationStatusTime = null;
    target.tvDoorStatus = null;
    target.ivEngineON = null;
    target.ivEngineOFF = null;
    target.llDoorMain = null;
    target.btnStart = null;
    target.btnSkip = null;
    target.btnCompleted = null;
    target.tvDoorCheck = null;
    target.llEngineMain = null;
    target.tvLastpackedTime = null;
    target.tvIgnitionontime = null;
    target.tvBattryvoltage = null;
    target.tvIgnitionofftime = null;
    target.tvGpsunlock = null;
    target.tvDeviceInternalbattry = null;
    target.tvHeartBeatTime2 = null;
    target.tvLatitude = null;
    target.tvLongitude = null;
    target.tvGsmLevel = null;
    target.tvGpsSignal = null;
    target.tvTemp = null;
    target.templinear = null;
    target.tvLQIsignal = null;
    target.tvStartInstallTime = null;
    target.tvEndInstallTime = null;
    target.LQIlinear = null;
    target.gsmlinear = null;
    target.vehicle_battey_linear = null;
    target.gpslinear = null;
    target.otherDevice_linear = null;
    target.location_linear = null;
    target.sos_linear = null;
    target.lasthrt_linear = null;
    target.lastloc_linear = null;
    target.lastingon_linear = null;
    target.lastingoff_linear = null;
    target.gpslat_linear = null;
    target.gpslong_linear = null;
    target.startinstall_linear = null;
    target.endinstall_linear = null;

    // Listeners are removed through the privately kept views because the activity fields were
    // nulled above. Each reference is then dropped so this object holds no view.
    viewEngineOn.setOnClickListener(null);
    viewEngineOn = null;
    viewEngineOff.setOnClickListener(null);
    viewEngineOff = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewCompleted.setOnClickListener(null);
    viewCompleted = null;
    viewDoorCheck.setOnClickListener(null);
    viewDoorCheck = null;
  }
}
