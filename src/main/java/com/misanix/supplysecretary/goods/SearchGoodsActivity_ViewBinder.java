/*
 * Binds views for `SearchGoodsActivity` by passing target, finder and source to a new
 * `SearchGoodsActivity_ViewBinding`, which is returned as the `Unbinder`.
 */
package com.misanix.supplysecretary.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchGoodsActivity_ViewBinder implements ViewBinder<SearchGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchGoodsActivity target, Object source) {
    return new SearchGoodsActivity_ViewBinding<>(target, finder, source);
  }
}
