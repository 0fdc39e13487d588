/*
 * Fills and clears the bound views of ComplainDetailActvitity. The constructor looks up each of
 * the fifteen ids in source through the Finder and stores the view in the matching field of the
 * target. unbind sets the same fields back to null and drops the target. The target field also
 * serves as the flag that the bindings are live, so a binding can be unbound only once.
 */
package com.misanix.supplysecretary.complain;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.view.MyListView;

public class ComplainDetailActvitity_ViewBinding<T extends ComplainDetailActvitity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  public ComplainDetailActvitity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // is not of the given class. A layout missing any of these ids therefore stops binding at that
    // point.
    target.tv_tousuRen_name = finder.findRequiredViewAsType(source, R.id.tv_tousuRen_name, "field 'tv_tousuRen_name'", TextView.class);
    target.tv_tousu_phonenum = finder.findRequiredViewAsType(source, R.id.tv_tousu_phonenum, "field 'tv_tousu_phonenum'", TextView.class);
    target.oder_complain_state = finder.findRequiredViewAsType(source, R.id.oder_complain_state, "field 'oder_complain_state'", TextView.class);
    target.tv_orderx_xiadan__time = finder.findRequiredViewAsType(source, R.id.tv_orderx_xiadan__time, "field 'tv_orderx_xiadan__time'", TextView.class);
    target.tv_order_state = finder.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_compalin_type = finder.findRequiredViewAsType(source, R.id.tv_compalin_type, "field 'tv_compalin_type'", TextView.class);
    target.tv_compalin_note = finder.findRequiredViewAsType(source, R.id.tv_compalin_note, "field 'tv_compalin_note'", TextView.class);
    target.tv_order_id = finder.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_hedan_time = finder.findRequiredViewAsType(source, R.id.tv_order_hedan_time, "field 'tv_order_hedan_time'", TextView.class);
    target.tv_order_cancle_time = finder.findRequiredViewAsType(source, R.id.tv_order_cancle_time, "field 'tv_order_cancle_time'", TextView.class);
    // Looked up as MyListView, so the layout must declare that class for this id.
    target.mylistview_complain = finder.findRequiredViewAsType(source, R.id.mylistview_complain, "field 'mylistview_complain'", MyListView.class);
    target.tv_order_sum_price = finder.findRequiredViewAsType(source, R.id.tv_order_sum_price, "field 'tv_order_sum_price'", TextView.class);
    target.tv_order_min_price = finder.findRequiredViewAsType(source, R.id.tv_order_min_price, "field 'tv_order_min_price'", TextView.class);
    target.item_order_details_price_actual = finder.findRequiredViewAsType(source, R.id.item_order_details_price_actual, "field 'item_order_details_price_actual'", TextView.class);
    target.order_btn_contact_shop = finder.findRequiredViewAsType(source, R.id.order_btn_contact_shop, "field 'order_btn_contact_shop'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the target's references to its views; code in the activity that reads these fields
    // afterwards gets null.
    target.tv_tousuRen_name = null;
    target.tv_tousu_phonenum = null;
    target.oder_complain_state = null;
    target.tv_orderx_xiadan__time = null;
    target.tv_order_state = null;
    target.tv_compalin_type = null;
    target.tv_compalin_note = null;
    target.tv_order_id = null;
    target.tv_order_hedan_time = null;
    target.tv_order_cancle_time = null;
    target.mylistview_complain = null;
    target.tv_order_sum_price = null;
    target.tv_order_min_price = null;
    target.item_order_details_price_actual = null;
    target.order_btn_contact_shop = null;

    // Marks this binding as cleared for the check above.
    this.target = null;
  }
}
