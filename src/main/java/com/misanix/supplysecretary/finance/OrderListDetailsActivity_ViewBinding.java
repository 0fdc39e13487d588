/*
 * Copies the views of an order-details screen into fields of the given activity, and later clears
 * them. The constructor looks up each view by resource id through the Finder, passing a field
 * label for the error that a required lookup raises when the view is absent or has the wrong type.
 * unbind nulls every field and then the held target, so the views cannot be reached through the
 * activity after unbinding.
 */
package com.misanix.supplysecretary.finance;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderListDetailsActivity_ViewBinding<T extends OrderListDetailsActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind; null here is how a second unbind is detected.
   */
  protected T target;

  public OrderListDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvBarTitle = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTvBarTitle'", TextView.class);
    target.mTvBarRight = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'mTvBarRight'", TextView.class);
    target.mTvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvAllMoney = finder.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
    target.mLinTop = finder.findRequiredViewAsType(source, R.id.lin_top, "field 'mLinTop'", LinearLayout.class);
    // The top and bottom views are bound as plain View, so no type check is made for them.
    target.mViewTop = finder.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
    target.mViewBottom = finder.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    target.mItemDuiZhangDetailsName = finder.findRequiredViewAsType(source, R.id.item_dui_zhang_details_name, "field 'mItemDuiZhangDetailsName'", TextView.class);
    target.mXrvList = finder.findRequiredViewAsType(source, R.id.xrv_list, "field 'mXrvList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of silently nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvBarTitle = null;
    target.mTvBarRight = null;
    target.mTvDate = null;
    target.mTvAccount = null;
    target.mTvAllMoney = null;
    target.mLinTop = null;
    target.mViewTop = null;
    target.mViewBottom = null;
    target.mItemDuiZhangDetailsName = null;
    target.mXrvList = null;

    // Dropped last, so the guard above catches any later call.
    this.target = null;
  }
}
