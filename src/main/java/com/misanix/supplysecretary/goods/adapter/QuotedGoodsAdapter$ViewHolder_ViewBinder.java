/*
 * Builds the view binding for a QuotedGoodsAdapter row holder, passing the finder and source so
 * the holder's view fields get filled.
 */
package com.misanix.supplysecretary.goods.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotedGoodsAdapter$ViewHolder_ViewBinder implements ViewBinder<QuotedGoodsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, QuotedGoodsAdapter.ViewHolder target, Object source) {
    return new QuotedGoodsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
