/*
 * Gives ButterKnife a binding for DeviverBaseFragment: bind creates a
 * DeviverBaseFragment_ViewBinding for the target and returns it as the Unbinder.
 */
package com.misanix.supplysecretary.diliveryman;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviverBaseFragment_ViewBinder implements ViewBinder<DeviverBaseFragment> {
  @Override
  public Unbinder bind(Finder finder, DeviverBaseFragment target, Object source) {
    return new DeviverBaseFragment_ViewBinding<>(target, finder, source);
  }
}
