/*
 * Butter Knife binder entry point for OrderDetailsAdapter.ViewHolder: each bind call builds a new
 * ViewBinding that fills the holder's view fields from source and returns it as the Unbinder.
 */
package com.misanix.supplysecretary.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailsAdapter$ViewHolder_ViewBinder
        implements ViewBinder<OrderDetailsAdapter.ViewHolder> {
    @Override public Unbinder bind(Finder finder, OrderDetailsAdapter.ViewHolder target, Object source) {
        return new OrderDetailsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
