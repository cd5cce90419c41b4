/*
 * Runnable whose only action, each time it runs, is dismissing the dialog held by its parent
 * object.
 */
package com.brametia.app.view.activity;

class DismissRunnable29 implements Runnable {
   final InstallationFormActivity$29 parent;

   DismissRunnable29(InstallationFormActivity$29 parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      this.parent.dialog.dismiss();
   }
}
