/*
 * Registration entry screen. sendSms checks the phone format and then asks the presenter to send a
 * code. doEnsure requires a non-empty code and asks the presenter to check it. Presenter callbacks
 * report each outcome: a successful check opens RegisteredActivity with the phone number, and
 * failures show the error text.
 */
package com.misanix.supplysecretary.start;

import android.os.Bundle;
import android.text.TextUtils;

import com.commonslibrary.commons.utils.ToastUtils;
import com.commonslibrary.commons.utils.ValidatorUtils;
import com.misanix.supplysecretary.base.CommonSendSmsActivity;
import com.misanix.supplysecretary.start.presenter.IStartPresenter;
import com.misanix.supplysecretary.start.presenter.StartPresenterImpl;
import com.misanix.supplysecretary.start.view.ISendSmsView;

public class SendSmsActivity extends CommonSendSmsActivity implements ISendSmsView {
    private IStartPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new StartPresenterImpl(this);
    }

    @Override
    public void sendSms() {
        // Nothing is sent when the phone number fails ValidatorUtils.isMobilePhone. Only a toast
        // appears.
        judgeInputIsLegal();
    }

    @Override
    public void doEnsure() {
        String code = getCheckNum();
        // TextUtils.isEmpty treats both null and "" as missing, so neither reaches the presenter.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else {
            presenter.doCheckCode(getPhoneNumber(), getCheckNum());
        }
    }

    @Override
    public String setTitle() {
        return "快速注册";
    }

    private void judgeInputIsLegal() {
        if (!ValidatorUtils.isMobilePhone(getPhoneNumber())) {
            showToast("请输入正确的手机号");
        } else {
            presenter.doSendSms(getPhoneNumber(), 0);
        }
    }

    @Override
    public void onSendSmsSuccess() {
        // beginCount runs only after the send succeeds, so a failed send leaves it unstarted.
        beginCount();
        ToastUtils.show(this, "验证码已发送，请注意查收");
    }

    //sendfail
    @Override
    public void onSendCodeFail(String err) {
        ToastUtils.show(this, err);
    }

    //codecheck
    @Override
    public void onCheckCodeSuccess() {
        Bundle bundle = new Bundle();
        // The number is passed under the key "phone" to RegisteredActivity.
        bundle.putString("phone", getPhoneNumber());
        startActivity(RegisteredActivity.class, bundle);
    }

    @Override
    public void onCheckCodeFail(String err) {
        ToastUtils.show(this, err);
    }
}
