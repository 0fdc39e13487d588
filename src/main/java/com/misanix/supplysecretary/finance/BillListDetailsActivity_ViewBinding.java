/*
 * ButterKnife binding for BillListDetailsActivity. The constructor finds each annotated view by id
 * in source and assigns it to the matching field, and unbind sets those fields back to null.
 * unbind can run only once.
 */
package com.misanix.supplysecretary.finance;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BillListDetailsActivity_ViewBinding<T extends BillListDetailsActivity> implements Unbinder {
  protected T target;

  public BillListDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so the layout and the fields must stay in step.
    target.mIvBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTvBarTitle'", TextView.class);
    target.mTvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'mTvBarRight'", TextView.class);
    target.mTvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvCompleterTime = finder.findRequiredViewAsType(source, R.id.tv_completer_time, "field 'mTvCompleterTime'", TextView.class);
    target.mTvTransferWay = finder.findRequiredViewAsType(source, R.id.tv_transfer_way, "field 'mTvTransferWay'", TextView.class);
    target.mXrvList = finder.findRequiredViewAsType(source, R.id.xrv_list, "field 'mXrvList'", XRecyclerView.class);
    target.mTvOrderAccount = finder.findRequiredViewAsType(source, R.id.tv_order_account, "field 'mTvOrderAccount'", TextView.class);
    target.mTvAllMoney = finder.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvBarTitle = null;
    target.mTvBarRight = null;
    target.mTvDate = null;
    target.mTvCompleterTime = null;
    target.mTvTransferWay = null;
    target.mXrvList = null;
    target.mTvOrderAccount = null;
    target.mTvAllMoney = null;

    // Clearing target marks this binding as used, which the null check above depends on.
    this.target = null;
  }
}
