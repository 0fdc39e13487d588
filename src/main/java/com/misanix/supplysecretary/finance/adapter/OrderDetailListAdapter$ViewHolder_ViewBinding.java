/*
 * Finds the eleven views of an OrderDetailListAdapter.ViewHolder row by id, each cast to its
 * field's type, and stores them in the holder; unbind then nulls all eleven and drops the holder.
 * Each lookup throws if its view is missing or of another type, so the layout must hold every id,
 * and unbind may run only once.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class OrderDetailListAdapter$ViewHolder_ViewBinding<T extends OrderDetailListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OrderDetailListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIv = finder.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvOrderName = finder.findRequiredViewAsType(source, R.id.tv_order_name, "field 'mTvOrderName'", TextView.class);
    target.mTvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mRlBottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mTvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mLlContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvShopMoney = finder.findRequiredViewAsType(source, R.id.tv_shop_money, "field 'mTvShopMoney'", TextView.class);
    target.mTvPayWay = finder.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'mTvPayWay'", TextView.class);
    target.mLlContentB = finder.findRequiredViewAsType(source, R.id.ll_content_b, "field 'mLlContentB'", LinearLayout.class);
    // titleBar_line is cast to TextView, so the view under that id must be a TextView or this
    // lookup throws.
    target.mTitleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'mTitleBarLine'", TextView.class);
    target.mRlAll = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'mRlAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIv = null;
    target.mTvOrderName = null;
    target.mTvDate = null;
    target.mRlBottom = null;
    target.mTvShopName = null;
    target.mLlContent = null;
    target.mTvShopMoney = null;
    target.mTvPayWay = null;
    target.mLlContentB = null;
    target.mTitleBarLine = null;
    target.mRlAll = null;

    // Clearing the reference frees the holder and arms the check above.
    this.target = null;
  }
}
