/*
 * Fills the five view fields of a VeriferBillAdapter row holder from the row layout and nulls them
 * again on unbind; the binding holds the holder only until then.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class VeriferBillAdapter$ViewHolder_ViewBinding<T extends VeriferBillAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches source for the id and casts the view to the given type; the quoted field
   * name only labels the error raised when the view is absent.
   */
  public VeriferBillAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvBillDateB = finder.findRequiredViewAsType(source, R.id.tv_bill_date_b, "field 'mTvBillDateB'", TextView.class);
    target.mTvBillNumB = finder.findRequiredViewAsType(source, R.id.tv_bill_num_b, "field 'mTvBillNumB'", TextView.class);
    target.mTvBillMoneyB = finder.findRequiredViewAsType(source, R.id.tv_bill_money_b, "field 'mTvBillMoneyB'", TextView.class);
    target.mTitleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'mTitleBarLine'", TextView.class);
    target.mLlVerifyBill = finder.findRequiredViewAsType(source, R.id.ll_verify_bill, "field 'mLlVerifyBill'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBillDateB = null;
    target.mTvBillNumB = null;
    target.mTvBillMoneyB = null;
    target.mTitleBarLine = null;
    target.mLlVerifyBill = null;

    this.target = null;
  }
}
