/*
 * Looks up the ten TextView fields of a goods statistic row holder in the row view when
 * constructed, and nulls them again in unbind. Construction is the bind step; unbind may run once,
 * after which the stored target is null.
 */
package com.misanix.supplysecretary.statistics;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class GoodsStatisticActivity$GoodsStatisticAdapter$ViewHolder_ViewBinding<T extends GoodsStatisticActivity.GoodsStatisticAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GoodsStatisticActivity$GoodsStatisticAdapter$ViewHolder_ViewBinding(T target,
      Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the row view lacks the id or
    // the view is not a TextView, so every id used here must exist in the inflated row layout.
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsAttr = finder.findRequiredViewAsType(source, R.id.tv_goods_attr, "field 'tvGoodsAttr'", TextView.class);
    target.tvGoodsFinishCount = finder.findRequiredViewAsType(source, R.id.tv_goods_finish_count, "field 'tvGoodsFinishCount'", TextView.class);
    target.tvGoodsFinishAmount = finder.findRequiredViewAsType(source, R.id.tv_goods_finish_amount, "field 'tvGoodsFinishAmount'", TextView.class);
    target.tvGoodsUnfinishCount = finder.findRequiredViewAsType(source, R.id.tv_goods_unfinish_count, "field 'tvGoodsUnfinishCount'", TextView.class);
    target.tvGoodsUnfinishAmount = finder.findRequiredViewAsType(source, R.id.tv_goods_unfinish_amount, "field 'tvGoodsUnfinishAmount'", TextView.class);
    target.tvGoodsUncheckCount = finder.findRequiredViewAsType(source, R.id.tv_goods_uncheck_count, "field 'tvGoodsUncheckCount'", TextView.class);
    target.tvGoodsUncheckAmount = finder.findRequiredViewAsType(source, R.id.tv_goods_uncheck_amount, "field 'tvGoodsUncheckAmount'", TextView.class);
    target.tvGoodsTotalCount = finder.findRequiredViewAsType(source, R.id.tv_goods_total_count, "field 'tvGoodsTotalCount'", TextView.class);
    target.tvGoodsTotalAmount = finder.findRequiredViewAsType(source, R.id.tv_goods_total_amount, "field 'tvGoodsTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGoodsName = null;
    target.tvGoodsAttr = null;
    target.tvGoodsFinishCount = null;
    target.tvGoodsFinishAmount = null;
    target.tvGoodsUnfinishCount = null;
    target.tvGoodsUnfinishAmount = null;
    target.tvGoodsUncheckCount = null;
    target.tvGoodsUncheckAmount = null;
    target.tvGoodsTotalCount = null;
    target.tvGoodsTotalAmount = null;

    // Dropping the reference marks this binding as cleared for the check above.
    this.target = null;
  }
}
