/*
 * Connects NotificationListActivity's title, toolbar and container fields to views found under a
 * root view, and clears them again. The one-argument constructor uses the window's decor view as
 * the root. Each lookup is required and type-checked, so a missing or mistyped view throws during
 * binding. unbind works once: it nulls the stored target, so a second call throws
 * IllegalStateException.
 */
package com.brametia.app.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brametia.R;

public class NotificationListActivity_ViewBinding implements Unbinder {
  private NotificationListActivity target;

  public NotificationListActivity_ViewBinding(NotificationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationListActivity_ViewBinding(NotificationListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, jr.mg.ls.NativeStrings.getString("yys~"), TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, jr.mg.ls.NativeStrings.getString("yys\u007f"), Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, jr.mg.ls.NativeStrings.getString("y|su"), FrameLayout.class);
  }

  @Override
  public void unbind() {
    NotificationListActivity target = this.target;
    if (target == null) throw new IllegalStateException(jr.mg.ls.NativeStrings.getString("yysx"));
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.container = null;
  }
}
