/*
 * Looks up each annotated view of SearchFinancialResultActivity by id in the given source, assigns
 * it to the matching field, and sets those fields back to null on unbind.
 */
package com.misanix.supplysecretary.finance;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchFinancialResultActivity_ViewBinding<T extends SearchFinancialResultActivity> implements Unbinder {
  protected T target;

  public SearchFinancialResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.rlBack = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.titleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'titleBarLine'", TextView.class);
    target.rvXRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_XRecyclerView, "field 'rvXRecyclerView'", XRecyclerView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed only once: target is set to null at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.rlBack = null;
    target.titleBarLine = null;
    target.rvXRecyclerView = null;
    target.noData = null;

    // Dropping the target lets this binding object stop holding the activity.
    this.target = null;
  }
}
