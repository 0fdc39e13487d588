/*
 * Final step of the password reset. It takes the phone number from the "phone" extra, checks the
 * new password entered in the base class's fields, and asks the start presenter to set it. On
 * success it drops the stored login, the push alias and the saved tags, opens LoginActivity and
 * closes itself. On failure it shows the server's message.
 */
package com.misanix.supplysecretary.user;

import android.os.Bundle;

import com.commonslibrary.commons.utils.ToastUtils;
import com.geekandroid.sdk.jpushlibrary.push.impl.JPushImpl;
import com.misanix.supplysecretary.base.CommonSetNewPasswordActivity;
import com.misanix.supplysecretary.start.LoginActivity;
import com.misanix.supplysecretary.start.presenter.IStartPresenter;
import com.misanix.supplysecretary.start.presenter.StartPresenterImpl;
import com.misanix.supplysecretary.start.view.IForgetPassWordView;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.PreferencesUtils;

public class SetPasswordActivity extends CommonSetNewPasswordActivity implements IForgetPassWordView {

    String phoneNum;
    private IStartPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
    }

    @Override
    public String setTitle() {
        return "重置登录密码";
    }

    private void initData() {
        setIsCanFinish(this, true);
        // Null if the screen is started without the "phone" extra; it is passed to doSetPass
        // unchanged.
        phoneNum = getIntent().getStringExtra("phone");
        presenter = new StartPresenterImpl(this);
    }

    @Override
    public void doEnsure() {
        judgeInputIsLegal();
    }


    private void judgeInputIsLegal() {
        String password = getNewPassword();
        String ensurePassword = getEnsurePassword();
        // Length must be 6 to 12 inclusive and is checked before the match test, so "abc" reports
        // the length message whatever the confirmation holds.
        if (password.length() < 6 || password.length() > 12) {
            showToast("密码应为6-12位");
        } else if (!password.equals(ensurePassword)) {
            showToast("两次输入的密码不一致");
        } else {
            presenter.doSetPass(phoneNum, password);
        }
    }


    @Override
    public void onSetPassSuccess() {
        ToastUtils.show(this, "重置成功");
        // Finishes the code verification screen if its static reference is set, so going back does
        // not return to it.
        if (ResetPassActivity.instance != null) {
            ResetPassActivity.instance.finish();
        }
        LocalCacheUtils.getInstance().clearUserInfo();
        // Resets the push alias to empty and blanks the saved alias and tag preferences below, so
        // the next login starts without the old user's values.
        JPushImpl.getInstance().setAliasAndTags("", null, null);
        startActivity(LoginActivity.class);
        PreferencesUtils.putString(SetPasswordActivity.this, "jpushAlias", "");
        PreferencesUtils.putString(SetPasswordActivity.this, "jpushTag", "");
        LocalCacheUtils.getInstance().clearUserInfo();
        SetPasswordActivity.this.finish();
        finish();


    }

    @Override
    public void onSetPassFail(String err) {
        ToastUtils.show(this, err);
    }

}
