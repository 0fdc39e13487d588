/*
 * Takes a username and password, asks the presenter to log in, and reacts through the ILoginView
 * callbacks. While a login request runs, the login and forgot-password buttons are not clickable;
 * both callbacks make them clickable again and close the loading dialog. On success, the user data
 * is cached, push is set up and the home screen replaces this one. On failure, a dialog or a toast
 * is shown.
 */
package com.misanix.supplysecretary.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.start.presenter.StartPresenterImpl;
import com.misanix.supplysecretary.start.view.ILoginView;
import com.misanix.supplysecretary.user.bean.UserInfoBean;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.PreferencesUtils;
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.view.PayDialog;

import qiu.niorgai.StatusBarCompat;

public class LoginActivity extends GBaseActivity implements View.OnClickListener, ILoginView {
    @BindView(R.id.tv_forget_password)
    TextView tv_unremeber_pass;
    @BindView(R.id.tv_registered)
    TextView tv_registered;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.edit_password)
    EditText et_pass;
    @BindView(R.id.edit_username)
    EditText et_user;

    /**
     * Created in onCreate with this activity as its view, so doLogin reports back through
     * onLoginSuccess or onLoginFailed.
     */
    StartPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        hideKeyboardByLayout(findViewById(R.id.relativeLayout));
        tv_unremeber_pass.setOnClickListener(this);
        tv_registered.setClickable(true);
        tv_registered.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        presenter = new StartPresenterImpl(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every start, not only on creation.
        StatusBarCompat.translucentStatusBar(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onLoginSuccess(UserInfoBean infoBean) {
        presenter.closeLoadingDialog();
        tv_login.setClickable(true);
        tv_unremeber_pass.setClickable(true);
        // When the incoming user id differs from the cached one, all stored preferences and the
        // in-memory session are cleared before the new info is saved.
        if (!TextUtils.equals(LocalCacheUtils.getInstance().getUserId(), infoBean.getTUserID())) {
            LocalCacheUtils.getInstance().clearAllSPData();
        }
        // The alias is written to preferences and the user info saved before setJpush runs.
        PreferencesUtils.putString(LoginActivity.this, "jpushAlias", infoBean.getJPushAlias());
        LocalCacheUtils.getInstance().saveUserInfo(infoBean);
        // A separate presenter with no view is used only to call setJpush.
        StartPresenterImpl presenter = new StartPresenterImpl(null);
        presenter.setJpush(this);
        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so pressing back from home does
        // not return here.
        finish();
    }

    @Override
    public void onLoginFailed(String err, int status) {
        tv_unremeber_pass.setClickable(true);
        tv_login.setClickable(true);
        presenter.closeLoadingDialog();
        // Status 108 opens the dialog that offers password recovery; every other status shows err
        // as a toast.
        if (status == 108) {
            showDialog();
        } else
            ToastUtils.show(this, err);
    }


    private void showDialog() {
        final PayDialog builder = new PayDialog(this, R.style.dialog);
        View payWayDialogView = View.inflate(this, R.layout.dialog_close_payword, null);
        TextView tv_cancel = (TextView) payWayDialogView.findViewById(R.id.tv_cancel);
        TextView tv_message = (TextView) payWayDialogView.findViewById(R.id.dialog_content);
        TextView tv_sure = (TextView) payWayDialogView.findViewById(R.id.tv_sure);
        tv_message.setText("登录密码错误，请重新输入！");
        tv_cancel.setText("找回密码");
        tv_sure.setText("继续输入");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                Intent intent = new Intent(LoginActivity.this, ForgetPassWordActivity.class);
                // The same "type" extra of 0 is sent by the forgot-password button in onClick.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.setContentView(payWayDialogView);
        // Touches outside the dialog do not close it.
        builder.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        int width = DeviceUtils.getScreenWidth(LoginActivity.this);
        // The dialog width is 80% of the screen width, truncated; on a screen 1080 px wide that is
        // 864.
        lp.width = (int) (width * 0.8);
        builder.getWindow().setAttributes(lp);
        builder.show();
        tv_unremeber_pass.setClickable(true);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the three handled ids are the views given this
        // listener in onCreate.
        switch (view.getId()) {
            case R.id.tv_login:
                // Both fields are trimmed, so input made only of spaces counts as empty and is
                // rejected.
                String userName = et_user.getText().toString().trim();
                String passWord = et_pass.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.show(this, "用户名不能为空");
                    et_user.requestFocus();
                } else if (TextUtils.isEmpty(passWord)) {
                    ToastUtil.show(this, "密码不能为空");
                    et_pass.requestFocus();
                } else {
                    // The buttons are disabled only after a request is sent, and the callbacks
                    // re-enable them; validation failures leave them clickable.
                    presenter.doLogin(userName, passWord);
                    presenter.openLoadingDialog(this);
                    tv_login.setClickable(false);
                    tv_unremeber_pass.setClickable(false);
                }
                break;

            case R.id.tv_forget_password:
                Intent intent = new Intent(this, ForgetPassWordActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.tv_registered:
                startActivity(SendSmsActivity.class);
                break;
            default:
                break;

        }
    }
}
