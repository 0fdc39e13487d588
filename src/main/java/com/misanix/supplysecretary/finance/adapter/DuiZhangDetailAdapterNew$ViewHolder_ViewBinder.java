/*
 * Binds a DuiZhangDetailAdapterNew.ViewHolder by passing the holder, finder and source to the
 * matching binding class and returning that object as the Unbinder.
 */
package com.misanix.supplysecretary.finance.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DuiZhangDetailAdapterNew$ViewHolder_ViewBinder
    implements ViewBinder<DuiZhangDetailAdapterNew.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DuiZhangDetailAdapterNew.ViewHolder target, Object source) {
    return new DuiZhangDetailAdapterNew$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
