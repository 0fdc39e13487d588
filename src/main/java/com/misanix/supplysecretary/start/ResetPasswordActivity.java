/*
 * Sets a new password for the phone number passed in the "phone" extra. doEnsure checks the two
 * entries, and only a valid pair reaches presenter.doSetPass. On success it opens LoginActivity
 * and closes this screen. On failure it shows the error text.
 */
package com.misanix.supplysecretary.start;

import android.os.Bundle;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.base.CommonSetNewPasswordActivity;
import com.misanix.supplysecretary.start.presenter.IStartPresenter;
import com.misanix.supplysecretary.start.presenter.StartPresenterImpl;
import com.misanix.supplysecretary.start.view.IForgetPassWordView;

public class ResetPasswordActivity extends CommonSetNewPasswordActivity implements IForgetPassWordView {

    String phoneNum;
    private IStartPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public String setTitle() {
        return "忘记密码";
    }

    private void initData() {
        setIsCanFinish(this, true);
        // This is the same "phone" key that SendSmsActivity puts in its bundle. If the extra is
        // absent, the value is null and is passed to doSetPass unchanged.
        phoneNum = getIntent().getStringExtra("phone");
        presenter = new StartPresenterImpl(this);
    }

    @Override
    public void doEnsure() {
            judgeInputIsLegal();
    }
    private void judgeInputIsLegal() {
        String psd = getNewPassword();
        String surePsd = getEnsurePassword();
        // Length is checked before the match, so a 5-character password fails here even if both
        // entries agree. 6 and 12 characters pass, and 13 fails.
        if (psd.length() < 6 || psd.length() > 12) {
            showToast("密码应为6-12位");
        } else if (!psd.equals(surePsd)) {
            showToast("两次输入的密码不一致");
        } else {
            presenter.doSetPass(phoneNum, psd);
        }
    }

    @Override
    public void onSetPassSuccess() {
        ToastUtils.show(this,"新密码设置成功");
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onSetPassFail(String err) {
        ToastUtils.show(this,err);
    }
}
