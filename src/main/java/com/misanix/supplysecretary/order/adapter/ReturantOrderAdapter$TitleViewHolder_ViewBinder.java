/*
 * ButterKnife's finder-based binder for TitleViewHolder. bind builds the matching ViewBinding,
 * which looks up the holder's views and then serves as its Unbinder.
 */
package com.misanix.supplysecretary.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturantOrderAdapter$TitleViewHolder_ViewBinder implements ViewBinder<ReturantOrderAdapter.TitleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ReturantOrderAdapter.TitleViewHolder target, Object source) {
    return new ReturantOrderAdapter$TitleViewHolder_ViewBinding<>(target, finder, source);
  }
}
