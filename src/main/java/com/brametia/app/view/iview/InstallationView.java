/*
 * Installation callbacks: success or failure messages, plus a Location or location-failure
 * message.
 */
package com.brametia.app.view.iview;

import android.location.Location;

public interface InstallationView extends IView {
    void success(String  message);
    void failure(String msg);
    void setLocation(Location  location);
    void failureLocation(String message);
}
