/*
 * Fills the five view fields of InComePayDetailActivity from its layout by id, and clears them
 * again. The constructor looks up each view through the Finder, which fails if a required id is
 * missing or the view has the wrong type. unbind sets every bound field and the stored target to
 * null, so a second call throws.
 */
package com.misanix.supplysecretary.user;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

public class InComePayDetailActivity_ViewBinding<T extends InComePayDetailActivity> implements Unbinder {
  protected T target;

  public InComePayDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_bar_title = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tv_bar_title'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_bar_right = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.vpOrderOrder = finder.findRequiredViewAsType(source, R.id.vp_order_order, "field 'vpOrderOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bar_title = null;
    target.iv_back = null;
    target.tv_bar_right = null;
    target.mTabLayout = null;
    target.vpOrderOrder = null;

    this.target = null;
  }
}
