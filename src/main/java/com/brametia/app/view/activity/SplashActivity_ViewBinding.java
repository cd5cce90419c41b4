/*
 * Binds SplashActivity's video view and start button from a view tree and sends start-button
 * clicks through a debounced listener to onViewClicked. In unbind it clears both fields and the
 * listener, and it throws if called a second time.
 */
package com.brametia.app.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;

import runtime.protection.support.StringDecoder;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnGetStartView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so the
   * activity layout must contain both views.
   */
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, StringDecoder.getString("y|uz"), VideoView.class);
    view = Utils.findRequiredView(source, R.id.btnGetStart, StringDecoder.getString("y|u{"));
    target.btnGetStart = Utils.castView(view, R.id.btnGetStart, StringDecoder.getString("y|ut"), Button.class);
    btnGetStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.getString("yysx"));
    this.target = null;

    target.videoView = null;
    target.btnGetStart = null;

    // Removing the listener stops a late click from reaching an activity whose fields are now
    // null.
    btnGetStartView.setOnClickListener(null);
    btnGetStartView = null;
  }
}
