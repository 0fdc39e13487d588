/*
 * Binds a DuiZhangAdapter.ViewHolder by passing the holder, finder and source to the matching
 * binding class and returning that object as the Unbinder.
 */
package com.misanix.supplysecretary.finance.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DuiZhangAdapter$ViewHolder_ViewBinder
    implements ViewBinder<DuiZhangAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DuiZhangAdapter.ViewHolder target, Object source) {
    return new DuiZhangAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
