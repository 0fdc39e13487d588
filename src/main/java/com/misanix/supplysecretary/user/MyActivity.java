/*
 * Shows the user's profile page: name, head image, agent name and two balances, plus entries that
 * open the other account screens. onCreate binds the views, styles the title bar, wires every
 * entry to the one onClick switch and asks the presenter for the user info. The reply is parsed
 * into bean and drawn by updateUI, which also saves the message count and three flags in
 * preferences. The profile edit screen is opened for a result, and result code 101 or 102 reloads
 * the info. Confirming logout clears cached login data and opens LoginActivity.
 */
package com.misanix.supplysecretary.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.ToastUtils;
import com.geekandroid.sdk.jpushlibrary.push.impl.JPushImpl;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.complain.ComplainListActivity;
import com.misanix.supplysecretary.diliveryman.ManagePersonActivity;
import com.misanix.supplysecretary.start.LoginActivity;
import com.misanix.supplysecretary.stock.StockActivity;
import com.misanix.supplysecretary.user.bean.MyInfoBean;
import com.misanix.supplysecretary.user.presenter.UserPresenterImpl;
import com.misanix.supplysecretary.user.view.IMyView;
import com.misanix.supplysecretary.util.DialogFactory;
import com.misanix.supplysecretary.util.JsonUtils;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.PreferencesUtils;
import com.misanix.supplysecretary.view.CircleImageView;

import qiu.niorgai.StatusBarCompat;

/**
 * 个人
 */
