/*
 * ButterKnife binding for DuiZhangDetailsActivity. The constructor finds each of the six annotated
 * views by id in source and stores it in its field, and unbind sets them back to null. Each lookup
 * throws if the id is missing or the view has the wrong type. unbind can run only once; after
 * target is cleared, a second call throws IllegalStateException.
 */
package com.misanix.supplysecretary.finance;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DuiZhangDetailsActivity_ViewBinding<T extends DuiZhangDetailsActivity> implements Unbinder {
  protected T target;

  public DuiZhangDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_dui_zhang_id = finder.findRequiredViewAsType(source, R.id.dui_zhang_id, "field 'tv_dui_zhang_id'", TextView.class);
    target.tv_dui_zhang_time = finder.findRequiredViewAsType(source, R.id.dui_zhang_time, "field 'tv_dui_zhang_time'", TextView.class);
    target.tv_dui_zhang_start_time = finder.findRequiredViewAsType(source, R.id.dui_zhang_start_time, "field 'tv_dui_zhang_start_time'", TextView.class);
    // The listView field comes from the dui_zhang_mylistview id and must be an XRecyclerView.
    target.listView = finder.findRequiredViewAsType(source, R.id.dui_zhang_mylistview, "field 'listView'", XRecyclerView.class);
    target.tv_should_balance_account = finder.findRequiredViewAsType(source, R.id.tv_should_balance_account, "field 'tv_should_balance_account'", TextView.class);
    target.tv_uncost_balance = finder.findRequiredViewAsType(source, R.id.tv_uncost_balance, "field 'tv_uncost_balance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_dui_zhang_id = null;
    target.tv_dui_zhang_time = null;
    target.tv_dui_zhang_start_time = null;
    target.listView = null;
    target.tv_should_balance_account = null;
    target.tv_uncost_balance = null;

    this.target = null;
  }
}
