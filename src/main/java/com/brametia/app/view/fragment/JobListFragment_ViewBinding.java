/*
 * Binds JobListFragment's views from its inflated layout onto the fragment's fields and hooks four
 * of them to the fragment's click handlers. The constructor looks up each view by id under source.
 * It goes through ButterKnife's required lookups, which throw when a view is missing or has the
 * wrong type. The four clickable views are also kept in private fields so unbind can detach their
 * listeners later. unbind releases the fragment's fields and these views, and works only once per
 * binding.
 */
package com.brametia.app.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import jr.mg.ls.NativeStrings;

public class JobListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private JobListFragment target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View viewSearch;

  private View viewSearchClose;

  private View viewFilteredDate;

  private View viewClearAll;

  /**
   * source is the root of the inflated layout. Each lookup must succeed, so a layout lacking any
   * of these ids fails here rather than at first use.
   */
  public JobListFragment_ViewBinding(final JobListFragment target, View source) {
    this.target = target;

    View view;
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, NativeStrings.getString("ysru"), TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, NativeStrings.getString("yss|"), SwipeRefreshLayout.class);
    // The untyped view is fetched first so the same object can be cast into the typed field and
    // also keep the listener. searchClose, filteredDate and clearAll follow the same pattern.
    view = Utils.findRequiredView(source, R.id.search, NativeStrings.getString("yss}"));
    target.ivSearch = Utils.castView(view, R.id.search, NativeStrings.getString("yss~"), ImageView.class);
    viewSearch = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before its reset runs,
    // so a quick double tap calls onSearchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchClose, NativeStrings.getString("yss\u007f"));
    target.ivSearchClose = Utils.castView(view, R.id.searchClose, NativeStrings.getString("yssx"), ImageView.class);
    viewSearchClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchCloseClick();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, NativeStrings.getString("yssy"), EditText.class);
    // Bound for the fragment's use only: no click handler is attached to this view here.
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.date, NativeStrings.getString("yxq\u007f"), ImageView.class);
    view = Utils.findRequiredView(source, R.id.filteredDate, NativeStrings.getString("yssz"));
    target.ivFilteredDate = Utils.castView(view, R.id.filteredDate, NativeStrings.getString("yss{"), ImageView.class);
    viewFilteredDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateUnFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearAll, NativeStrings.getString("ysst"));
    target.ivClearAll = Utils.castView(view, R.id.clearAll, NativeStrings.getString("yssu"), ImageView.class);
    viewClearAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearAllFilterClick();
      }
    });
    target.linearjobtypes = Utils.findRequiredViewAsType(source, R.id.linear_job_types, NativeStrings.getString("ysp|"), LinearLayout.class);
    target.rgJobTypes = Utils.findRequiredViewAsType(source, R.id.rg_job_types, NativeStrings.getString("ysp}"), RadioGroup.class);
    target.rbJobAssign = Utils.findRequiredViewAsType(source, R.id.rb_job_assign, NativeStrings.getString("ysp~"), MaterialRadioButton.class);
    target.rbJobUnassigned = Utils.findRequiredViewAsType(source, R.id.rb_job_unassigned, NativeStrings.getString("ysp\u007f"), MaterialRadioButton.class);
    target.rvJobList = Utils.findRequiredViewAsType(source, R.id.rvJobList, NativeStrings.getString("yspx"), RecyclerView.class);
  }

  @Override
  public void unbind() {
    JobListFragment target = this.target;
    // Throws if unbind was already called, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException(NativeStrings.getString("yysx"));
    // Cleared before the fields are released so any later unbind hits the check above.
    this.target = null;

    target.tvNodata = null;
    target.swipeRefreshLayout = null;
    target.ivSearch = null;
    target.ivSearchClose = null;
    target.etSearch = null;
    target.ivDate = null;
    target.ivFilteredDate = null;
    target.ivClearAll = null;
    target.linearjobtypes = null;
    target.rgJobTypes = null;
    target.rbJobAssign = null;
    target.rbJobUnassigned = null;
    target.rvJobList = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSearchClose.setOnClickListener(null);
    viewSearchClose = null;
    viewFilteredDate.setOnClickListener(null);
    viewFilteredDate = null;
    viewClearAll.setOnClickListener(null);
    viewClearAll = null;
  }
}
