/*
 * Shows a blocking screen that describes one detected security problem and then ends the app.
 * onCreate reads an int "type" and an optional "appName" from the launching intent. getTitle turns
 * the type into a header and getMessage turns it into an HTML body, and both are placed in the
 * inflated layout. Pressing the exit button or letting the three-second countdown run out takes
 * the same path: finishAffinity, finish, then SecurityGuard.killRunningProcesses. Back presses are
 * ignored, and if building the screen throws, a toast is shown through SecurityGuard's stored
 * context before the same kill call.
 */
package jr.mg.ls;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnenor.security.R;

public class InsecureSettingsActivity extends Activity {

    /**
     * Bound in onCreate; exitButton is also relabelled on every countdown tick, so it must be set
     * before the timer starts.
     */
    TextView txtHeader, txtTitle, txtMessage;
    Button exitButton;
    /**
     * Total countdown length; with the 1000 ms interval in startCountdown the user sees about
     * three ticks before the screen closes itself.
     */
    private static final long START_TIME_IN_MILLIS = 3000;
    /**
     * Holds the timer created in startCountdown.
     */
    private CountDownTimer countDownTimer;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing "type" extra yields 0, which matches no case in getTitle or getMessage, so the
        // generic default texts are shown.
        int type = getIntent().getIntExtra("type", 0);
        // Stays empty unless the intent carries "appName"; only types 8, 9, 12 and 13 place it in
        // the message.
        String appName = "";
        if (getIntent().hasExtra("appName")) {

            appName = getIntent().getStringExtra("appName");
        }

        int layoutID = R.layout.telnenor_insecure_settings;

