/*
 * Inflates the personal-center layout, binds its views, styles the title bar and menu icons, and
 * asks a UserPresenterImpl for the user's info. The presenter answers through the IMyView
 * callbacks. On success the reply is parsed into a MyInfoBean kept in the bean field, shown in the
 * name, avatar, balance and agent views, and a message count plus three flags are written to
 * preferences. Row taps go through one onClick(View) switch that mostly builds an Intent and
 * starts it at the end, while the rule text uses a separate annotated handler. Profile editing is
 * started for result with request code 100, and a result of 101 or 102 reloads the data.
 */
package com.misanix.supplysecretary.start;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonslibrary.commons.utils.ToastUtils;
import com.geekandroid.sdk.jpushlibrary.push.impl.JPushImpl;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.BaseTabFragment;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.complain.ComplainListActivity;
import com.misanix.supplysecretary.diliveryman.ManagePersonActivity;
import com.misanix.supplysecretary.ranking.RankingActivity;
import com.misanix.supplysecretary.statistics.GoodsStatisticActivity;
import com.misanix.supplysecretary.statistics.StatisticsActivity;
import com.misanix.supplysecretary.user.AboutActivity;
import com.misanix.supplysecretary.user.MessageActivity;
import com.misanix.supplysecretary.user.PayActivity;
import com.misanix.supplysecretary.user.PersonInfoChangeActivity;
import com.misanix.supplysecretary.user.SetActivity;
import com.misanix.supplysecretary.user.WithDrawRuleActivity;
import com.misanix.supplysecretary.user.WithdrawActivity;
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
 * 个人中心
 */

