/*
 * Hands binding off to OrderManagerActivity_ViewBinding, whose constructor looks up the views and
 * attaches the click handlers.
 */
package com.misanix.supplysecretary.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 订单管理的VIewBinder
 */
public final class OrderManagerActivity_ViewBinder implements ViewBinder<OrderManagerActivity> {

	@Override
	public Unbinder bind(Finder finder, OrderManagerActivity target, Object source) {
		return new OrderManagerActivity_ViewBinding<>(target, finder, source);
	}
}
