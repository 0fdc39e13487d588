/*
 * Finds the activity's five bound views in source and stores them in its fields, and adds
 * debounced click listeners that call setOnFinish for the back icon and setGotoSearch for the
 * right-hand title text. unbind undoes this: it nulls the fields, removes both listeners and drops
 * target, so a second unbind throws IllegalStateException.
 */
package com.misanix.supplysecretary.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

public class OrderManagerActivity_ViewBinding<T extends OrderManagerActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept only so unbind can take the listener off the back icon; the next field does the same
	 * for the search text.
	 */
	private View view2131624125;

	private View view2131624398;

	public OrderManagerActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		// findRequiredView fails when the id is missing from the layout, and the description names
		// the field and method in that error.
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'setOnFinish'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		view2131624125 = view;
		// DebouncingOnClickListener drops a click that comes right after one it has just handled,
		// so a double tap calls finish once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setOnFinish(p0);
			  }
		});
		target.tvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
		view = finder.findRequiredView(source, R.id.tv_bar_right, "field 'tvBarRight' and method 'setGotoSearch'");
		target.tvBarRight = finder.castView(view, R.id.tv_bar_right, "field 'tvBarRight'", TextView.class);
		view2131624398 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setGotoSearch(p0);
			  }
		});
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
		target.mTabLayout = null;
		target.vpOrderOrder = null;

		// Clearing the listeners stops these views from calling back into an activity whose fields
		// are already null.
		view2131624125.setOnClickListener(null);
		view2131624125 = null;
		view2131624398.setOnClickListener(null);
		view2131624398 = null;

		this.target = null;
	}
}
