/*
 * Hands binding off to OrderSeachActivity_ViewBinding, whose constructor assigns all seven bound
 * views.
 */
package com.misanix.supplysecretary.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 订单搜索VIewBinder
 */
public final class OrderSeachActivity_ViewBinder implements ViewBinder<OrderSeachActivity> {

	@Override
	public Unbinder bind(Finder finder, OrderSeachActivity target, Object source) {
		return new OrderSeachActivity_ViewBinding<>(target, finder, source);
	}
}
