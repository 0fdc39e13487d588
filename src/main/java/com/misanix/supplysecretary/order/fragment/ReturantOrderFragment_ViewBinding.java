/*
 * Binds eight views of the order-list fragment into the target's fields. The constructor looks
 * each one up by resource ID through the Finder and stores it, and unbind() later nulls those
 * fields and lets go of the target. unbind() only succeeds once per binding.
 */
package com.misanix.supplysecretary.order.fragment;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReturantOrderFragment_ViewBinding<T extends ReturantOrderFragment> implements Unbinder {
  protected T target;

  public ReturantOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rcOrderList = finder.findRequiredViewAsType(source, R.id.rc_order_list, "field 'rcOrderList'", XRecyclerView.class);
    target.titleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'titleBarLine'", TextView.class);
    target.tvPrint = finder.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.tvSure = finder.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.allCbGoods = finder.findRequiredViewAsType(source, R.id.all_cb_goods, "field 'allCbGoods'", CheckBox.class);
    target.rlBtm = finder.findRequiredViewAsType(source, R.id.rl_btm, "field 'rlBtm'", RelativeLayout.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.tvTextOk = finder.findRequiredViewAsType(source, R.id.tv_text_ok, "field 'tvTextOk'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws here, rather than silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcOrderList = null;
    target.titleBarLine = null;
    target.tvPrint = null;
    target.tvSure = null;
    target.allCbGoods = null;
    target.rlBtm = null;
    target.nodata = null;
    target.tvTextOk = null;

    // Clearing target last is what makes a repeated unbind() hit the check above.
    this.target = null;
  }
}
