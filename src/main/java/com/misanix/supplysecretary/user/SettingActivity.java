/*
 * Settings screen that lets the user switch message push and the payment-password check, change
 * the login password, set or change a payment password, and open the about page. Each action goes
 * from a listener or dialog button through a local validator or helper to the ISetPresenter. The
 * result comes back through the ISettingView, IAlterPassView or IRsetPayPassWordView callbacks
 * below. The flags IsReceiveMSG, IsCheckPayPass and IsSetPayPass, kept through PreferencesUtils,
 * carry state between launches: initView reads them, and the listeners and success callbacks write
 * them. Two of the dialogs are held in fields so that their success callbacks can close them.
 */
package com.misanix.supplysecretary.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.geekandroid.sdk.jpushlibrary.push.impl.JPushImpl;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.BaseActivity;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.user.presenter.ISetPresenter;
import com.misanix.supplysecretary.user.presenter.SetPresenterImpl;
import com.misanix.supplysecretary.user.view.IAlterPassView;
import com.misanix.supplysecretary.user.view.IRsetPayPassWordView;
import com.misanix.supplysecretary.user.view.ISettingView;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.PreferencesUtils;
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.util.ToolAlert;

/**
 * Description :设置界面
 */

public class SettingActivity extends BaseActivity implements ISettingView, IAlterPassView, IRsetPayPassWordView {

    @BindView(R.id.setting_rel_update_password)
    RelativeLayout setting_update_pass;
    /**
     * Message-push switch; its state is written to IsReceiveMSG on every change.
     */
    @BindView(R.id.setting_cb_xiao_xi_ti_xing)
    CheckBox setting_cb_xiao_xi;

    @BindView(R.id.setting_rel_about)
    RelativeLayout setting_rel_guan_yu;

    //----------修改支付密码
    @BindView(R.id.setting_rel_update_pay_password)
    RelativeLayout setting_update_pay_pass;
    /**
     * Row label; initView and onSetPayPassSuccess set it to 设置支付密码 or 修改支付密码 depending on whether
     * a payment password exists.
     */
    @BindView(R.id.setting_tv_update_pay_password)
    TextView setting_update_pay_pass_text;
    /**
     * Payment-password check switch; turning it off goes through a confirmation dialog before any
     * request is sent.
     */
    @BindView(R.id.setting_cb_pay_password)
    CheckBox setting_cb_pay_pass;



    /**
     * Assigned right after super.onCreate; every server request on this screen goes through it,
     * and its results return through the view-interface callbacks of this class.
     */
    ISetPresenter presenter;

    /**
     * Passed as the second argument of setPayData and as the "on" type of setMSGData.
     */
    private static final int YES = 1;

