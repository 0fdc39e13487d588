/*
 * Lets ButterKnife bind a RestaurantListActivity: each bind call returns a new
 * RestaurantListActivity_ViewBinding that fills the activity's view fields and can clear them
 * later.
 */
package com.misanix.supplysecretary.stock;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RestaurantListActivity_ViewBinder implements ViewBinder<RestaurantListActivity> {
  @Override
  public Unbinder bind(Finder finder, RestaurantListActivity target, Object source) {
    return new RestaurantListActivity_ViewBinding<>(target, finder, source);
  }
}
