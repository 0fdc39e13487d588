/*
 * Plugs the adapter's ViewHolder into ButterKnife: bind builds the ViewHolder binding, whose
 * constructor does the view lookups, and returns it as the Unbinder.
 */
package com.misanix.supplysecretary.diliveryman.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManageDeliveryAdapter$ViewHolder_ViewBinder implements ViewBinder<ManageDeliveryAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ManageDeliveryAdapter.ViewHolder target, Object source) {
    return new ManageDeliveryAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
