/*
 * Lets ButterKnife bind GoodsOrderAdapter.TitleViewHolder by creating the binding that fills its
 * views from a source.
 */
package com.misanix.supplysecretary.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsOrderAdapter$TitleViewHolder_ViewBinder implements ViewBinder<GoodsOrderAdapter.TitleViewHolder> {
  @Override public Unbinder bind(Finder finder, GoodsOrderAdapter.TitleViewHolder target, Object source) {
    return new GoodsOrderAdapter$TitleViewHolder_ViewBinding<>(target, finder, source);
  }
}
