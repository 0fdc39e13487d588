/*
 * Lets a logged-in user change the login password. The inherited screen supplies the three inputs
 * and calls doAlter, which checks the new password locally before SetPresenterImpl sends the old
 * and new passwords. On success, the cached user data and push alias and tags are cleared, the
 * login screen is opened and this activity finishes. On failure, the server's message is shown as
 * a toast.
 */
package com.misanix.supplysecretary.user;

import android.os.Bundle;

import com.commonslibrary.commons.utils.ToastUtils;
import com.geekandroid.sdk.jpushlibrary.push.impl.JPushImpl;
import com.misanix.supplysecretary.base.CommonAlterPasswordActivity;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.start.LoginActivity;
import com.misanix.supplysecretary.user.presenter.ISetPresenter;
import com.misanix.supplysecretary.user.presenter.SetPresenterImpl;
import com.misanix.supplysecretary.user.view.IAlterPassView;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.PreferencesUtils;

public class AlterPassActivity extends CommonAlterPasswordActivity implements IAlterPassView {


    ISetPresenter presenter;
    private int flag = 273;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate so the view it receives is a fully created activity.
        presenter = new SetPresenterImpl(this);
    }

    @Override
    public void doAlter() {
        ensureAlterPassword();
    }

    @Override
    public String setTitle() {
        return "修改登录密码";
    }


    private void ensureAlterPassword() {
           judgeInputIsLegal();
    }

    private void judgeInputIsLegal() {
        final String oldPass = getCurrentPassword();
        final String newPass = getNewPassword();
        String ensurePass = getEnsurePassword();

        // The length check comes first: 6 to 12 characters inclusive, so 5 or 13 characters are
        // rejected. The old password is not checked locally.
        if (newPass.length() < 6 || newPass.length() > 12) {
            showToast("密码应为6-12位");
            return;
        }

        // This check runs only when the length is valid, and equals compares case-sensitively.
        if (!newPass.equals(ensurePass)) {

            showToast("两次密码不一致，请重新输入");
            return;
        }

        presenter.doChangeLoginPass(oldPass, newPass);


    }

    @Override
    public void onChangeLoginPassSucess(NetResultObjBean entity) {

        ToastUtils.show(this, "修改成功");
        LocalCacheUtils.getInstance().clearUserInfo();
        // The push alias is reset to empty and the tags to null, matching the jpushAlias and
        // jpushTag preferences cleared below.
        JPushImpl.getInstance().setAliasAndTags("", null, null);
        startActivity(LoginActivity.class);
        PreferencesUtils.putString(AlterPassActivity.this, "jpushAlias", "");
        PreferencesUtils.putString(AlterPassActivity.this, "jpushTag", "");
        LocalCacheUtils.getInstance().clearUserInfo();
        // Finishing keeps the back button from returning to this screen after logout.
        finish();


    }

    @Override
    public void onChangeLoginPassFailed(String err) {
        ToastUtils.show(this,err);

    }
}
