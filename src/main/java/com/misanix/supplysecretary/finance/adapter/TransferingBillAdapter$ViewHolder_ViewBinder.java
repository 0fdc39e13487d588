/*
 * Connects TransferingBillAdapter.ViewHolder to its binding: bind builds the object that fills the
 * holder's views and later clears them as the Unbinder.
 */
package com.misanix.supplysecretary.finance.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferingBillAdapter$ViewHolder_ViewBinder implements ViewBinder<TransferingBillAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TransferingBillAdapter.ViewHolder target, Object source) {
    return new TransferingBillAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
