/*
 * Connects TransferBillAdapter.ViewHolder to its binding: bind builds the object that fills the
 * holder's views and later clears them as the Unbinder.
 */
package com.misanix.supplysecretary.finance.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferBillAdapter$ViewHolder_ViewBinder implements ViewBinder<TransferBillAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TransferBillAdapter.ViewHolder target, Object source) {
    return new TransferBillAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
