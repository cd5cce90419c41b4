/*
 * Runs a QR scan on a SurfaceView and returns the outcome to the caller through result codes. A
 * detected code finishes with 102 and the scanned text in an extra. The manual button and the back
 * key finish with 1111 and an empty intent. onCreate checks the needed runtime permission once: if
 * it is held, the QREader is built; if not, it is requested with code 100. onResume and onPause
 * start and release the reader only when that first check passed. A later grant restarts the
 * activity with FLAG_ACTIVITY_FORWARD_RESULT, so the new instance sees the permission and answers
 * the original caller.
 */
package com.brametia.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brametia.R;
import com.brametia.app.util.RPResultListener;
import com.brametia.app.util.RuntimePermissionUtil;
import com.kuya.qrcodescanner.QRDataListener;
import com.kuya.qrcodescanner.QREader;

import jr.mg.ls.NativeStrings;

public class ScanActivity extends BaseActivity {
    /**
     * The flag is set once in onCreate and not updated after a later grant, which is why the grant
     * path restarts the activity instead of starting the reader in place.
     */
    boolean hasCameraPermission = false;

    private static final String cameraPerm = "android.permission.CAMERA";
    @BindView(R.id.camera_view)
    SurfaceView mySurfaceView;
    private QREader qrEader;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_Manually)
    Button btnManually;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.str_scan_qrcode));
        getCodeSnippet().setActionBarTitle(this, getSupportActionBar(), getResources().getString(R.string.str_scan_qrcode));
        String permission = NativeStrings.getString("y\u007frt");
        hasCameraPermission = RuntimePermissionUtil.checkPermissonGranted(this, permission);
        btnManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent qrDetailIntent = new Intent();
                // The manual-entry button returns 1111 with an intent that carries no extras.
                ScanActivity.this.setResult(1111, qrDetailIntent);
                finish();
            }
        });


        // When the permission is missing, qrEader stays null. The permission-guarded onResume and
        // onPause never touch it in that case.
        if (hasCameraPermission) {
            setupQReader();
        } else
            RuntimePermissionUtil.requestPermission(this, permission, 100);


    }


    /**
     * The reader's height and width are taken from the surface view at the moment this runs, and
     * the listener is the only place scan text leaves the activity.
     */
    void setupQReader() {
         qrEader = new QREader.Builder(this, mySurfaceView, new QRDataListener() {
            @Override
            public void onDetected(String sData) {
                Intent qrDetailIntent = new Intent();
                // The scanned text goes into an extra under a key from a NativeStrings lookup,
                // paired with result code 102 before finish.
                qrDetailIntent.putExtra(jr.mg.ls.NativeStrings.getString("yxvx"), sData);
                ScanActivity.this.setResult(102, qrDetailIntent);
                finish();
            }
        }).facing(0)
                .enableAutofocus(true)
                .height(mySurfaceView.getHeight())
                .width(mySurfaceView.getWidth())
        .build();

    }

    @Override
    protected void onPause() {
        super.onPause();


        if (hasCameraPermission) {
            // Releasing in onPause and restarting in onResume means the camera is held only while
            // the screen is in the foreground.
            qrEader.releaseAndCleanup();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        if (hasCameraPermission) {
            qrEader.initAndStart(mySurfaceView);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the camera request made in onCreate (code 100) is acted on.
        switch (requestCode) {
            case 100: {
                RuntimePermissionUtil.onRequestPermissionsResult(grantResults,
                        new RPResultListener() {
                            @Override
                            public void onPermissionGranted() {
                                // The permission is checked again before restarting, since the
                                // listener's decision is based only on grantResults.
                                if (RuntimePermissionUtil.checkPermissonGranted(
                                        ScanActivity.this, NativeStrings.getString("y\u007frt"))) {
                                    restartActivity();
                                }
                            }

                            @Override
                            public void onPermissionDenied() {

                            }
                        });
                // Any request code other than 100 falls out of the switch with no effect.
                return;
            }
        }
    }
//    restart activity after permission is granted; the new one answers this one's caller
    void restartActivity() {
        // With FORWARD_RESULT, whatever result the new instance sets is delivered to this one's
        // caller. Finishing here leaves only the new instance.
        startActivity(new Intent(this, ScanActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes, again with code 1111 and no data.
        Intent qrDetailIntent = new Intent();
        setResult(1111, qrDetailIntent);
        super.onBackPressed();
        finish();

    }
}