    private static final int NO = -1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SetPresenterImpl(this);
    }

    @Override
    protected int getTitleType() {
        return 0;
    }

    @Override
    protected String getTitleName() {
        return "设置";
    }

    @Override
    protected void initListener() {
        setting_rel_guan_yu.setOnClickListener(this);
        setting_update_pass.setOnClickListener(this);
        setting_update_pay_pass.setOnClickListener(this);
        // Push is resumed or stopped locally and the server is told the new type, all before any
        // reply arrives.
        setting_cb_xiao_xi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // IsReceiveMSG is written at once, so the stored flag follows the box whatever the
                // server later answers.
                PreferencesUtils.putBoolean(SettingActivity.this, "IsReceiveMSG", isChecked);
                if (isChecked) {
                    JPushImpl.getInstance().resumePush();
                    LocalCacheUtils.getInstance().saveIsOpenJPush(true);
                    setMSGData(YES);
                } else {
                    JPushImpl.getInstance().stopPush();
                    LocalCacheUtils.getInstance().saveIsOpenJPush(false);
                    // The "off" type sent to the server is 0, not NO.
                    setMSGData(0);
                }
            }
        });
        setting_cb_pay_pass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Captured because inside the dialog's anonymous listeners "this" no longer refers
                // to this checkbox listener, and onCancel must reattach it.
                final CompoundButton.OnCheckedChangeListener self = this;
                if(isChecked ){
                    // Turning the check on needs no confirmation; request type 0 goes out at once.
                    setPayData(0,YES);
                }else{
                    // If the user picks 取消 or backs out, no request is sent and the checkbox is
                    // shown checked again.
                    AlertDialog dialog = new AlertDialog.Builder(SettingActivity.this)
                            .setTitle("关闭支付密码")
                            .setMessage("关闭交易支付密码，您的每笔支付交易资金将不再受密码保护，资金会面临被盗用的风险！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only this button sends the "off" request, type 1.
                                    setPayData(1, NO);
                                }
                            }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    // The listener is detached so that setChecked(true) does not
                                    // re-enter onCheckedChanged and send a type-0 request for the
                                    // restored state.
                                    setting_cb_pay_pass.setOnCheckedChangeListener(null);
                                    setting_cb_pay_pass.setChecked(true);
                                    setting_cb_pay_pass.setOnCheckedChangeListener(self);
                                }
                            }).create();
                    dialog.show();
                }
            }
        });

    }

    /**
     * The type goes to doSetReceiveMessage unchanged.
     */
    private void setMSGData(int type) {
        presenter.doSetReceiveMessage(type);
    }


    /**
     * Only type reaches the presenter: 0 turns the check on and 1 turns it off.
     */
    private void setPayData(int type,int checked) {
        presenter.doSetCheckPayPassWord(type);
    }


    @Override
    public int getView() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        iv_title_left.setVisibility(View.VISIBLE);
        // Both boxes are restored from stored flags, which default to false on first run.
        setting_cb_xiao_xi.setChecked(PreferencesUtils.getBoolean(this,"IsReceiveMSG",false));
        setting_cb_pay_pass.setChecked(PreferencesUtils.getBoolean(this,"IsCheckPayPass",false));
        // The same IsSetPayPass flag decides which dialog the row opens in onClick.
        if(PreferencesUtils.getBoolean(this,"IsSetPayPass",false)){
            setting_update_pay_pass_text.setText("修改支付密码");
        }else{
            setting_update_pay_pass_text.setText("设置支付密码");
        }

    }

    @Override
    public void onClick(View v) {
        // The pay row routes on IsSetPayPass. For example, with the flag false it opens the set
        // dialog; after onSetPayPassSuccess stores true, the next tap opens the change dialog.
        switch (v.getId()) {
            case R.id.setting_rel_update_pay_password:
                if(PreferencesUtils.getBoolean(this,"IsSetPayPass",false)){
                    showAlterPayDialog();
                }else{
                    showSetPayDialog();
                }
                break;
            case R.id.setting_rel_update_password:    //修改登录密码
                showDialog();
                break;
            case R.id.setting_rel_about:     //关于
                Intent i = new Intent(this, AboutActivity.class);
                startActivity(i);
                break;
        }
    }
    /**
     * Kept in fields so that onChangeLoginPassSucess and onAlterPayPassWordSuccess can close them.
     * The set-password dialog stays local.
     */
    AlertDialog dialog;
    AlertDialog update_pay_dialog;
    /**
     * Two-field dialog for a first payment password; fields are read only when 确认 is tapped.
     */
    private void showSetPayDialog(){
        View set_view = LayoutInflater.from(this).inflate(R.layout.dialog_setting_pay_layout, null);
        EditText et_login_pass = set_view.findViewById(R.id.et_login_pass);
        EditText et_pay_pass = set_view.findViewById(R.id.et_pay_pass);
        AlertDialog set_pay_dialog = new AlertDialog.Builder(this)
                .setTitle("设置支付密码")
                .setView(set_view)
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Values are trimmed, so input made only of spaces counts as empty in
                        // setPayPassWord.
                        setPayPassWord(et_login_pass.getText().toString().trim(),
                                et_pay_pass.getText().toString().trim());
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        set_pay_dialog.show();
        //让输入框可获得焦点并弹出软键盘
        set_pay_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //弹出软键盘和Dialog一起弹出
        set_pay_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
    /**
     * Reuses the login-password layout with the same three field ids, but stores the dialog in
     * update_pay_dialog and confirms through updatePayPassWord.
     */
    private void showAlterPayDialog(){
        View pay_view = LayoutInflater.from(this).inflate(R.layout.dialog_setting_layout, null);
        EditText et_pay_old_pass = pay_view.findViewById(R.id.et_old_pass);
        EditText et_pay_new_pass = pay_view.findViewById(R.id.et_new_pass);
        EditText et_pay_que_ren_new_pass = pay_view.findViewById(R.id.et_que_ren_new_pass);

         update_pay_dialog = new AlertDialog.Builder(this)
                .setTitle("修改支付密码")
                .setView(pay_view)
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Called with false before validation. 取消 and onAlterPayPassWordSuccess
                        // call it with true, so the flag separates the confirm path from the
                        // closing paths.
                        ToolAlert.closeDialogForSysButton(dialog, false);
                        updatePayPassWord(et_pay_old_pass.getText().toString().trim(),
                                et_pay_new_pass.getText().toString().trim(),
                                et_pay_que_ren_new_pass.getText().toString().trim(),(AlertDialog)dialog);
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToolAlert.closeDialogForSysButton(dialog, true);
                    }
                }).create();
        update_pay_dialog.show();
        //让输入框可获得焦点并弹出软键盘
        update_pay_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //弹出软键盘和Dialog一起弹出
        update_pay_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Login-password dialog with the same layout and flow as showAlterPayDialog; it confirms
     * through updatePassWord and is held in dialog.
     */
    private void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_setting_layout, null);
        EditText et_old_pass = view.findViewById(R.id.et_old_pass);
        EditText et_new_pass = view.findViewById(R.id.et_new_pass);
        EditText et_que_ren_new_pass = view.findViewById(R.id.et_que_ren_new_pass);

        dialog = new AlertDialog.Builder(this)
                .setTitle("修改密码")
                .setView(view)
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToolAlert.closeDialogForSysButton(dialog, false);
                        updatePassWord(et_old_pass.getText().toString().trim(),
                                et_new_pass.getText().toString().trim(),
                                et_que_ren_new_pass.getText().toString().trim(),(AlertDialog) dialog);
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToolAlert.closeDialogForSysButton(dialog, true);
                    }
                }).create();
        dialog.show();
        //让输入框可获得焦点并弹出软键盘
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //弹出软键盘和Dialog一起弹出
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * No request is sent unless all three fields are filled and the two new entries match. For
     * example, "abc", "123", "124" shows the mismatch toast. The old and new values go to
     * doAlterPassWord.
     */
    private void updatePayPassWord(String old, String newPass, String newPassWord, AlertDialog dialog) {
        if (TextUtils.isEmpty(old) || TextUtils.isEmpty(newPass) || TextUtils.isEmpty(newPassWord)) {
            ToastUtil.show(this, "请填写完整");
        } else {
            if (newPass.equals(newPassWord)) {
                presenter.doAlterPassWord(old,newPass);
            } else {
                ToastUtil.show(this, "两次输入的新密码不一样");
            }
        }
    }
   /**
    * Both entries must be non-empty and identical; only the second one is passed to
    * doSetPayPassWord.
    */
   private void setPayPassWord(String old, String newPass){
       if (TextUtils.isEmpty(old) || TextUtils.isEmpty(newPass)) {
           ToastUtil.show(this, "请填写完整");
       } else {
           if (old.equals(newPass)) {
               presenter.doSetPayPassWord(newPass);
           } else {
               ToastUtil.show(this, "两次输入密码不同，请重新输入");
           }
       }
   }

    /**
     * Same checks as updatePayPassWord, but the old and new values go to doChangeLoginPass.
     */
    private void updatePassWord(String old, String newPass, String newPassWord, AlertDialog dialog) {
        if (TextUtils.isEmpty(old) || TextUtils.isEmpty(newPass) || TextUtils.isEmpty(newPassWord)) {
            ToastUtil.show(this, "请填写完整");
        } else {
            if (newPass.equals(newPassWord)) {
                presenter.doChangeLoginPass(old, newPass);
            } else {
                ToastUtil.show(this, "两次输入的新密码不一样");
            }
        }
    }

    @Override
    public void onSetReceiveMessageSuccess(NetResultObjBean entity) {
        ToastUtil.show(this, "设置成功");
    }

    @Override
    public void onSetReceiveMessageFailed(String errorMessage) {

    }

    @Override
    public void onSetCheckPayPassWordSuccess(NetResultObjBean entity) {
        // IsCheckPayPass follows the box: on after the type-0 request, off after the type-1 one.
        PreferencesUtils.putBoolean(this,"IsCheckPayPass",setting_cb_pay_pass.isChecked());
        ToastUtil.show(this, "设置成功");
    }

    @Override
    public void onSetCheckPayPassWordFailed(String errorMessage) {

    }

    //修改登录密码
    @Override
    public void onChangeLoginPassSucess(NetResultObjBean entity) {
        // Closes the login-password dialog held in the dialog field.
        ToolAlert.closeDialogForSysButton(dialog, true);
        ToastUtil.show(this, "修改成功");
    }

    @Override
    public void onChangeLoginPassFailed(String err) {

    }

    //设置支付密码
    @Override
    public void onSetPayPassSuccess(NetResultObjBean entity) {
        ToastUtil.show(this, "设置成功");
        // Keeps the label and IsSetPayPass in step with the new state, so onClick now opens the
        // change dialog.
        setting_update_pay_pass_text.setText("修改支付密码");
        PreferencesUtils.putBoolean(this, "IsSetPayPass", true);
    }

    @Override
    public void onSetPayPassFailed(String errorMessage) {

    }

    //修改支付密码
    @Override
    public void onAlterPayPassWordSuccess(NetResultObjBean entity) {
        // Closes the change-payment-password dialog only once the server has accepted the change.
        ToolAlert.closeDialogForSysButton(update_pay_dialog, true);
        ToastUtil.show(this, "修改支付密碼成功");
    }

    @Override
    public void onAlterPayPassWordFail(String err) {

    }
}
