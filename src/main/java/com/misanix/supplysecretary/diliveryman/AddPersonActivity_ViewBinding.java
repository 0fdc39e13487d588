/*
 * Fills the @BindView fields of an AddPersonActivity and later clears them. The constructor looks
 * up each id in source through the Finder and casts the view to the field's type; unbind nulls
 * every field and drops the target, so each object can be unbound once.
 */
package com.misanix.supplysecretary.diliveryman;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class AddPersonActivity_ViewBinding<T extends AddPersonActivity> implements Unbinder {
  protected T target;

  public AddPersonActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that message.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_bar_title = finder.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tv_bar_title'", TextView.class);
    target.tv_bar_right = finder.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    target.et_name = finder.findRequiredViewAsType(source, R.id.add_person_et_name, "field 'et_name'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.add_person_et_phone, "field 'et_phone'", EditText.class);
    target.et_acount = finder.findRequiredViewAsType(source, R.id.add_person_et_account, "field 'et_acount'", EditText.class);
    target.et_pass = finder.findRequiredViewAsType(source, R.id.add_person_et_pass, "field 'et_pass'", EditText.class);
    target.et_send_address = finder.findRequiredViewAsType(source, R.id.add_person_et_send_address, "field 'et_send_address'", TextView.class);
    target.et_remark = finder.findRequiredViewAsType(source, R.id.add_person_et_remark, "field 'et_remark'", EditText.class);
    target.cb_used = finder.findRequiredViewAsType(source, R.id.add_person_cb_used, "field 'cb_used'", CheckBox.class);
    target.tv_sure = finder.findRequiredViewAsType(source, R.id.add_person_tv_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_bar_title = null;
    target.tv_bar_right = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_acount = null;
    target.et_pass = null;
    target.et_send_address = null;
    target.et_remark = null;
    target.cb_used = null;
    target.tv_sure = null;

    this.target = null;
  }
}
