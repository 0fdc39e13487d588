/*
 * Assigns FinancialManagementActivity's eight bound view fields from the source at construction
 * and sets them all back to null on unbind.
 */
package com.misanix.supplysecretary.finance;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

public class FinancialManagementActivity_ViewBinding<T extends FinancialManagementActivity> implements Unbinder {
  protected T target;

  public FinancialManagementActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each typed lookup throws, naming the field, if the id is absent or the view has another
    // type; the activity's title, tab and pager logic relies on all of these being set.
    target.mIvBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTvBarTitle'", TextView.class);
    target.mTvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'mTvBarRight'", TextView.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mTabLayout1 = finder.findRequiredViewAsType(source, R.id.tab_layout1, "field 'mTabLayout1'", SlidingTabLayout.class);
    target.mVpBill = finder.findRequiredViewAsType(source, R.id.vp_bill, "field 'mVpBill'", ViewPager.class);
    target.mVpBill1 = finder.findRequiredViewAsType(source, R.id.vp_bill1, "field 'mVpBill1'", ViewPager.class);
    // Looked up without a type check because the field is a plain View; the activity uses it only
    // as the popup's anchor.
    target.tv_line = finder.findRequiredView(source, R.id.tv_line, "field 'tv_line'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvBarTitle = null;
    target.mTvBarRight = null;
    target.mTabLayout = null;
    target.mTabLayout1 = null;
    target.mVpBill = null;
    target.mVpBill1 = null;
    target.tv_line = null;

    this.target = null;
  }
}
