/*
 * Binds ScanActivity's title, toolbar, manual button and camera surface fields under a root view,
 * by default the window's decor view. Each lookup is required and type-checked, so a missing view
 * throws during binding. unbind nulls all four fields and works only once: a second call finds the
 * target cleared and throws IllegalStateException.
 */
package com.brametia.app.view.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brametia.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, jr.mg.ls.NativeStrings.getString("yys~"), TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, jr.mg.ls.NativeStrings.getString("yys\u007f"), Toolbar.class);
    target.btnManually = Utils.findRequiredViewAsType(source, R.id.btn_Manually, jr.mg.ls.NativeStrings.getString("y~zy"), Button.class);
    // This is the surface that setupQReader later hands to QREader and reads its size from.
    target.mySurfaceView = Utils.findRequiredViewAsType(source, R.id.camera_view, jr.mg.ls.NativeStrings.getString("y|wu"), SurfaceView.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException(jr.mg.ls.NativeStrings.getString("yysx"));
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnManually = null;
    target.mySurfaceView = null;
  }
}
