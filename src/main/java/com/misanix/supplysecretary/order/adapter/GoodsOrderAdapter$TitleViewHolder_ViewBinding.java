/*
 * Fills the six views of a GoodsOrderAdapter.TitleViewHolder from a source and clears them on
 * unbind. The holder's constructor triggers this through ButterKnife.bind.
 */
package com.misanix.supplysecretary.order.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.ExpandableLayout;

public class GoodsOrderAdapter$TitleViewHolder_ViewBinding<T extends GoodsOrderAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  public GoodsOrderAdapter$TitleViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, so a layout change that drops one of these ids fails at bind time.
    target.expand_goods = finder.findRequiredViewAsType(source, R.id.expand_goods, "field 'expand_goods'", ExpandableLayout.class);
    target.ll_goods_order_title = finder.findRequiredViewAsType(source, R.id.ll_goods_order_title, "field 'll_goods_order_title'", LinearLayout.class);
    target.ll_goods_order_content = finder.findRequiredViewAsType(source, R.id.ll_goods_order_content, "field 'll_goods_order_content'", LinearLayout.class);
    target.cbGoods = finder.findRequiredViewAsType(source, R.id.cb_goods, "field 'cbGoods'", CheckBox.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUpdown = finder.findRequiredViewAsType(source, R.id.tv_up_down, "field 'tvUpdown'", TextView.class);
  }

  /**
   * Nulls every bound view so the holder no longer references them; calling it twice throws,
   * because target is cleared here.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expand_goods = null;
    target.ll_goods_order_title = null;
    target.ll_goods_order_content = null;
    target.cbGoods = null;
    target.tvMoney = null;
    target.tvUpdown = null;

    this.target = null;
  }
}
