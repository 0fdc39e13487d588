/*
 * Assigns each @BindView field of FinanceTabFragment by id when it is constructed, and clears all
 * of them on unbind, keeping the target only between those two points.
 */
package com.misanix.supplysecretary.start;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

public class FinanceTabFragment_ViewBinding<T extends FinanceTabFragment> implements Unbinder {
    protected T target;

    public FinanceTabFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: ButterKnife fails the bind when an id is missing or its view is
        // not of the requested type.
        target.mIvBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTvBarTitle'", TextView.class);
        target.mTvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'mTvBarRight'", TextView.class);
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mTabLayout1 = finder.findRequiredViewAsType(source, R.id.tab_layout1, "field 'mTabLayout1'", SlidingTabLayout.class);
        target.mVpBill = finder.findRequiredViewAsType(source, R.id.vp_bill, "field 'mVpBill'", ViewPager.class);
        target.mVpBill1 = finder.findRequiredViewAsType(source, R.id.vp_bill1, "field 'mVpBill1'", ViewPager.class);
        // tv_line is used only as a plain View, so no cast is requested.
        target.tv_line = finder.findRequiredView(source, R.id.tv_line,"field 'tv_line'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mIvBack = null;
        target.mTvBarTitle = null;
        target.mTvBarRight = null;
        target.mTabLayout = null;
        target.mTabLayout1 = null;
        target.mVpBill = null;
        target.mVpBill1 = null;
        target.tv_line = null;

        // Clearing the reference releases the fragment and marks this binding as already used.
        this.target = null;
    }
}
