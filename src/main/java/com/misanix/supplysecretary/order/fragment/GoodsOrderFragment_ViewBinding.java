/*
 * Fills the seven view fields of a GoodsOrderFragment from its layout and clears them again on
 * unbind. No click listeners are attached here, so unbind only nulls fields and drops the target.
 */
package com.misanix.supplysecretary.order.fragment;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodsOrderFragment_ViewBinding<T extends GoodsOrderFragment> implements Unbinder {
  protected T target;

  public GoodsOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the requested type, so every
    // one of these views must exist in the fragment's layout.
    target.rcOrderList = finder.findRequiredViewAsType(source, R.id.rc_order_list, "field 'rcOrderList'", XRecyclerView.class);
    target.titleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'titleBarLine'", TextView.class);
    target.tvPrint = finder.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.tvSure = finder.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvTextOk = finder.findRequiredViewAsType(source, R.id.tv_text_ok, "field 'tvTextOk'", TextView.class);
    target.allCbGoods = finder.findRequiredViewAsType(source, R.id.all_cb_goods, "field 'allCbGoods'", CheckBox.class);
    target.rlBtm = finder.findRequiredViewAsType(source, R.id.rl_btm, "field 'rlBtm'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcOrderList = null;
    target.titleBarLine = null;
    target.tvPrint = null;
    target.tvSure = null;
    target.tvTextOk = null;
    target.allCbGoods = null;
    target.rlBtm = null;

    this.target = null;
  }
}
