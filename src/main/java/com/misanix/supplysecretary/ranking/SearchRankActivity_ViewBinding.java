/*
 * Fills each view field of a SearchRankActivity from its source and clears the fields again on
 * unbind. Each of the eight views is looked up by id and cast to its field's type. The quoted
 * field description is what findRequiredViewAsType reports if a view is missing or has another
 * type.
 */
package com.misanix.supplysecretary.ranking;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.SpinnerTextView;

public class SearchRankActivity_ViewBinding<T extends SearchRankActivity> implements Unbinder {
  protected T target;

  public SearchRankActivity_ViewBinding(T target, Finder finder, Object source) {
    // The target is stored first so that unbind can reach it. Every lookup is required, so binding
    // stops with an exception at the first absent view rather than leaving a field null.
    this.target = target;

    target.lin_start_time = finder.findRequiredViewAsType(source, R.id.lin_start_time, "field 'lin_start_time'", LinearLayout.class);
    target.lin_end_time = finder.findRequiredViewAsType(source, R.id.lin_end_time, "field 'lin_end_time'", LinearLayout.class);
    target.tv_start_time = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_qu_xiao = finder.findRequiredViewAsType(source, R.id.tv_qu_xiao, "field 'tv_qu_xiao'", TextView.class);
    target.tv_que_ding = finder.findRequiredViewAsType(source, R.id.tv_que_ding, "field 'tv_que_ding'", TextView.class);
    target.tv_style_statistics = finder.findRequiredViewAsType(source, R.id.tv_style_statistics, "field 'tv_style_statistics'", SpinnerTextView.class);
    target.tv_start = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: unbind nulls it at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lin_start_time = null;
    target.lin_end_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_qu_xiao = null;
    target.tv_que_ding = null;
    target.tv_style_statistics = null;
    target.tv_start = null;

    this.target = null;
  }
}
