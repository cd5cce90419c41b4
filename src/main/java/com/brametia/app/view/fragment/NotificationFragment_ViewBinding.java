/*
 * Binds nine views from NotificationFragment's layout onto the fragment's fields, and releases
 * them in unbind. Each view is fetched with ButterKnife's required typed lookup, so a missing id
 * or a mismatched type throws during construction. No click listeners are set, so only the target
 * is kept and unbind just nulls the fields. unbind can run once per binding.
 */
package com.brametia.app.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brametia.R;

import jr.mg.ls.NativeStrings;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  /**
   * Every lookup is required and typed. For example, if R.id.date in the layout were not an
   * ImageView, the cast check throws instead of assigning it.
   */
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, NativeStrings.getString("ysru"), TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, NativeStrings.getString("yss|"), SwipeRefreshLayout.class);
    // The search, close, date and filter views are bound only as fields, so any click handling for
    // them has to be set up by the fragment itself.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.search, NativeStrings.getString("yss~"), ImageView.class);
    target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.searchClose, NativeStrings.getString("yssx"), ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, NativeStrings.getString("yssy"), EditText.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.date, NativeStrings.getString("yxq\u007f"), ImageView.class);
    target.ivFilteredDate = Utils.findRequiredViewAsType(source, R.id.filteredDate, NativeStrings.getString("yss{"), ImageView.class);
    target.ivClearAll = Utils.findRequiredViewAsType(source, R.id.clearAll, NativeStrings.getString("yssu"), ImageView.class);
    target.rvJobList = Utils.findRequiredViewAsType(source, R.id.rvJobList, NativeStrings.getString("yspx"), RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException(NativeStrings.getString("yysx"));
    this.target = null;

    // Nulling the fields lets the views be collected once the fragment's view hierarchy is
    // destroyed, even if the fragment instance lives on.
    target.tvNodata = null;
    target.swipeRefreshLayout = null;
    target.ivSearch = null;
    target.ivSearchClose = null;
    target.etSearch = null;
    target.ivDate = null;
    target.ivFilteredDate = null;
    target.ivClearAll = null;
    target.rvJobList = null;
  }
}
