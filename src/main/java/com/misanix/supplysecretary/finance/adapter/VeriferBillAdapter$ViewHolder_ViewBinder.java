/*
 * Tells ButterKnife how to bind a VeriferBillAdapter row holder: each bind call returns a new
 * binding that looks up the row's views from source.
 */
package com.misanix.supplysecretary.finance.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VeriferBillAdapter$ViewHolder_ViewBinder implements ViewBinder<VeriferBillAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, VeriferBillAdapter.ViewHolder target, Object source) {
    return new VeriferBillAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
