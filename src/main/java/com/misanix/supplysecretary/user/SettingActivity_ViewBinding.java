/*
 * Fills SettingActivity's six view fields by looking up each layout id in the source through
 * Finder, with a type check, and sets them back to null on unbind.
 */
package com.misanix.supplysecretary.user;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

/**
 * <p>
 * Description :设置界面
 */

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;

    /**
     * Every id must exist in the source with the expected widget type; the quoted field
     * description names the field in the error raised when one does not.
     */
    public SettingActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.setting_update_pass = finder.findRequiredViewAsType(source, R.id.setting_rel_update_password, "field 'setting_update_pass'", RelativeLayout.class);
        target.setting_cb_xiao_xi = finder.findRequiredViewAsType(source, R.id.setting_cb_xiao_xi_ti_xing, "field 'setting_cb_xiao_xi'", CheckBox.class);
        target.setting_rel_guan_yu = finder.findRequiredViewAsType(source, R.id.setting_rel_about, "field 'setting_rel_guan_yu'", RelativeLayout.class);
        target.setting_update_pay_pass = finder.findRequiredViewAsType(source, R.id.setting_rel_update_pay_password, "field 'setting_update_pay_pass'", RelativeLayout.class);//修改支付密码
        target.setting_update_pay_pass_text = finder.findRequiredViewAsType(source, R.id.setting_tv_update_pay_password, "field 'setting_update_pay_pass_text'", TextView.class);
        target.setting_cb_pay_pass = finder.findRequiredViewAsType(source, R.id.setting_cb_pay_password, "field 'setting_cb_pay_pass'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one ends by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to its views.
        target.setting_update_pass = null;
        target.setting_cb_xiao_xi = null;
        target.setting_rel_guan_yu = null;
        target.setting_update_pay_pass = null;
        target.setting_update_pay_pass_text = null;
        target.setting_cb_pay_pass = null;
        this.target = null;
    }
}
