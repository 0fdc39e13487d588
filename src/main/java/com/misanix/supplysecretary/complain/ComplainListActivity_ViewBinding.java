/*
 * Binds and clears the seven views of ComplainListActivity: a back icon, title and right texts, a
 * back container, a divider, a SlidingTabLayout and a ViewPager. Each id is required, so the
 * constructor fails at the first one missing from source or of the wrong class. unbind nulls all
 * seven fields and throws if called again.
 */
package com.misanix.supplysecretary.complain;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

public class ComplainListActivity_ViewBinding<T extends ComplainListActivity> implements Unbinder {
  protected T target;

  public ComplainListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.rlBack = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Bound as a TextView, so the layout must use a TextView or a subclass for titleBar_line.
    target.titleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'titleBarLine'", TextView.class);
    target.tab_layout_stock = finder.findRequiredViewAsType(source, R.id.tab_layout_stock, "field 'tab_layout_stock'", SlidingTabLayout.class);
    target.vp_stock_activity = finder.findRequiredViewAsType(source, R.id.vp_stock_activity, "field 'vp_stock_activity'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvBarRight = null;
    target.rlBack = null;
    target.titleBarLine = null;
    target.tab_layout_stock = null;
    target.vp_stock_activity = null;

    this.target = null;
  }
}
