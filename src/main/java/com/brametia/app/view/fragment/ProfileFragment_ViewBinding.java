/*
 * Wires ProfileFragment's logout and language views to its click handlers and removes them in
 * unbind. Each view is a required lookup, so a missing id throws during construction. The views
 * are kept in fields only so their listeners can be cleared later.
 */
package com.brametia.app.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;

import jr.mg.ls.NativeStrings;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View viewLogout;

  /**
   * Held only so unbind can clear the listener it carries.
   */
  private View viewSelectLanguage;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLogout, NativeStrings.getString("ysqy"));
    viewLogout = view;
    // The anonymous listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectLanguage, NativeStrings.getString("ysqz"));
    viewSelectLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectLanguageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // unbind works once: target is nulled on the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException(NativeStrings.getString("yysx"));
    this.target = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer keep it
    // alive.
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewSelectLanguage.setOnClickListener(null);
    viewSelectLanguage = null;
  }
}
