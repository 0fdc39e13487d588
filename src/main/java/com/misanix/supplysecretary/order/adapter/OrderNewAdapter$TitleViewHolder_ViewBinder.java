/*
 * Butter Knife binder entry point for OrderNewAdapter.TitleViewHolder; each bind call returns a
 * new ViewBinding that fills the holder's five view fields from source.
 */
package com.misanix.supplysecretary.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderNewAdapter$TitleViewHolder_ViewBinder
        implements ViewBinder<OrderNewAdapter.TitleViewHolder> {
    @Override public Unbinder bind(Finder finder, OrderNewAdapter.TitleViewHolder target, Object source) {
        return new OrderNewAdapter$TitleViewHolder_ViewBinding<>(target, finder, source);
    }
}
