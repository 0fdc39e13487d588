/*
 * Fills the six view fields of a TransferBillAdapter.ViewHolder by id from source, and unbind sets
 * them back to null. After unbind, target is null, so a second call throws.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class TransferBillAdapter$ViewHolder_ViewBinding<T extends TransferBillAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TransferBillAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here; the quoted field name only labels
    // that error.
    target.mTvDateD = finder.findRequiredViewAsType(source, R.id.tv_date_d, "field 'mTvDateD'", TextView.class);
    target.mTvBillCompleterD = finder.findRequiredViewAsType(source, R.id.tv_bill_completer_d, "field 'mTvBillCompleterD'", TextView.class);
    target.mTvBillMoneyD = finder.findRequiredViewAsType(source, R.id.tv_bill_money_d, "field 'mTvBillMoneyD'", TextView.class);
    target.mTvBillWayD = finder.findRequiredViewAsType(source, R.id.tv_bill_way_d, "field 'mTvBillWayD'", TextView.class);
    target.mTitleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'mTitleBarLine'", TextView.class);
    target.mLlTransferBill = finder.findRequiredViewAsType(source, R.id.ll_transfer_bill, "field 'mLlTransferBill'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDateD = null;
    target.mTvBillCompleterD = null;
    target.mTvBillMoneyD = null;
    target.mTvBillWayD = null;
    target.mTitleBarLine = null;
    target.mLlTransferBill = null;

    this.target = null;
  }
}
