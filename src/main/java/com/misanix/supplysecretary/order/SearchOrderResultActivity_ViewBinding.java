/*
 * Fills each @BindView field of SearchOrderResultActivity from the view source and sets them back
 * to null on unbind. Each id must be present with the stated type, or the lookup fails with the
 * quoted field name in its message. Unbinding works once; a second call throws.
 */
package com.misanix.supplysecretary.order;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 查询结果页面
 */
public class SearchOrderResultActivity_ViewBinding<T extends SearchOrderResultActivity> implements Unbinder {
  protected T target;

  public SearchOrderResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.rlBack = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.titleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'titleBarLine'", TextView.class);
    // The list view and the empty-state text must both be in the layout, since init hands noData
    // to the list as its empty view.
    target.rvOrder = finder.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", XRecyclerView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.rlBack = null;
    target.titleBarLine = null;
    target.rvOrder = null;
    target.noData = null;

    this.target = null;
  }
}
