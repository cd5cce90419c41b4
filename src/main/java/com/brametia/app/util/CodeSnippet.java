package com.brametia.app.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Patterns;

import androidx.appcompat.app.ActionBar;

import com.google.gson.Gson;

import java.util.List;

/**
 * Small helpers the screens share: input filters, text checks, JSON and time.
 */
public class CodeSnippet {
    private final Context mContext;

    public CodeSnippet(Context context) {
        mContext = context;
    }

    // Accepts every character, as the installation form's own login filter does.
    public InputFilter Loginfilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return null;
        }
    };

    // Drops an inserted chunk that holds a surrogate half or an other-symbol character (emoji).
    public InputFilter EmojiExcludefilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * True when the text has a value: not null and not empty.
     */
    public static boolean isNullCheck(String text) {
        return text != null && !text.isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public String JsonToString(Object object) {
        return new Gson().toJson(object);
    }

    public void setActionBarTitle(Context context, ActionBar actionBar, String title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Current time in milliseconds, whole seconds only.
     */
    public long getCurrentTimeStamp(Context context) {
        return System.currentTimeMillis() / 1000 * 1000;
    }

    /**
     * The first address line the geocoder finds for the point, or null.
     */
    public String getAddressFromLatLng(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
