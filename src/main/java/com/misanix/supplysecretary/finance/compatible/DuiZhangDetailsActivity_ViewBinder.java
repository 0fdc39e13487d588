/*
 * Builds the ButterKnife binding for DuiZhangDetailsActivity by handing the finder, activity and
 * source to DuiZhangDetailsActivity_ViewBinding.
 */
package com.misanix.supplysecretary.finance.compatible;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DuiZhangDetailsActivity_ViewBinder implements ViewBinder<DuiZhangDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, DuiZhangDetailsActivity target, Object source) {
    return new DuiZhangDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
