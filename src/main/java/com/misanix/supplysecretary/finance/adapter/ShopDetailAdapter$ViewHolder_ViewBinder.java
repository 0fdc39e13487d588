/*
 * Gives ButterKnife a binder for ShopDetailAdapter.ViewHolder. bind returns a new binding that
 * fills the holder's views from the source and can clear them later.
 */
package com.misanix.supplysecretary.finance.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopDetailAdapter$ViewHolder_ViewBinder
    implements ViewBinder<ShopDetailAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopDetailAdapter.ViewHolder target, Object source) {
    return new ShopDetailAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
