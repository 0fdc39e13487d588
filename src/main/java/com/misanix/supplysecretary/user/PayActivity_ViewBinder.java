/*
 * Creates a PayActivity_ViewBinding for the given activity, which binds its views immediately, and
 * returns it as the Unbinder.
 */
package com.misanix.supplysecretary.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayActivity_ViewBinder implements ViewBinder<PayActivity> {
  @Override public Unbinder bind(Finder finder, PayActivity target, Object source) {
    return new PayActivity_ViewBinding<>(target, finder, source);
  }
}
