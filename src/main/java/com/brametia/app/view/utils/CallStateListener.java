/*
 * Phone call-state listener whose constructor ignores its context and whose callback only defers
 * to the default handling.
 */
package com.brametia.app.view.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;

public class CallStateListener extends PhoneStateListener
{
    public CallStateListener(Context context)
    {

    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
    }
}