        // Any exception while inflating or binding views lands in the catch block, which skips the
        // screen but still calls the kill step, so the app ends with or without a visible warning.
        try {
            setContentView(layoutID);
            txtHeader = (TextView) findViewById(R.id.txtTelnenorSettingsHeader);
            imageView = (ImageView) findViewById(R.id.imgTelnenorSettingsLogo);
            txtTitle = (TextView) findViewById(R.id.txtTelnenorSettingsTitle);
            txtMessage = (TextView) findViewById(R.id.txtTelnenorSettingsMessage);
            exitButton = (Button) findViewById(R.id.btnTelnenorSettingsExit);

            // Header and body are both chosen from the same type, so they always describe the same
            // issue.
            txtHeader.setText(getTitle(type));

            txtTitle.setText("Details of the issue");

            // getMessage returns markup using b and br tags; Html.fromHtml turns them into bold
            // spans and line breaks for the TextView.
            txtMessage.setText(Html.fromHtml(getMessage(type,appName)));

            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finishAffinity closes this activity and the ones below it in the same task,
                    // finish also ends this one, and only then is the process-kill helper called;
                    // onFinish repeats the same three steps in the same order.
                    finishAffinity();
                    finish();
                    SecurityGuard.killRunningProcesses();
                }
            });

            // Started only after exitButton has been found, because onTick writes to it straight
            // away.
            startCountdown();
        } catch (Exception ex) {
            // The toast uses a context held by SecurityGuard rather than this activity, since the
            // screen may not have been built; when that context is null the toast is skipped but
            // the kill call still runs.
            if (SecurityGuard.mActivityContext != null) {
                Toast.makeText(SecurityGuard.mActivityContext, "App session will be terminated," + getTitle(type), Toast.LENGTH_LONG).show();
            }

            SecurityGuard.killRunningProcesses();
        }


    }

    /**
     * Maps a type code to the header text; for example 3 gives "Rooted devices not supported",
     * while any value outside 1 to 13, including the default 0, gives the generic header and
     * prints a line to standard output.
     */
    String getTitle(int type) {
        String status = "Insecure device settings";
        switch (type) {
            case 1:
                status = "Application tampering detected";
                break;
            case 2:
                status = "Debugger not supported";
                break;
            case 3:
                status = "Rooted devices not supported";
                break;
            case 4:
                status = "Emulator not supported";
                break;
            case 5:
                status = "USB Debugging not supported";
                break;
            case 6:
                status = "Unknown Source Installation not supported";
                break;
            case 7:
                status = "APK Signature Tampering Detected";
                break;
            case 8:
                status = "Frida service is running in background detected";
                break;
            case 9:
                status = "Lucky Patcher is installed on the device";
                break;
            case 10:
                status = "Wireless Debugging is not supported";
                break;
            case 11:
                status = "Dumping memory not supported";
                break;
            case 12:
                status = "Key logging service(s) detected in background";
                break;
            case 13:
                status = "Custom keyboard detected";
                break;
            default:
                status = "Insecure device settings";
                System.out.println("Un supported type");
                break;
        }
        return status;

    }

    /**
     * Builds the HTML body for a type code; cases 8, 9 and 13 embed appName in bold, case 12
     * treats it as a list, and every other case ignores it.
     */
    String getMessage(int type, String appName) {
        String message = "";
        switch (type) {
            case 1:
                message = "We have detected that the application has been tampered with after publishing." +
                        "It may contain harmful/malicious code and is blocked for your safety.<br/><br/>" +
                        "<b>Please download the app from the recommended app store.</b><br/><br/> " +
                        "Please contact support team for more details.";
                break;
            case 2:
                message = "We have detected that a debugger is attached to the application.<br/><br/>" +
                        "<b>Please disconnect the debugger and restart the app</b><br/><br/>" +
                        "Please contact support team for more details.";
                break;
            case 3:
                message = "We have detected that the application is running on a rooted device. " +
                        "For security reasons, the app is engineered not to launch in a rooted device." +
                        "<br/><br/>" +
                        "<b>Please launch the app in a non-rooted device</b><br/><br/>" +
                        "Please contact support team for more details.";
                break;
            case 4:
                message = "We have detected that the application is running on an emulator. " +
                        "For security reasons, the app is engineered not to launch in an emulator." +
                        "<br/><br/><b>" +
                        "Please launch the app in real device</b><br/><br/>" +
                        "Please contact support team for more details.";
                break;
            case 5:
                message = "USB debugging option is enabled in device settings." +
                        "For security reasons, the app is engineered not to launch when this setting is enabled.<br/><br/>" +
                        "<b>Please turn off Android Settings > Developer Options > USB Debugging option and reopen the application." +
                        "</b><br/><br/>Please contact support team for more details.";
                break;

            case 6:
                message = "Install from unknown sources is enabled in device settings." +
                        " For security reasons, the app is engineered not to launch when this setting is enabled.<br/><br/>" +
                        "<b>Please turn off Android Settings > Security > Unknown sources option and reopen the application." +
                        "</b><br/><br/>Please contact support team for more details.";
                break;
            case 7:
                message = "We have detected that the application has been tampered with key store file." +
                        "It may contain harmful/malicious code and is blocked for your safety.<br/><br/>" +
                        "<b>Please download the app from the recommended app store.</b><br/><br/> " +
                        "Please contact support team for more details.";
                break;
            case 8:
                message = "we have detected that frida server <b>("+appName+")</b> is running on the device." +
                        "For security reasons, the app is engineered not to launch on device with frida server " +
                        "<br/> <br/><b> Please close frida service and relaunch the application.</b>." +
                        "<br/> <br/> Please contact support team for more details";
                break;

            case 9:
                message = "we have detected that <b>"+appName+"</b> is installed on the device." +
                        "For security reasons, the app is engineered not to launch when insecure app is installed. <br/><br/>" +
                        "<b> Please uninstall the app "+appName+" from the device.</b>" +
                        "<br/> <br/> Please contact support team for more details";
                break;

            case 10:
                message = "Wireless debugging option is enabled in device settings." +
                        "For security reasons, the app is engineered not to launch when this setting is enabled.<br/><br/>" +
                        "<b>Please turn off Android Settings > Developer Options > Wireless debugging option and reopen the application." +
                        "</b><br/><br/>Please contact support team for more details.";
                break;

            case 11:
                message = "we have detected tools to dump application memory running on the device." +
                        "For security reasons, the app is engineered not to launch with these tools." +
                        "<br/><br/><b>Please close tools for dumping application memory. and relaunch the application.</b><br/><br/>" +
                        "Please contact support team for more details.";
                break;
            case 12:
                // For type 12 appName carries several names separated by newlines; "a\nb" splits
                // into two entries and becomes "<b>a</b><br/><b>b</b><br/>", and because
                // String.split drops trailing empty strings, a trailing newline adds no empty
                // line.
                message = "we have detected that following key logging app(s) is/are installed on the device.<br/>";
                StringBuilder appBuffer = new StringBuilder();
                String[] apps = appName.split("\n");
                for (String name : apps) {
                    appBuffer.append("<b>").append(name).append("</b><br/>");
                }
                message += appBuffer.toString();
                message += "For security reasons, the app is engineered not to launch when key logging app is installed. " +
                        "<br/><br/>" +
                        "<b> Please uninstall the app(s) from the device.</b>" +
                        "<br/> <br/> Please contact support team for more details";
                break;

            case 13:
                message = "we have detected that custom keyboard(<b>"+appName+"</b>) is installed on the device." +
                        "<br/>For security reasons, the app is engineered not to launch when custom keyboard is installed. <br/><br/>" +
                        "<b> Please uninstall the custom keyboard from the device.</b>" +
                        "<br/> <br/> Please contact support team for more details";
                break;


            // Reached for 0 and any unknown code, giving a generic message that names no app.
            default:
                message = "We have detected insecure device settings. " +
                        "For security reasons, the app is engineered not to launch on device." +
                        "<br/> <br/> Please contact support team for more details";
                break;
        }
        return message;
    }

    /**
     * Left empty so Back cannot dismiss the warning; only the exit button or the countdown can
     * leave this screen.
     */
    @Override
    public void onBackPressed() {
        //Do nothing

    }

    private void startCountdown() {
        // Counts down START_TIME_IN_MILLIS in one-second steps, showing the remaining seconds on
        // the exit button and ending the app when time runs out.
        countDownTimer = new CountDownTimer(START_TIME_IN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so the +1 rounds up: 2990 ms left shows Exit(3),
                // 1990 shows Exit(2) and 990 shows Exit(1).
                exitButton.setText("Exit(" + ((millisUntilFinished / 1000) + 1) + ")");
            }

            @Override
            public void onFinish() {
                // Repeats the exit button's steps, so the app ends without any user action about
                // three seconds after the screen appears.
                exitButton.setText("Exit");
                finishAffinity();
                finish();
                SecurityGuard.killRunningProcesses();
            }
        }.start();
    }
}
