/*
 * Builds the ButterKnife binding for one DuiZhangDetailAdapterNew row holder by handing the
 * finder, holder and source view to DuiZhangDetailAdapterNew$ViewHolder_ViewBinding.
 */
package com.misanix.supplysecretary.finance.compatible;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DuiZhangDetailAdapterNew$ViewHolder_ViewBinder implements ViewBinder<DuiZhangDetailAdapterNew.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DuiZhangDetailAdapterNew.ViewHolder target, Object source) {
    return new DuiZhangDetailAdapterNew$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
