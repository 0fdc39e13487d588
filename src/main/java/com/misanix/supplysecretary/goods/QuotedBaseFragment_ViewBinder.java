/*
 * Hands ButterKnife a QuotedBaseFragment_ViewBinding, which binds the fragment's views and click
 * handler and undoes both in unbind.
 */
package com.misanix.supplysecretary.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotedBaseFragment_ViewBinder implements ViewBinder<QuotedBaseFragment> {
  @Override
  public Unbinder bind(Finder finder, QuotedBaseFragment target, Object source) {
    return new QuotedBaseFragment_ViewBinding<>(target, finder, source);
  }
}
