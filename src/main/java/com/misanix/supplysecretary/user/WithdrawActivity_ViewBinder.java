/*
 * Gives ButterKnife a factory whose bind wraps a WithdrawActivity in a
 * WithdrawActivity_ViewBinding, which does all view lookups in its constructor.
 */
package com.misanix.supplysecretary.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawActivity_ViewBinder implements ViewBinder<WithdrawActivity> {
    @Override public Unbinder bind(Finder finder, WithdrawActivity target, Object source) {
    return new WithdrawActivity_ViewBinding<>(target, finder, source);
  }
}
