/*
 * Sets the seven @BindView fields of a TongJiTimeSearchActivity from required, type-checked
 * lookups and clears them again on unbind.
 */
package com.misanix.supplysecretary.statistics;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.SpinnerTextView;

/**
 * T allows subclasses of the activity. The fields are assigned directly, so they cannot be
 * private.
 */
public class TongJiTimeSearchActivity_ViewBinding<T extends TongJiTimeSearchActivity> implements Unbinder {
  protected T target;

  public TongJiTimeSearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lin_start_time = finder.findRequiredViewAsType(source, R.id.lin_start_time, "field 'lin_start_time'", LinearLayout.class);
    target.lin_end_time = finder.findRequiredViewAsType(source, R.id.lin_end_time, "field 'lin_end_time'", LinearLayout.class);
    target.tv_start_time = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_qu_xiao = finder.findRequiredViewAsType(source, R.id.tv_qu_xiao, "field 'tv_qu_xiao'", TextView.class);
    target.tv_que_ding = finder.findRequiredViewAsType(source, R.id.tv_que_ding, "field 'tv_que_ding'", TextView.class);
    // tv_style_statistics must be a SpinnerTextView in the layout, or the lookup fails.
    target.tv_style_statistics = finder.findRequiredViewAsType(source, R.id.tv_style_statistics, "field 'tv_style_statistics'", SpinnerTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lin_start_time = null;
    target.lin_end_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_qu_xiao = null;
    target.tv_que_ding = null;
    target.tv_style_statistics = null;

    this.target = null;
  }
}