public class MineTabFragment extends BaseTabFragment implements IMyView, View.OnClickListener {
    /**
     * Hidden in initTitleBar, so its MessageActivity case in onClick cannot be reached while it
     * stays GONE.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_complain)
    TextView ivComplain;
    @BindView(R.id.iv_detail)
    TextView ivDetail;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_message)
    TextView ivMessage;
    @BindView(R.id.iv_order)
    TextView ivOrder;
    @BindView(R.id.iv_recharge)
    TextView ivRecharge;
    /**
     * Field name and id differ: it binds R.id.iv_ab and gets the about-us icon in initTitleBar.
     */
    @BindView(R.id.iv_ab)
    TextView ivSetting;
    @BindView(R.id.iv_statistics)
    TextView ivStatistics;
    @BindView(R.id.iv_stocking)
    TextView ivStocking;

    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.line4)
    TextView line4;
    @BindView(R.id.line5)
    TextView line5;
    @BindView(R.id.line6)
    TextView line6;
    @BindView(R.id.line7)
    TextView line7;

    @BindView(R.id.rl_ll)
    LinearLayout rlLl;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;

    @BindView(R.id.rl_guanli)
    RelativeLayout rlGuanli;
    @BindView(R.id.rl_liushui)
    RelativeLayout rlLiushui;
    @BindView(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @BindView(R.id.rl_xiaoxi)
    RelativeLayout rlXiaoxi;
    @BindView(R.id.rl_xitong)
    RelativeLayout rlXitong;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.rl_beihuo)
    RelativeLayout rl_beihuo;


    @BindView(R.id.rl_complain)
    RelativeLayout rl_complain;


    @BindView(R.id.sv_ll)
    ScrollView svLl;


    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;

    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_name)
    TextView tvName;


    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_exit)
    TextView tvExit;


    @BindView(R.id.titleBar_line)
    TextView titleBarLine;
    @BindView(R.id.tv_daiduizhang)
    TextView tvDaiduizhang;
    @BindView(R.id.lin_daiFaHuo)
    LinearLayout linDaiFaHuo;
    /**
     * Shows the usable balance from getMoneyUseable, prefixed with ￥, in updateUI.
     */
    @BindView(R.id.dai_duizhang)
    TextView daiDuizhang;
    @BindView(R.id.lin_daiHeDan)
    LinearLayout linDaiHeDan;
    @BindView(R.id.tv_yiduizhang)
    TextView tvYiduizhang;
    /**
     * Shows the frozen amount from getMoneyFrozen, prefixed with ￥, in updateUI.
     */
    @BindView(R.id.yiduizhang)
    TextView yiduizhang;
    @BindView(R.id.textView10)
    TextView textView10;
    //提现
    @BindView(R.id.tv_witdhrawal)
    TextView tv_witdhrawal;
    private TextView tv_chong_zhi;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;

    @BindView(R.id.rl_help)
    RelativeLayout rl_help;
    @BindView(R.id.iv_help)
    TextView iv_help;
    @BindView(R.id.tv_guizhe)
    TextView tvGuizhe;

    /**
     * Built in onCreateView with this fragment as its view, so its results come back through
     * onGetUserInfoSuccess or onGetUserInfoFailed.
     */
    private UserPresenterImpl presenter;
    /**
     * Last parsed user info. It is null before the first successful load and after onDestroy, and
     * it is sent as the "bean" extra to PersonInfoChangeActivity.
     */
    private MyInfoBean bean;

    /**
     * The arguments Bundle is empty, and nothing here reads arguments back.
     */
    public static MineTabFragment newInstance() {
        Bundle args = new Bundle();

        MineTabFragment fragment = new MineTabFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Binding must come first because initTitleBar and setOnClick dereference the bound fields.
     * The presenter must exist before getData calls it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_my, container, false);
        ButterKnife.bind(this, view);
        initTitleBar();
        setOnClick();

        presenter = new UserPresenterImpl(this);
        getData();
        return view;
    }

    /**
     * Runs on every start, so the status bar color is set again each time the tab comes back from
     * being stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#0fb1ea"));

    }

    private void setOnClick() {
        ivBack.setOnClickListener(this);
        tvBarRight.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        rlXitong.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlGuanli.setOnClickListener(this);
        rlLiushui.setOnClickListener(this);
        rlRecharge.setOnClickListener(this);
        rlXiaoxi.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        rl_beihuo.setOnClickListener(this);


        //联系服务商
        rl_complain.setOnClickListener(this);

        rl_help.setOnClickListener(this);
        tv_witdhrawal.setOnClickListener(this);
    }


    /**
     * The back icon and the title bar line are hidden. tvBarRight carries the settings icon and
     * opens SetActivity in onClick, and each menu label gets its icon beside the text.
     */
    private void initTitleBar() {
        rlBack.setBackgroundResource(R.color.C_0fb1ea);
        ivBack.setVisibility(View.GONE);
        setDrawableLeft(tvBarRight, R.mipmap.mine_setting, 10, 80);
        tvBarTitle.setText("个人中心");
        tvBarTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.C_f7f7F7));
        titleBarLine.setVisibility(View.GONE);
        setDrawableRight(tvGuizhe, R.mipmap.mine_marks, 10, 60);
        setDrawableLeft(ivRecharge, R.mipmap.mine_recharged, 5, 90);
        setDrawableLeft(ivOrder, R.mipmap.mine_message, 5, 90);
        setDrawableLeft(ivStatistics, R.mipmap.mine_staff, 5, 90);
        setDrawableLeft(ivStocking, R.mipmap.mine_analysis, 5, 90);
        setDrawableLeft(ivDetail, R.mipmap.mine_ranking, 5, 90);
        setDrawableLeft(ivMessage, R.mipmap.mine_everyday, 5, 90);
        setDrawableLeft(ivComplain, R.mipmap.mine_complaint, 5, 90);
        setDrawableLeft(ivSetting, R.mipmap.mine_aboutus, 5, 90);
        setDrawableLeft(iv_help, R.mipmap.help_icon, 5, 80);
    }

    /**
     * The single load entry point, called on creation and again from onActivityResult after a
     * qualifying profile edit.
     */
    private void getData() {
        presenter.getMyUserInfo();
    }

    @Override
    public void onGetUserInfoSuccess(NetResultObjBean obj) {
        // The backinfo payload is turned into a string and parsed. The result replaces bean even
        // when it is null, and updateUI then returns early.
        bean = JsonUtils.parseMyInof(obj.getBackinfo().toString());
        updateUI(bean);
    }

    @Override
    public void onGetUserInfoFailed(String err) {
        // On failure only a toast appears; bean and the views keep their previous values.
        ToastUtils.show(getActivity(), err);
    }

    /**
     * A reply that could not be parsed gives a null bean, which leaves the tab as it is.
     */
    private void updateUI(MyInfoBean bean) {
        if (bean == null) {
            return;
        }
        // An empty or null real name is shown as an empty string rather than the text "null".
        tvName.setText(TextUtils.isEmpty(bean.getRealName()) ? "" : bean.getRealName());
        // With no avatar URL the image view is left as it was.
        if (bean.getHeadImg() != null) {
            ivHead.setCircleUrl(bean.getHeadImg());
        }
        if (null != bean) {
            // The amount is appended to the ￥ sign by string concatenation, so a value of 12.5
            // reads ￥12.5.
            yiduizhang.setText("￥" + bean.getMoneyFrozen());
            daiDuizhang.setText("￥" + bean.getMoneyUseable());
            tvAddress.setText(bean.getTAgentName());
        }
        // Each boolean is the int compared with 0. For example, getIsReceiveMessage() of 0 stores
        // false under IsReceiveMSG, while 1 or 2 stores true.
        PreferencesUtils.putInt(getActivity(), "MessageNum", bean.getNewMessageCount());
        PreferencesUtils.putBoolean(getActivity(), "IsCheckPayPass", bean.getIsNoCheckPayPassWord() != 0);//0不校验 其他都校验
        PreferencesUtils.putBoolean(getActivity(), "IsReceiveMSG", bean.getIsReceiveMessage() != 0);//0不接收 其他都接收
        PreferencesUtils.putBoolean(getActivity(), "IsSetPayPass", bean.getIsSetedPayPassWord() != 0);//0未设置 其他都设置

    }


    public void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Most cases only assign intent and leave launching to the check at the end. Cases that launch
     * by themselves reset intent to null so nothing starts twice.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_back://消息中心
                intent = new Intent(getActivity(), MessageActivity.class);
                break;
            case R.id.relativeLayout://个人信息修改
                intent = new Intent(getActivity(), PersonInfoChangeActivity.class);
                // Before the first successful load, bean is null and the extra carries null.
                intent.putExtra("bean", bean);
                // Request code 100 is the one onActivityResult checks for before reloading.
                startActivityForResult(intent, 100);
                intent = null;
                break;
            case R.id.tv_witdhrawal://提现
                intent = new Intent(getActivity(), WithdrawActivity.class);
                break;
            case R.id.rl_recharge://充值
                intent = new Intent(getActivity(), PayActivity.class);
                break;
            case R.id.rl_xiaoxi://消息中心
                intent = new Intent(getActivity(), MessageActivity.class);
                break;
            case R.id.rl_guanli://员工管理
                intent = new Intent(getActivity(), ManagePersonActivity.class);
                break;
            case R.id.rl_beihuo://备货统计
                intent = new Intent(getActivity(), StatisticsActivity.class);

                startActivity(intent);
                intent = null;
                break;
            case R.id.rl_liushui://排行
                intent = new Intent(getActivity(), RankingActivity.class);
                break;
            case R.id.rl_xitong://商品统计
                // Uses the base class's class-based startActivity, so intent stays null and the
                // final check skips it.
                startActivity(GoodsStatisticActivity.class);
                break;
            case R.id.rl_complain://联系服务商
                intent = new Intent(getActivity(), ComplainListActivity.class);
                startActivity(intent);
                intent = null;
                break;
            case R.id.rl_help:
                //使用说明
                Bundle guideBind = new Bundle();
                // GuideActivity receives "auto" set to true through the base class's startActivity
                // with a Bundle.
                guideBind.putBoolean("auto", true);
                startActivity(GuideActivity.class, guideBind);
                break;
            case R.id.rl_about://关于

                intent = new Intent(getActivity(), AboutActivity.class);
                break;
            case R.id.tv_exit://退出

                // Only opens the confirmation dialog; the logout itself runs in the dialog's
                // positive button.
                showMessageDialog();
                break;
            case R.id.tv_bar_right://设置
                intent = new Intent(getActivity(), SetActivity.class);
                break;

            default:
                break;
        }

        // Null for the exit, help, goods-statistics and default cases and for the cases that
        // already launched.
        if (intent != null) {
            startActivity(intent);
        }


    }

    /**
     * Only a positive action is set. It clears the cached user, resets the push alias and tags,
     * opens LoginActivity, blanks the stored alias and tag strings, and finishes the host
     * activity.
     */
    private void showMessageDialog() {
        String message = "确定退出买菜么-供货版？";
        DialogFactory.create(getActivity()).setNoTitle().setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalCacheUtils.getInstance().clearUserInfo();
                JPushImpl.getInstance().setAliasAndTags("", null, null);

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);

                PreferencesUtils.putString(getActivity(), "jpushAlias", "");
                PreferencesUtils.putString(getActivity(), "jpushTag", "");

                LocalCacheUtils.getInstance().clearUserInfo();
                if (getActivity() != null) {
                    getActivity().finish();
                }
                getActivity().finish();
            }
        }).setMessage(message).show();

    }

    /**
     * Only request 100 with result 101 or 102 triggers a reload. Any other result, such as a
     * cancelled edit, leaves the tab as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && (resultCode == 101 || resultCode == 102)) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the bean before super releases the last parsed user info with the fragment.
        bean = null;
        super.onDestroy();
    }

    /**
     * MineTabFragment_ViewBinding attaches this no-argument overload to tv_guizhe through a
     * debouncing listener. It is separate from onClick(View), which handles every other row.
     */
    @OnClick(R.id.tv_guizhe)
    public void onClick() {
        startActivity(WithDrawRuleActivity.class);
    }
}
