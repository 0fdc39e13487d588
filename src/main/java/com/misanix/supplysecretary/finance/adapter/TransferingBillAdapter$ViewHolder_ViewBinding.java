/*
 * Fills the five view fields of a TransferingBillAdapter.ViewHolder by id from source, and unbind
 * nulls them. Unbinding twice throws because target is already null.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class TransferingBillAdapter$ViewHolder_ViewBinding<T extends TransferingBillAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TransferingBillAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view must exist in source with the given type, or construction fails with an error
    // naming the field.
    target.mTvDateC = finder.findRequiredViewAsType(source, R.id.tv_date_c, "field 'mTvDateC'", TextView.class);
    target.mTvBillMoneyC = finder.findRequiredViewAsType(source, R.id.tv_bill_money_c, "field 'mTvBillMoneyC'", TextView.class);
    target.mTvBillWayC = finder.findRequiredViewAsType(source, R.id.tv_bill_way_c, "field 'mTvBillWayC'", TextView.class);
    target.mLlTransferingBill = finder.findRequiredViewAsType(source, R.id.ll_transfering_bill, "field 'mLlTransferingBill'", LinearLayout.class);
    target.mLine = finder.findRequiredViewAsType(source, R.id.line, "field 'mLine'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDateC = null;
    target.mTvBillMoneyC = null;
    target.mTvBillWayC = null;
    target.mLlTransferingBill = null;
    target.mLine = null;

    this.target = null;
  }
}
