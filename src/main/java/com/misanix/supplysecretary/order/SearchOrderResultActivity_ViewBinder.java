/*
 * Entry point that ButterKnife uses for SearchOrderResultActivity: bind builds the binding that
 * fills its view fields, and the returned Unbinder clears them.
 */
package com.misanix.supplysecretary.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**  查询结果页面*/
public final class SearchOrderResultActivity_ViewBinder implements ViewBinder<SearchOrderResultActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchOrderResultActivity target, Object source) {
    return new SearchOrderResultActivity_ViewBinding<>(target, finder, source);
  }
}
