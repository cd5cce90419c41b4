/*
 * Runnable that dismisses the dialog it was given, then restarts the activity's popup30secTimer.
 */
package com.brametia.app.view.activity;

import android.app.Dialog;

import com.brametia.app.util.SharedPref;

class PopupTimerRunnable47 implements Runnable {
   final Dialog dialog;
   final InstallationFormActivity$47 parent;

   PopupTimerRunnable47(InstallationFormActivity$47 parent, Dialog dialog) {
      this.parent = parent;
      this.dialog = dialog;
   }

   @Override
   public void run() {
      this.dialog.dismiss();
      // The argument is 1 when the stored install-failure value equals the activity's
      // RESET_REQUEST_CODE, and 0 otherwise.
      if(SharedPref.getInstance().getIntValue(this.parent.activity, SharedPref.INSTALL_FAILURE) == this.parent.activity.RESET_REQUEST_CODE) {
         this.parent.activity.popup30secTimer(1);
      } else {
         this.parent.activity.popup30secTimer(0);
      }
   }
}
