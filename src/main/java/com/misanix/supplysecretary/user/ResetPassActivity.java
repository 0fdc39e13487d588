/*
 * Verifies a phone number by SMS code before the password reset screen opens. The base class
 * supplies the phone and code inputs and calls sendSms and doEnsure. Each of those checks the
 * input locally, then hands the phone number to the start presenter, whose results come back
 * through the ISendSmsView callbacks. A sent code starts the resend countdown, and a verified code
 * opens ResetPasswordActivity with the number kept from the last check.
 */
package com.misanix.supplysecretary.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.commonslibrary.commons.utils.ToastUtils;
import com.commonslibrary.commons.utils.ValidatorUtils;
import com.misanix.supplysecretary.base.CommonSendSmsActivity;
import com.misanix.supplysecretary.start.ResetPasswordActivity;
import com.misanix.supplysecretary.start.presenter.IStartPresenter;
import com.misanix.supplysecretary.start.presenter.StartPresenterImpl;
import com.misanix.supplysecretary.start.view.ISendSmsView;

public class ResetPassActivity extends CommonSendSmsActivity implements ISendSmsView {
    String phoneNumber;
    private IStartPresenter presenter;
    public static ResetPassActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because sendSms and doEnsure both call into it, and each can only run after
        // onCreate.
        presenter = new StartPresenterImpl(this);
    }

    @Override
    public void sendSms() {
        judgeInputIsLegal();
    }

    @Override
    public void doEnsure() {
        String s = getCheckNum();
        if (TextUtils.isEmpty(s)) {
            showToast("请输入验证码");
        } else {
            // Kept in the field so onCheckCodeSuccess passes the same number that was verified to
            // the next screen.
            phoneNumber = getPhoneNumber();
            if (ValidatorUtils.isMobilePhone(phoneNumber)) {
                presenter.doCheckCode(phoneNumber, getCheckNum());
            } else {
                showToast("请输入正确的手机号");
            }
        }
    }

    @Override
    public String setTitle() {
        return "重置登录密码";
    }

    private void judgeInputIsLegal() {
        phoneNumber = getPhoneNumber();
        if (ValidatorUtils.isMobilePhone(phoneNumber)) {
            // The second argument is passed through as the fixed value 7.
            presenter.doSendSms(phoneNumber, 7);
        } else {
            showToast("请输入正确的手机号");
        }
    }


    @Override
    public void onSendSmsSuccess() {
        // The countdown begins only after the presenter reports the send succeeded, so a failed
        // request does not start it.
        beginCount();
        ToastUtils.show(this, "验证码已发送，请注意查收");
    }

    @Override
    public void onSendCodeFail(String err) {
        ToastUtils.show(this, err);
    }

    @Override
    public void onCheckCodeSuccess() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.putExtra("phone", phoneNumber);
        startActivity(intent);
    }

    @Override
    public void onCheckCodeFail(String err) {
        ToastUtils.show(this, err);
    }

}