public class MyActivity extends GBaseActivity implements IMyView, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.titleBar_line)
    TextView titleBarLine;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.rl_ll)
    LinearLayout rlLl;
    @BindView(R.id.lin_daiFaHuo)
    LinearLayout linDaiFaHuo;
    @BindView(R.id.lin_daiHeDan)
    LinearLayout linDaiHeDan;
    @BindView(R.id.sv_ll)
    ScrollView svLl;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.iv_statistics)
    ImageView ivStatistics;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.iv_recharge)
    ImageView ivRecharge;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.line4)
    TextView line4;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.line5)
    TextView line5;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.yiduizhang)
    TextView yiduizhang;
    @BindView(R.id.dai_duizhang)
    TextView daiDuizhang;
    @BindView(R.id.line6)
    TextView line6;
    @BindView(R.id.tv_yiduizhang)
    TextView tvYiduizhang;
    @BindView(R.id.line7)
    TextView line7;
    @BindView(R.id.tv_daiduizhang)
    TextView tvDaiduizhang;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @BindView(R.id.rl_xiaoxi)
    RelativeLayout rlXiaoxi;
    @BindView(R.id.rl_guanli)
    RelativeLayout rlGuanli;
    @BindView(R.id.rl_liushui)
    RelativeLayout rlLiushui;
    @BindView(R.id.rl_xitong)
    RelativeLayout rlXitong;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_beihuo)
    RelativeLayout rl_beihuo;
    @BindView(R.id.rl_complain)
    RelativeLayout rl_complain;

    private UserPresenterImpl presenter;
    /**
     * Last parsed profile. It is passed to the edit screen and stays null until the first info
     * reply arrives.
     */
    private MyInfoBean bean;
    private TextView tv_chong_zhi;
    @BindView(R.id.tv_witdhrawal)
    TextView tv_witdhrawal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_user_activity_my);
        ButterKnife.bind(this);
        initTitleBar();
        setOnClick();
        presenter = new UserPresenterImpl(this);
        getData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set again on every start, so the colour is reapplied when the user comes back from
        // another screen.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0fb1ea"));
    }

    private void setOnClick() {
        ivBack.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        rlXitong.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlGuanli.setOnClickListener(this);
        rlLiushui.setOnClickListener(this);
        rlRecharge.setOnClickListener(this);
        rlXiaoxi.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        rl_beihuo.setOnClickListener(this);
        rl_complain.setOnClickListener(this);
        tv_witdhrawal.setOnClickListener(this);
    }

    private void initTitleBar() {
        rlBack.setBackgroundResource(R.color.C_0fb1ea);
        ivBack.setImageResource(R.mipmap.whitefanhui);
        tvBarRight.setVisibility(View.GONE);
        tvBarTitle.setText("个人中心");
        tvBarTitle.setTextColor(ContextCompat.getColor(this, R.color.C_f7f7F7));
        titleBarLine.setVisibility(View.GONE);
    }

    /**
     * The answer arrives in onGetUserInfoSuccess or onGetUserInfoFailed.
     */
    private void getData() {
        presenter.getMyUserInfo();
    }

    @Override
    public void onGetUserInfoSuccess(NetResultObjBean obj) {
        // The reply's backinfo is parsed from its text form; updateUI handles a null result.
        bean = JsonUtils.parseMyInof(obj.getBackinfo().toString());
        updateUI(bean);
    }


    @Override
    public void onGetUserInfoFailed(String err) {
        ToastUtils.show(this, err);
    }

    private void updateUI(MyInfoBean bean) {
        // A reply that could not be parsed gives a null bean, which leaves the screen as it is.
        if (bean == null) {
            return;
        }
        // An empty or null name shows as empty text, and the head image loads only when its URL is
        // not null.
        tvName.setText(TextUtils.isEmpty(bean.getRealName()) ? "" : bean.getRealName());
        if (bean.getHeadImg() != null) {
            ivHead.setCircleUrl(bean.getHeadImg());
        }
        if (bean != null) {
            // The frozen balance goes to yiduizhang and the usable balance to daiDuizhang, each
            // with the yuan sign in front; for example, a usable balance of 12.5 shows as ￥12.5.
            yiduizhang.setText("￥" + bean.getMoneyFrozen());
            daiDuizhang.setText("￥" + bean.getMoneyUseable());
            tvAddress.setText(bean.getTAgentName());
        }

        // MessageActivity lowers this stored count by one for each tapped message. Each integer
        // flag below is saved as true when it is non-zero: getIsReceiveMessage() of 1 saves
        // IsReceiveMSG as true, and 0 saves false.
        PreferencesUtils.putInt(this, "MessageNum", bean.getNewMessageCount());
        //是否校验支付密码
        PreferencesUtils.putBoolean(this, "IsCheckPayPass", bean
                .getIsNoCheckPayPassWord() != 0);
        //是否接收消息
        PreferencesUtils.putBoolean(this, "IsReceiveMSG", bean
                .getIsReceiveMessage() != 0);
        //是否设置支付密码
        PreferencesUtils.putBoolean(this, "IsSetPayPass", bean
                .getIsSetedPayPassWord() != 0);
    }

    public void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Cases that only build an intent leave it for the single startActivity at the end. Cases
        // that start their screen themselves set it back to null so it is not started twice, and
        // the exit case leaves it null.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.relativeLayout:
                intent = new Intent(this,PersonInfoChangeActivity.class);
                // Started with request code 100 so that onActivityResult can reload the profile
                // after an edit.
                intent.putExtra("bean",bean);
                startActivityForResult(intent,100);
                intent = null;
                break;
            case R.id.tv_witdhrawal:  //提现
                intent = new Intent(this, WithdrawActivity.class);
                break;
            case R.id.rl_recharge:  //充值
                intent = new Intent(this, PayActivity.class);
                break;
            case R.id.rl_xiaoxi:
                intent = new Intent(this, MessageActivity.class);
                break;
            case R.id.rl_guanli:
                intent = new Intent(this, ManagePersonActivity.class);
                break;
            case R.id.rl_beihuo:
                intent = new Intent(this, StockActivity.class);
                startActivity(intent);
                intent = null;
                break;
            case R.id.rl_liushui:
                intent = new Intent(this, InComePayDetailActivity.class);
                break;
            case R.id.rl_xitong:
                intent = new Intent(this, SetActivity.class);
                break;
            case R.id.rl_complain:
                intent = new Intent(this, ComplainListActivity.class);
                startActivity(intent);
                intent = null;
                break;

            case R.id.rl_about:
                intent = new Intent(this, AboutActivity.class);
                break;
            case R.id.tv_exit:
                showMessageDialog();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    private void showMessageDialog() {
        String message = "确定退出买菜乜-供货版？";
        DialogFactory.create(MyActivity.this).setNoTitle().setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, this clears the cached user data, sets an empty push alias, opens
                // the login screen, blanks the saved alias and tag, and closes this page.
                LocalCacheUtils.getInstance().clearUserInfo();
                //清除极光别名
                JPushImpl.getInstance().setAliasAndTags("", null, null);
                Intent intent = new Intent(MyActivity.this, LoginActivity.class);
                startActivity(intent);
                PreferencesUtils.putString(MyActivity.this, "jpushAlias", "");
                PreferencesUtils.putString(MyActivity.this, "jpushTag", "");
                LocalCacheUtils.getInstance().clearUserInfo();
                finish();
            }
        }).setMessage(message).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies from the edit screen started with code 100 count, and only result codes 101
        // and 102 start a new info request. Any other result keeps the data already shown.
        if(requestCode==100&&(resultCode==101||resultCode==102)){

            getData();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the parsed profile together with the activity.
        bean = null;
        super.onDestroy();
    }
}
