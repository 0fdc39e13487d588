/*
 * Builds the binding object that fills a BillAdapter.ViewHolder's view fields from the given
 * source and returns it as the Unbinder that later clears them.
 */
package com.misanix.supplysecretary.finance.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillAdapter$ViewHolder_ViewBinder implements ViewBinder<BillAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BillAdapter.ViewHolder target, Object source) {
    return new BillAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
