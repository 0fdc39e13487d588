/*
 * Entry point that binds a ConfirmOrderCountActivity: bind creates a
 * ConfirmOrderCountActivity_ViewBinding for the target and source and returns it so the caller can
 * unbind later.
 */
package com.misanix.supplysecretary.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderCountActivity_ViewBinder implements ViewBinder<ConfirmOrderCountActivity> {
  @Override public Unbinder bind(Finder finder, ConfirmOrderCountActivity target, Object source) {
    return new ConfirmOrderCountActivity_ViewBinding<>(target, finder, source);
  }
}
