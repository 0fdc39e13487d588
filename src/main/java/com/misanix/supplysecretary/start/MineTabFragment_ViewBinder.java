/*
 * Hands ButterKnife a MineTabFragment_ViewBinding built from the given finder, target fragment and
 * source.
 */
package com.misanix.supplysecretary.start;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineTabFragment_ViewBinder implements ViewBinder<MineTabFragment> {
  @Override
  public Unbinder bind(Finder finder, MineTabFragment target, Object source) {
    return new MineTabFragment_ViewBinding<>(target, finder, source);
  }
}
