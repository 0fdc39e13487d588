/*
 * Looks up the amount input, balance text and submit button by id and stores them in
 * TiXianActivity's fields, which initView and initListener then use. unbind nulls all three fields
 * and the stored target, and a second unbind throws IllegalStateException.
 */
package com.misanix.supplysecretary.user;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class TiXianActivity_ViewBinding<T extends TiXianActivity> implements Unbinder{
  protected T target;

  public TiXianActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or the view is not of the given class.
    target.et_money = finder.findRequiredViewAsType(source, R.id.ti_xian_money, "field 'et_money'", EditText.class);
    target.tv_yue = finder.findRequiredViewAsType(source, R.id.ti_xian_yue, "field 'tv_yue'", TextView.class);
    target.bt_ti_xian = finder.findRequiredViewAsType(source, R.id.ti_xian_button, "field 'bt_ti_xian'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_money = null;
    target.tv_yue = null;
    target.bt_ti_xian = null;

    this.target = null;
  }
}
