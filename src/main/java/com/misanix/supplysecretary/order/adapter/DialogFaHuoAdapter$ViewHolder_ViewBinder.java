/*
 * Lets ButterKnife bind DialogFaHuoAdapter.ViewHolder by creating a binding that fills its views
 * from a source.
 */
package com.misanix.supplysecretary.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogFaHuoAdapter$ViewHolder_ViewBinder implements ViewBinder<DialogFaHuoAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, DialogFaHuoAdapter.ViewHolder target, Object source) {
    return new DialogFaHuoAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
