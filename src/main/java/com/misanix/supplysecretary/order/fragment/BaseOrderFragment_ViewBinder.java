/*
 * Gives the view-binding library a factory for BaseOrderFragment: bind passes target, finder and
 * source to a new BaseOrderFragment_ViewBinding and returns that object as the Unbinder.
 */
package com.misanix.supplysecretary.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseOrderFragment_ViewBinder implements ViewBinder<com.misanix.supplysecretary.order.fragment.BaseOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, com.misanix.supplysecretary.order.fragment.BaseOrderFragment target,
      Object source) {
    return new com.misanix.supplysecretary.order.fragment.BaseOrderFragment_ViewBinding<>(target, finder, source);
  }
}
