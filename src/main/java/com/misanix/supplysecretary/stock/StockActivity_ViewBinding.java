/*
 * Fills the seven @BindView fields of a StockActivity from the source by id and view class, and
 * nulls them on unbind. Any missing view or mismatched class makes the constructor throw, so the
 * layout must contain every id, including the tab strip and the pager. A second unbind throws
 * IllegalStateException, because the first one clears the target reference.
 */
package com.misanix.supplysecretary.stock;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

public class StockActivity_ViewBinding<T extends StockActivity> implements Unbinder {
  /**
   * Non-null exactly while the bindings are in place.
   */
  protected T target;

  public StockActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    target.rlBack = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.titleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'titleBarLine'", TextView.class);
    // The tab strip and pager are requested as SlidingTabLayout and ViewPager, so the layout must
    // declare views of those classes or their subclasses.
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.vpOrderOrder = finder.findRequiredViewAsType(source, R.id.vp_order_order, "field 'vpOrderOrder'", ViewPager.class);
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
    target.mTabLayout = null;
    target.vpOrderOrder = null;

    // Cleared last, so any repeated unbind fails at the check above instead of nulling the fields
    // again.
    this.target = null;
  }
}
