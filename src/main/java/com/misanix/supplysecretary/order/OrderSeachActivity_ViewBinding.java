/*
 * Finds the seven search views in source and assigns them to the activity's fields, each checked
 * against its expected class. No listeners are added here, since the activity registers itself in
 * initListener. unbind nulls the fields and target and throws IllegalStateException if called a
 * second time.
 */
package com.misanix.supplysecretary.order;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class OrderSeachActivity_ViewBinding<T extends OrderSeachActivity> implements Unbinder {
	protected T target;

	public OrderSeachActivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// findRequiredViewAsType fails when the id is missing or the view has a different class,
		// and the description names the field in that error.
		target.edit_ordernumber = finder.findRequiredViewAsType(source, R.id.p2_ordernumber_search, "field 'edit_ordernumber'", EditText.class);
		target.text_starttime = finder.findRequiredViewAsType(source, R.id.p2_starttime_search, "field 'text_starttime'", TextView.class);
		target.text_endtime = finder.findRequiredViewAsType(source, R.id.p2_endtime_search, "field 'text_endtime'", TextView.class);
		target.text_PayState = finder.findRequiredViewAsType(source, R.id.p2_order_pay_state, "field 'text_PayState'", TextView.class);
		target.text_OrderState = finder.findRequiredViewAsType(source, R.id.p2_order_state, "field 'text_OrderState'", TextView.class);
		target.text_user_name = finder.findRequiredViewAsType(source, R.id.p2_order_user_name, "field 'text_user_name'", TextView.class);
		target.btn_Ok = finder.findRequiredViewAsType(source, R.id.p2_btn_search_ok, "field 'btn_Ok'", Button.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// target is null only after an earlier unbind, so this blocks clearing the bindings twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.edit_ordernumber = null;
		target.text_starttime = null;
		target.text_endtime = null;
		target.text_PayState = null;
		target.text_OrderState = null;
		target.text_user_name = null;
		target.btn_Ok = null;

		this.target = null;
	}
}
