/*
 * Runnable whose only action, each time it runs, is dismissing the dialog held by its parent
 * object.
 */
package com.brametia.app.view.activity;

class DismissRunnable28 implements Runnable {
   final InstallationFormActivity$28 parent;

   DismissRunnable28(InstallationFormActivity$28 parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      this.parent.dialog.dismiss();
   }
}
