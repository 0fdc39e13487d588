/*
 * Fills the four bound views of ShopFinanceOrderActivity (back arrow, title, right-hand text and
 * list) from the source tree, and nulls them on unbind. Every lookup is required, so a missing id
 * or a wrong view type stops binding. target is cleared last, so a repeated unbind throws
 * IllegalStateException.
 */
package com.misanix.supplysecretary.finance;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShopFinanceOrderActivity_ViewBinding<T extends ShopFinanceOrderActivity> implements Unbinder {
  protected T target;

  public ShopFinanceOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTvBarTitle'", TextView.class);
    target.mTvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'mTvBarRight'", TextView.class);
    target.mRvBill = finder.findRequiredViewAsType(source, R.id.xr_list, "field 'mRvBill'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvBarTitle = null;
    target.mTvBarRight = null;
    target.mRvBill = null;

    this.target = null;
  }
}
