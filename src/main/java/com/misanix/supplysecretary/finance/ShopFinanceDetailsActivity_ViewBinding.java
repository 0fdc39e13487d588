/*
 * Assigns every @BindView field of ShopFinanceDetailsActivity from the source view tree and clears
 * them again on unbind. Each lookup goes through Finder.findRequiredViewAsType, which fails when
 * the id is missing or the view has another type. The layout therefore has to contain all twelve
 * ids. unbind nulls the same fields and then drops the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.misanix.supplysecretary.finance;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShopFinanceDetailsActivity_ViewBinding<T extends ShopFinanceDetailsActivity> implements Unbinder {
  /**
   * Set from construction until unbind; a null value marks a binding that has already been
   * cleared.
   */
  protected T target;

  public ShopFinanceDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string names the field in the error raised when R.id.dui_zhang_id is absent or is
    // not a TextView.
    target.tv_dui_zhang_id = finder.findRequiredViewAsType(source, R.id.dui_zhang_id, "field 'tv_dui_zhang_id'", TextView.class);
    target.tv_dui_zhang_time = finder.findRequiredViewAsType(source, R.id.dui_zhang_time, "field 'tv_dui_zhang_time'", TextView.class);
    target.tv_dui_zhang_start_time = finder.findRequiredViewAsType(source, R.id.dui_zhang_start_time, "field 'tv_dui_zhang_start_time'", TextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.dui_zhang_mylistview, "field 'listView'", XRecyclerView.class);
    target.tv_should_balance_account = finder.findRequiredViewAsType(source, R.id.tv_should_balance_account, "field 'tv_should_balance_account'", TextView.class);
    target.tv_uncost_balance = finder.findRequiredViewAsType(source, R.id.tv_uncost_balance, "field 'tv_uncost_balance'", TextView.class);
    target.tv_cost_balance = finder.findRequiredViewAsType(source, R.id.tv_cost_balance, "field 'tv_cost_balance'", TextView.class);
    target.tv_payType = finder.findRequiredViewAsType(source, R.id.tv_payType, "field 'tv_payType'", TextView.class);
    target.tv_should_balance_text = finder.findRequiredViewAsType(source, R.id.tv_should_balance_text, "field 'tv_should_balance_text'", TextView.class);
    target.tv_uncost_balance_text = finder.findRequiredViewAsType(source, R.id.tv_uncost_balance_text, "field 'tv_uncost_balance_text'", TextView.class);
    target.tv_cost_balance_text = finder.findRequiredViewAsType(source, R.id.tv_cost_balance_text, "field 'tv_cost_balance_text'", TextView.class);
    target.tv_type_text = finder.findRequiredViewAsType(source, R.id.tv_type_text, "field 'tv_type_text'", TextView.class);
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
    target.tv_cost_balance = null;
    target.tv_payType = null;
    target.tv_should_balance_text = null;
    target.tv_uncost_balance_text = null;
    target.tv_cost_balance_text = null;
    target.tv_type_text = null;

    // Clearing the target last is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
