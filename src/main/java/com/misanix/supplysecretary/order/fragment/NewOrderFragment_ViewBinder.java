/*
 * Gives ButterKnife a factory that binds NewOrderFragment's annotated views by creating a
 * NewOrderFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.misanix.supplysecretary.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewOrderFragment_ViewBinder implements ViewBinder<NewOrderFragment> {
  @Override public Unbinder bind(Finder finder, NewOrderFragment target, Object source) {
    return new NewOrderFragment_ViewBinding<>(target, finder, source);
  }
}
