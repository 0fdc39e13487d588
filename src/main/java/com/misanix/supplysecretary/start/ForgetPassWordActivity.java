/*
 * Forgot-password screen built on the shared SMS screen: it validates the phone number, asks the
 * presenter to send a code, then checks the entered code and, on success, opens the reset screen.
 * The presenter reports back through the ISendSmsView callbacks. The phone number saved in the
 * field when the check is sent is the one passed on to the reset screen.
 */
package com.misanix.supplysecretary.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.commonslibrary.commons.utils.ToastUtils;
import com.commonslibrary.commons.utils.ValidatorUtils;
import com.misanix.supplysecretary.base.CommonSendSmsActivity;
import com.misanix.supplysecretary.start.presenter.IStartPresenter;
import com.misanix.supplysecretary.start.presenter.StartPresenterImpl;
import com.misanix.supplysecretary.start.view.ISendSmsView;

public class ForgetPassWordActivity extends CommonSendSmsActivity implements ISendSmsView {
    private IStartPresenter presenter;
    /**
     * Set on each send and each confirm, and read later in onCheckCodeSuccess.
     */
    String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity as its view for the callbacks below.
        presenter = new StartPresenterImpl(this);
    }

    @Override
    public void sendSms() {
        judgeInputIsLegal();
    }

    @Override
    public void doEnsure() {
        // The code is checked before the phone, so an empty code shows its own message even when
        // the number is also invalid.
        String checkNum = getCheckNum();
        if(TextUtils.isEmpty(checkNum)) {
            showToast("请输入验证码");
        } else {
            phoneNumber = getPhoneNumber();
            if(ValidatorUtils.isMobilePhone(phoneNumber)) {
                presenter.doCheckCode(phoneNumber, getCheckNum());
            } else {
                showToast("请输入正确的手机号");
            }
        }
    }

    @Override
    public String setTitle() {
        return "忘记密码";
    }

    private void judgeInputIsLegal() {
        phoneNumber = getPhoneNumber();
        if(ValidatorUtils.isMobilePhone(phoneNumber)) {
            // Sends only when the number passes ValidatorUtils.isMobilePhone.
            presenter.doSendSms(phoneNumber, 7);
        } else {
            showToast("请输入正确的手机号");
        }
    }

    @Override
    public void onSendSmsSuccess() {
        // The countdown starts only after the presenter confirms the send.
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
        // Passes the number saved in doEnsure as the "phone" extra.
        intent.putExtra("phone", phoneNumber);
        startActivity(intent);
    }

    @Override
    public void onCheckCodeFail(String err) {
        ToastUtils.show(this, err);
    }
}
