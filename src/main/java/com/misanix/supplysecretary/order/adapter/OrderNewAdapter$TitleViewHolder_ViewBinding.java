/*
 * Butter Knife binding for OrderNewAdapter.TitleViewHolder. The constructor finds the expandable
 * layout, the title and content rows, the checkbox and the money text in source by id and writes
 * them into the holder. unbind nulls them and drops the target, so a second unbind throws.
 */
package com.misanix.supplysecretary.order.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.ExpandableLayout;

public class OrderNewAdapter$TitleViewHolder_ViewBinding<T extends OrderNewAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  public OrderNewAdapter$TitleViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type.
    target.expand_goods = finder.findRequiredViewAsType(source, R.id.expand_goods, "field 'expand_goods'", ExpandableLayout.class);
    target.ll_goods_order_title = finder.findRequiredViewAsType(source, R.id.ll_goods_order_title, "field 'll_goods_order_title'", LinearLayout.class);
    target.ll_goods_order_content = finder.findRequiredViewAsType(source, R.id.ll_goods_order_content, "field 'll_goods_order_content'", LinearLayout.class);
    target.cbGoods = finder.findRequiredViewAsType(source, R.id.cb_goods, "field 'cbGoods'", CheckBox.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expand_goods = null;
    target.ll_goods_order_title = null;
    target.ll_goods_order_content = null;
    target.cbGoods = null;
    target.tvMoney = null;

    // Clearing the target is what makes a repeated unbind hit the exception above.
    this.target = null;
  }
}
