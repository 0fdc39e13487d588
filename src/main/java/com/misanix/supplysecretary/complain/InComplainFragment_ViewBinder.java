/*
 * Gives ButterKnife an InComplainFragment_ViewBinding, which binds the fragment's views and is
 * returned as the Unbinder.
 */
package com.misanix.supplysecretary.complain;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InComplainFragment_ViewBinder implements ViewBinder<InComplainFragment> {
  @Override
  public Unbinder bind(Finder finder, InComplainFragment target, Object source) {
    return new InComplainFragment_ViewBinding<>(target, finder, source);
  }
}
