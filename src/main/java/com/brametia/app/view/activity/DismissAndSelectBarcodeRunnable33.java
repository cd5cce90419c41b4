/*
 * Runnable that first dismisses the dialog held by its parent object, then calls selectBarcodeType
 * on that parent's activity, so the barcode step starts only after the dialog closes.
 */
package com.brametia.app.view.activity;

class DismissAndSelectBarcodeRunnable33 implements Runnable {
   final InstallationFormActivity$33 parent;

   DismissAndSelectBarcodeRunnable33(InstallationFormActivity$33 parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      this.parent.dialog.dismiss();
      this.parent.activity.selectBarcodeType();
   }
}
