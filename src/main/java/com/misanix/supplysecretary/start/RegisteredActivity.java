package com.misanix.supplysecretary.start;

import android.os.Bundle;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.base.CommonSetNewPasswordActivity;
import com.misanix.supplysecretary.start.presenter.IStartPresenter;
import com.misanix.supplysecretary.start.presenter.StartPresenterImpl;
import com.misanix.supplysecretary.start.view.IRegisterView;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration step two: the phone checked by SendSmsActivity (extra "phone") becomes the user
 * name; the user sets the login password and the account is registered.
 */
public class RegisteredActivity extends CommonSetNewPasswordActivity implements IRegisterView {

    String phoneNum;
    private IStartPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setIsCanFinish(this, true);
        // Null when the extra is missing.
        phoneNum = getIntent().getStringExtra("phone");
        presenter = new StartPresenterImpl(this);
    }

    @Override
    public String setTitle() {
        return "设置登录密码";
    }

    @Override
    public void doEnsure() {
        String psd = getNewPassword();
        String surePsd = getEnsurePassword();
        // Same rule as the other password screens: 6 to 12 characters, both entries equal.
        if (psd.length() < 6 || psd.length() > 12) {
            showToast("密码应为6-12位");
        } else if (!psd.equals(surePsd)) {
            showToast("两次输入的密码不一致");
        } else {
            Map<String, Object> parames = new HashMap<>();
            // The phone number goes in as both UserName and Mobile. The password is passed to
            // doRegister apart from this map.
            parames.put("UserName", phoneNum);
            parames.put("Mobile", phoneNum);
            presenter.doRegister(parames, psd);
        }
    }

    @Override
    public void onRegisterSuccess(Object object) {
        ToastUtils.show(this, "注册成功，请登录");
        // After success the login screen opens and this screen closes, so back does not return
        // here.
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onRegisterFail(String msg) {
        ToastUtils.show(this, msg);
    }
}
