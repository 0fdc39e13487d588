/*
 * Assigns LoginActivity's five bound view fields by looking up required views by id; the
 * tv_unremeber_pass field is filled from the tv_forget_password view. unbind sets those fields and
 * the stored target to null, and a second call throws IllegalStateException because the target is
 * already null.
 */
package com.misanix.supplysecretary.start;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the view is missing or not of the stated type, and names the field in
    // its message.
    target.et_user = finder.findRequiredViewAsType(source, R.id.edit_username, "field 'et_user'", EditText.class);
    target.et_pass = finder.findRequiredViewAsType(source, R.id.edit_password, "field 'et_pass'", EditText.class);
    target.tv_login = finder.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_unremeber_pass = finder.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tv_unremeber_pass'", TextView.class);
    target.tv_registered = finder.findRequiredViewAsType(source, R.id.tv_registered, "field 'tv_registered'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_user = null;
    target.et_pass = null;
    target.tv_login = null;
    target.tv_unremeber_pass = null;
    target.tv_registered = null;

    this.target = null;
  }
}
