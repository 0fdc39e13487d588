/*
 * Looks up each view that OrderTabFragment marks with @BindView and assigns it to the matching
 * field, failing at once if an id is missing. It also wires the search click to setGotoSearch.
 * unbind reverses this by nulling the fields and detaching the click listener, and it may be
 * called only once.
 */
package com.misanix.supplysecretary.start;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

public class OrderTabFragment_ViewBinding<T extends OrderTabFragment> implements Unbinder {
  protected T target;

  private View tvBarRightView;

  public OrderTabFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvDian = finder.findRequiredViewAsType(source, R.id.tv_dian, "field 'tvDian'", TextView.class);
    // One lookup serves both the field and the click handler. The view is kept in tvBarRightView
    // so unbind can remove the listener later.
    View view = finder.findRequiredView(source, R.id.tv_bar_right, "field 'tvBarRight' and method 'setGotoSearch'");
    target.tvBarRight = finder.castView(view, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
    tvBarRightView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before calling
    // setGotoSearch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setGotoSearch(p0);
      }
    });
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.vpOrderOrder = finder.findRequiredViewAsType(source, R.id.vp_order_order, "field 'vpOrderOrder'", ViewPager.class);
    target.rlBack = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.titleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'titleBarLine'", TextView.class);
  }

  @Override
  public void unbind(){
    T target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (null == target){
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvDian = null;
    target.tvBarRight = null;
    target.mTabLayout = null;
    target.vpOrderOrder = null;
    target.rlBack = null;
    target.titleBarLine = null;

    // Detaching the listener drops the anonymous listener's reference to the target fragment.
    tvBarRightView. setOnClickListener(null);
    tvBarRightView = null;


    this.target = null;
  }
}
