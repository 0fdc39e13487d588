/*
 * Hands ButterKnife a binding object that fills FinanceTabFragment's view fields from the given
 * source.
 */
package com.misanix.supplysecretary.start;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinanceTabFragment_ViewBinder implements ViewBinder<FinanceTabFragment> {
    @Override
    public Unbinder bind(Finder finder, FinanceTabFragment target, Object source) {
        return new FinanceTabFragment_ViewBinding<>(target, finder, source);
    }
}
