/*
 * Creates the binding object that fills a BillDetailListAdapter.ViewHolder's view fields from the
 * source, returned as the Unbinder that clears them later.
 */
package com.misanix.supplysecretary.finance.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillDetailListAdapter$ViewHolder_ViewBinder implements ViewBinder<BillDetailListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BillDetailListAdapter.ViewHolder target, Object source) {
    return new BillDetailListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
