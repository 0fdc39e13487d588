/*
 * Gives the view-binding library a factory for GoodsOrderFragment: bind passes target, finder and
 * source to a new GoodsOrderFragment_ViewBinding and returns it as the Unbinder.
 */
package com.misanix.supplysecretary.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsOrderFragment_ViewBinder implements ViewBinder<com.misanix.supplysecretary.order.fragment.GoodsOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, com.misanix.supplysecretary.order.fragment.GoodsOrderFragment target,
      Object source) {
    return new com.misanix.supplysecretary.order.fragment.GoodsOrderFragment_ViewBinding<>(target, finder, source);
  }
}
