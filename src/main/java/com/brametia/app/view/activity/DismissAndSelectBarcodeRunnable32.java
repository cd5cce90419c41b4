/*
 * Runnable that first dismisses the dialog held by its parent object, then calls selectBarcodeType
 * on that parent's activity, so the barcode step starts only after the dialog closes.
 */
package com.brametia.app.view.activity;

class DismissAndSelectBarcodeRunnable32 implements Runnable {
   final InstallationFormActivity$32 parent;

   DismissAndSelectBarcodeRunnable32(InstallationFormActivity$32 parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      this.parent.dialog.dismiss();
      this.parent.activity.selectBarcodeType();
   }
}
