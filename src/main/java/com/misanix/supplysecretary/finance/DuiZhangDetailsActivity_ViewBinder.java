/*
 * ButterKnife binder that builds a DuiZhangDetailsActivity_ViewBinding to fill that activity's six
 * @BindView fields from source.
 */
package com.misanix.supplysecretary.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DuiZhangDetailsActivity_ViewBinder implements ViewBinder<DuiZhangDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, DuiZhangDetailsActivity target, Object source) {
    return new DuiZhangDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
