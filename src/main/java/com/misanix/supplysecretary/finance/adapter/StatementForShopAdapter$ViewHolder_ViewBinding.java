/*
 * Fills the nine view fields of a StatementForShopAdapter.ViewHolder from its item layout and
 * clears them again. The constructor finds each view by id in source and stores it on the holder.
 * unbind nulls the same fields and drops the holder reference, so each binding can be unbound only
 * once.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class StatementForShopAdapter$ViewHolder_ViewBinding<T extends StatementForShopAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound; becomes null once unbind runs, which marks this binding as cleared.
   */
  protected T target;

  public StatementForShopAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires a view with that id and type in source; the quoted field name only
    // labels the error, so a missing view fails here at construction rather than later at setText.
    target.mTvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvBillDate = finder.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'mTvBillDate'", TextView.class);
    target.mTvOrderMoney = finder.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    target.tv_order_account = finder.findRequiredViewAsType(source, R.id.tv_order_account, "field 'tv_order_account'", TextView.class);
    target.tv_go_accounts = finder.findRequiredViewAsType(source, R.id.tv_go_accounts, "field 'tv_go_accounts'", TextView.class);
    target.tv_avarge_accounts = finder.findRequiredViewAsType(source, R.id.tv_avarge_accounts, "field 'tv_avarge_accounts'", TextView.class);
    target.tv_going_accounts = finder.findRequiredViewAsType(source, R.id.tv_going_accounts, "field 'tv_going_accounts'", TextView.class);
    target.tv_shop_order_des = finder.findRequiredViewAsType(source, R.id.tv_shop_order_des, "field 'tv_shop_order_des'", TextView.class);
    target.ll_order = finder.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNumber = null;
    target.mTvBillDate = null;
    target.mTvOrderMoney = null;
    target.tv_order_account = null;
    target.tv_go_accounts = null;
    target.tv_avarge_accounts = null;
    target.tv_going_accounts = null;
    target.tv_shop_order_des = null;
    target.ll_order = null;

    this.target = null;
  }
}
