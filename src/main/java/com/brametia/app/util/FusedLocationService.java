/*
 * Asks the fused location provider once for the device's last known location and passes any
 * non-null result to the InstallationView through setLocation. The constructor stores the view and
 * immediately runs bindClass. bindClass first requires Google Play services, then passes two
 * permission checks, and only then sends the asynchronous request, whose success and failure
 * listeners are tied to the view's activity. A failed request or missing Play services produces a
 * short toast, while a null location is only logged. onLocationChanged forwards locations to the
 * same view.
 */
package com.brametia.app.util;

import android.content.pm.PackageManager;
import android.location.Location;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.brametia.DebugLog;
import com.brametia.R;
import com.brametia.app.view.iview.InstallationView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import jr.mg.ls.NativeStrings;

public class FusedLocationService implements LocationListener {

    private LocationRequest mLocationRequest;
    private String TAG = getClass().getSimpleName();
    /**
     * This view supplies the activity for every Play services call, permission check and toast,
     * and it receives each location.
     */
    private InstallationView iView;

    public FusedLocationService(InstallationView iView) {
        DebugLog.log(NativeStrings.getString("yzpt"), NativeStrings.getString("yzz\u007f"));

        this.iView = iView;
        // The request starts from inside the constructor, so the view's activity must already be
        // available when this object is created.
        bindClass();
    }

    private void bindClass() {

        if (isGooglePlayServicesAvailable()) {
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(iView.getActivity());
            // Returns without a request, log entry or toast only when both permission checks fail.
            // If either permission is granted, the request goes ahead.
            if (ActivityCompat.checkSelfPermission(iView.getActivity(),
                    NativeStrings.getString("yzr")) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat
                    .checkSelfPermission(iView.getActivity(),
                            NativeStrings.getString("y{z")) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // Listeners registered with an activity are scoped to it and are removed when that
            // activity stops, so a result that arrives later is not delivered.
            fusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(iView.getActivity(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Got last known location. In some situations this can be null.
                            if (location != null) {
                                String latitudeData = NativeStrings.getString("yzu{") + location.getLatitude() + NativeStrings.getString("}~z{") + location.getLongitude();
                                DebugLog.log(NativeStrings.getString("yzpt"), latitudeData);

                                DebugLog.log(NativeStrings.getString("yzuy"), NativeStrings.getString("yzut") + location
                                        .getLatitude()
                                        + NativeStrings.getString("yzuu") + location
                                        .getLongitude());
                                DebugLog.log(NativeStrings.getString("yzpt"),  NativeStrings.getString("yzz|") + location.getLatitude() + NativeStrings.getString("}~z{") + location.getLongitude());

                                // Only a non-null location reaches the view. The null branch below
                                // only writes log entries and does not notify anyone.
                                iView.setLocation(location);
                            } else {
                                DebugLog.log(NativeStrings.getString("yzuy"), NativeStrings.getString("yzz}"));
                                DebugLog.log(NativeStrings.getString("yzpt"),  NativeStrings.getString("yzz~"));

                            }
                        }
                    })
                    .addOnFailureListener(iView.getActivity(), new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            String latitudeData = NativeStrings.getString("yzux") + e.getMessage();
                            DebugLog.log(NativeStrings.getString("yzpt"), latitudeData);
                            DebugLog.log(NativeStrings.getString("yzuy"), NativeStrings.getString("yzuz"), e);

                            // The failure toast uses the same message string as the missing Play
                            // services toast.
                            Toast.makeText(iView.getActivity(),
                                    iView.getActivity().getString(R.string.err_play_services_not_available),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            DebugLog.log(NativeStrings.getString("yzpt"), NativeStrings.getString("yzzx"));

            Toast.makeText(iView.getActivity(), iView.getActivity().getString(R.string.err_play_services_not_available),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available. Any other status, including one that
     * could be resolved by an update, leads to the toast in bindClass.
     */
    private boolean isGooglePlayServicesAvailable() {
        int status =
                GooglePlayServicesUtil.isGooglePlayServicesAvailable(iView.getActivity());
        if (status == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        String latitudeData = NativeStrings.getString("yzzy") + location.getLatitude() + NativeStrings.getString("}~z{") + location.getLongitude();
        DebugLog.log(NativeStrings.getString("yzpt"), latitudeData);

        if (location != null) {
            // Each update reaches the same setLocation as the one-time request, so the view cannot
            // tell which path delivered it.
            iView.setLocation(location);
        }
    }
}
