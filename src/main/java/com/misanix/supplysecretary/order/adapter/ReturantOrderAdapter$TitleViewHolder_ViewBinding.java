/*
 * Fills a TitleViewHolder's seven view fields with views found by id, and sets them back to null
 * on unbind. The constructor fills every field before it returns, and unbind may run at most once
 * for each binding.
 */
package com.misanix.supplysecretary.order.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.ExpandableLayout;

public class ReturantOrderAdapter$TitleViewHolder_ViewBinding<T extends ReturantOrderAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws, naming the field, when an id is missing or the view has another
   * type. Construction therefore either binds all seven fields or stops at the first failure.
   */
  public ReturantOrderAdapter$TitleViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.expand_goods = finder.findRequiredViewAsType(source, R.id.expand_goods, "field 'expand_goods'", ExpandableLayout.class);
    target.ll_goods_order_title = finder.findRequiredViewAsType(source, R.id.ll_goods_order_title, "field 'll_goods_order_title'", LinearLayout.class);
    target.ll_goods_order_content = finder.findRequiredViewAsType(source, R.id.ll_goods_order_content, "field 'll_goods_order_content'", LinearLayout.class);
    target.cbGoods = finder.findRequiredViewAsType(source, R.id.cb_goods, "field 'cbGoods'", CheckBox.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUpdown = finder.findRequiredViewAsType(source, R.id.tv_up_down, "field 'tvUpdown'", TextView.class);
    target.tvcash_pay = finder.findRequiredViewAsType(source, R.id.cash_pay, "field 'tvcash_pay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expand_goods = null;
    target.ll_goods_order_title = null;
    target.ll_goods_order_content = null;
    target.cbGoods = null;
    target.tvMoney = null;
    target.tvUpdown = null;
    target.tvcash_pay = null;

    // Clearing the reference marks the binding as spent for the check above.
    this.target = null;
  }
}
