/*
 * Gives ButterKnife a factory that binds ReturantOrderFragment's annotated views by creating a
 * ReturantOrderFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.misanix.supplysecretary.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturantOrderFragment_ViewBinder implements ViewBinder<ReturantOrderFragment> {
  @Override public Unbinder bind(Finder finder, ReturantOrderFragment target, Object source) {
    return new ReturantOrderFragment_ViewBinding<>(target, finder, source);
  }
}
