/*
 * Withdrawal screen that shows the available balance passed as the "yue" extra, checks that an
 * amount was entered, and submits it through tiXian. When the IsCheckPayPass preference is true, a
 * dialog first collects the pay password, then hands itself and its input field to tiXian so the
 * result can close it or clear the field. Otherwise the request goes out with an empty password
 * and no dialog. A successful submission ends the activity.
 */
package com.misanix.supplysecretary.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.misanix.supplysecretary.R;
import com.commonslibrary.commons.net.BaseRemoteModel;
import com.commonslibrary.commons.net.RequestCallBack;
import com.misanix.supplysecretary.base.BaseActivity;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.base.Url;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.PreferencesUtils;
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.util.ToolAlert;

import java.util.HashMap;
import java.util.Map;

public class TiXianActivity extends BaseActivity {
    @BindView(R.id.ti_xian_money)
    EditText et_money;
    @BindView(R.id.ti_xian_yue)
    TextView tv_yue;
    @BindView(R.id.ti_xian_button)
    Button bt_ti_xian;
    /**
     * Available balance from the intent; it is 0 when the extra is absent.
     */
    double yue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so yue is set before the base setup runs.
        yue = getIntent().getDoubleExtra("yue",0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getTitleType() {
        return 1;
    }

    @Override
    protected String getTitleName() {
        return "余额提现";
    }

    @Override
    protected void initListener() {
        bt_ti_xian.setOnClickListener(this);
    }

    @Override
    public int getView() {
        return R.layout.activity_ti_xian;
    }

    @Override
    public void initView() {
        iv_title2_left.setVisibility(View.VISIBLE);
        tv_title2_right.setVisibility(View.VISIBLE);
        tv_title2_right.setText("提现记录");

        // Plain double concatenation, so 12.5 shows as 12.5 and 100 shows as 100.0.
        tv_yue.setText("可用余额￥"+yue);

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_title2_right:
                intent = new Intent(this, ShouZhiMingXiActivity.class);
                intent.putExtra("type",3);
                break;
            case R.id.ti_xian_button:
                String money = et_money.getText().toString().trim();
                // Only an empty string and the exact texts 0 and 0.0 are rejected here; any other
                // amount is sent unchanged.
                if(TextUtils.isEmpty(money)||money.equals("0.0")||money.equals("0")){
                    ToastUtil.show(this,"金额应大于0");
                    return;
                }
                if (PreferencesUtils.getBoolean(this, "IsCheckPayPass")){
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_ti_xian_layout,null);
                    EditText et_pay = view.findViewById(R.id.ti_xian_et_pay);
                    AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("输入支付密码").setView(view)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ToolAlert.closeDialogForSysButton(dialog, false);
                                    // An empty password only shows a toast; a filled one passes
                                    // the amount, the password, this dialog and its password field
                                    // to tiXian.
                                    String pass = et_pay.getText().toString().trim();
                                    if (TextUtils.isEmpty(pass)) {
                                        ToastUtil.show(TiXianActivity.this, "请输入支付密码");
                                        return;
                                    } else {
                                        // The amount is read again from the field at confirm time.
                                        tiXian(et_money.getText().toString().trim(), pass, (AlertDialog) dialog, et_pay);
                                    }
                                }
                            }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ToolAlert.closeDialogForSysButton(dialog, true);
                                }
                            }).create();
                    alertDialog.show();
                }else {
                    // Without a password check, an empty password is sent with no dialog and no
                    // field, so a failure only shows the message.
                    tiXian(money,"",null,null);
                }
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Sends the withdrawal to Common/WithdrawCash.ashx. The pay password is sent as its md5. On
     * success the held-open password dialog is closed and the screen finishes; on failure the
     * password field is emptied for a new try.
     */
    private void tiXian(String money,String payPass,AlertDialog dialog,EditText et_money){
        // Inside this method et_money is the parameter, not the amount field; the dialog path
        // fills it with the password field.
        BasePresenter basePresenter = new BasePresenter();
        String userId = LocalCacheUtils.getInstance().getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("port_password", basePresenter.generatePortPassword(userId));
        map.put("TUserID", userId);
        map.put("Money", money);
        map.put("PayPassWord", basePresenter.md5(payPass));
        new BaseRemoteModel().doPost(Url.Ti_Xian, map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                NetResultObjBean obj = BasePresenter.fromJson(result, NetResultObjBean.class);
                // A response that fromJson cannot turn into an object is ignored with no message.
                if (obj == null) {
                    return;
                }
                if (obj.isSuccess()) {
                    // dialog is null on the no-password path, so only the toast and finish run.
                    if (dialog != null) {
                        ToolAlert.closeDialogForSysButton(dialog, true);
                        dialog.dismiss();
                    }
                    ToastUtil.show(TiXianActivity.this, "提现申请已提交");
                    finish();
                } else {
                    if (et_money != null) {
                        et_money.setText("");
                    }
                    ToastUtil.show(TiXianActivity.this, obj.getStatus().getMessage());
                }
            }

            @Override
            public void onFailure(String errorMessage, Exception exception) {
                ToastUtil.show(TiXianActivity.this, errorMessage);
            }
        });
    }

}
