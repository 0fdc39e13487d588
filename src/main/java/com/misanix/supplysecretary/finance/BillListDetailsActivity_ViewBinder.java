/*
 * ButterKnife binder that creates a BillListDetailsActivity_ViewBinding to fill the activity's
 * @BindView fields from the given source.
 */
package com.misanix.supplysecretary.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillListDetailsActivity_ViewBinder implements ViewBinder<BillListDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, BillListDetailsActivity target, Object source) {
    return new BillListDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
