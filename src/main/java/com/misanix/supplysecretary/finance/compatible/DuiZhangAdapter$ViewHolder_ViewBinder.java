/*
 * Builds the ButterKnife binding for one DuiZhangAdapter row holder by handing the finder, holder
 * and source view to DuiZhangAdapter$ViewHolder_ViewBinding.
 */
package com.misanix.supplysecretary.finance.compatible;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DuiZhangAdapter$ViewHolder_ViewBinder implements ViewBinder<DuiZhangAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DuiZhangAdapter.ViewHolder target, Object source) {
    return new DuiZhangAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
