/*
 * Settings screen for push message reminders, the two password screens and the print character
 * limit. onCreate reads the screen width, builds the title bar and views, loads the cached login
 * info, then wires listeners; initData and setOnClick both need the views that initView finds.
 * Turning reminders on, or confirming off in the dialog, resumes or stops push, records the choice
 * locally and sends it through SetPresenterImpl. That presenter's success callback writes the
 * updated user info back to LocalCacheUtils. The print limit is kept in bytes and shown as a
 * character count.
 */
package com.misanix.supplysecretary.user;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.commonslibrary.commons.utils.ToastUtils;
import com.geekandroid.sdk.jpushlibrary.push.impl.JPushImpl;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.user.bean.UserInfoBean;
import com.misanix.supplysecretary.user.presenter.SetPresenterImpl;
import com.misanix.supplysecretary.user.view.ISettingView;
import com.misanix.supplysecretary.util.DialogFactory;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.PrintSizeDialog;
import com.misanix.supplysecretary.view.PayDialog;

public class SetActivity extends GBaseActivity implements ISettingView {
    private SwitchCompat sw_message;
    private LinearLayout rl_update_password;
    private LinearLayout rl_reset_password;
    private TextView tv_size;
    /**
     * Loaded in initData from the cached login and changed in place by the switch handlers; it is
     * saved to the cache only on server success.
     */
    UserInfoBean userInfo;
    /**
     * 1 means reminders on, 0 off; it stays 0 when no login info is cached, so the switch then
     * starts unchecked.
     */
    int is_receive_message;
    SetPresenterImpl presenter;
    /**
     * Pixel width of the default display, read once and used to size the confirm dialog.
     */
    private int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        setIsCanFinish(this, true);
        presenter = new SetPresenterImpl(this);
        initTitleBar();
        // initView must run before initData and setOnClick, which both use sw_message and tv_size.
        initView();
        initData();
        setOnClick();
    }

    private void initData() {
        userInfo = LocalCacheUtils.getInstance().getLoginInfo();
        if (userInfo != null) {
            is_receive_message = userInfo.getIsReceiveMessage();//1开启，0关闭
        }

        // The branch picks the background that matches the stored state; the lines after it set
        // the same track and thumb in both cases, so only the background drawable differs.
        if (is_receive_message == 1) {
            sw_message.setTrackResource(R.mipmap.transparent);
            sw_message.setBackgroundResource(R.drawable.selector_button_switchl);
        } else {
            sw_message.setThumbResource(R.drawable.shape_circular);
            sw_message.setBackgroundResource(R.drawable.selector_button_switch2);
        }
        // This runs before setOnClick registers the checked-change listener, so setting the
        // initial state does not fire it.
        sw_message.setChecked(is_receive_message == 1 ? true : false);
        sw_message.setTrackResource(R.mipmap.transparent);
        sw_message.setThumbResource(R.drawable.shape_circular);
    }

    private void setOnClick() {
        sw_message.setTrackResource(R.mipmap.transparent);
        sw_message.setThumbResource(R.drawable.shape_circular);
        // Only swaps the background to match the new state; it fires for user taps and also for
        // the setChecked calls made from the dialog.
        sw_message.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sw_message.setBackgroundResource(R.drawable.selector_button_switchl);
                } else {
                    sw_message.setBackgroundResource(R.drawable.selector_button_switch2);
                }
            }
        });
        // The switch has already toggled by the time onClick runs, so isChecked gives the new
        // state: checked turns reminders on at once, while unchecked asks for confirmation first.
        sw_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sw_message.isChecked()) {
                    is_receive_message = 1;
                    userInfo.setIsReceiveMessage(is_receive_message);
                    JPushImpl.getInstance().resumePush();
                    LocalCacheUtils.getInstance().saveIsOpenJPush(true);
                    // The push state and userInfo change before the request is sent;
                    // onSetReceiveMessageSuccess later saves userInfo, while the failure callback
                    // only shows the error.
                    presenter.doSetReceiveMessage(is_receive_message);
                    presenter.openLoadingDialog(this);
                } else {
                    showMessageDialog();
                }
            }
        });

        rl_reset_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ResetPassActivity.class);
            }
        });

        rl_update_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AlterPassActivity.class);
            }
        });

        // Stored as bytes; shown as Chinese characters (2 bytes each)
        tv_size.setText(LocalCacheUtils.getInstance().getPrintMaxByte() / 2 + "");

        findViewById(R.id.ll_set_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PrintSizeDialog dialog = DialogFactory.createPrintSize(SetActivity.this);
                // Fills the dialog with the character count currently on screen.
                dialog.setContentSize(tv_size.getText().toString());
                dialog.show();
                dialog.setPositive(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String size = dialog.getContentSize();
                        if (TextUtils.isEmpty(size)) {
                            ToastUtils.show(SetActivity.this, "最少中文字符数为16个");
                        } else {
                            // A non-numeric entry leaves len at 0, so it falls into the under-16
                            // branch: "abc" fails to parse, len stays 0, and the minimum message
                            // is shown.
                            int len = 0;
                            try {
                                len = Integer.parseInt(size);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (len < 16) {
                                ToastUtils.show(SetActivity.this, "最少中文字符数为16个");
                            } else {
                                // Stored doubled as bytes: entering 20 saves 40, and the screen
                                // later shows 40 / 2 = 20.
                                LocalCacheUtils.getInstance().setPrintMaxByte(len * 2);
                                tv_size.setText(size);
                            }
                        }
                    }
                });
            }
        });
    }

    private void initView() {
        sw_message = (SwitchCompat) findViewById(R.id.sw_message);
        rl_update_password = (LinearLayout) findViewById(R.id.rl_update_password);
        rl_reset_password = (LinearLayout) findViewById(R.id.rl_reset_password);
        tv_size = (TextView) findViewById(R.id.tv_size);
    }

    private void initTitleBar() {
        ImageView tv_back = (ImageView) findViewById(R.id.iv_back);
        TextView tv_bar_title = (TextView) findViewById(R.id.tv_bar_title);
        TextView tv_bar_right = (TextView) findViewById(R.id.tv_bar_right);
        tv_bar_right.setVisibility(View.GONE);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetActivity.this.finish();
            }
        });
        tv_bar_title.setText("设置");
    }

    /**
     * Asks for confirmation before turning reminders off; the dialog cannot be closed by touching
     * outside it.
     */
    private void showMessageDialog() {
        final PayDialog builder = new PayDialog(this, R.style.dialog);
        final View payWayDialogView = View.inflate(this, R.layout.dialog_close_payword, null);
        TextView tv_cancel = (TextView) payWayDialogView.findViewById(R.id.tv_cancel);
        TextView tv_message = (TextView) payWayDialogView.findViewById(R.id.dialog_content);
        tv_message.setText("确定要关闭消息提醒？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // Cancel puts the switch back to checked, because the click had already unchecked
                // it; setChecked also fires the change listener, which restores the "on"
                // background.
                sw_message.setChecked(true);
                is_receive_message = 1;
            }
        });
        TextView tv_sure = (TextView) payWayDialogView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm keeps the switch off, stops push, records the choice locally and sends 0
                // to the server.
                sw_message.setChecked(false);
                builder.dismiss();
                is_receive_message = 0;
                JPushImpl.getInstance().stopPush();
                LocalCacheUtils.getInstance().saveIsOpenJPush(false);
                userInfo.setIsReceiveMessage(is_receive_message);
                presenter.doSetReceiveMessage(is_receive_message);
                presenter.openLoadingDialog(this);
            }
        });
        builder.setContentView(payWayDialogView);
        builder.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes(); //获取window属性
        // Width is 80% of the screen, so a 1080 px display gives a 864 px wide dialog.
        lp.width = (int) (screenWidth * 0.8);
        builder.getWindow().setAttributes(lp);
        builder.show();
    }

    @Override
    public void onSetReceiveMessageSuccess(NetResultObjBean entity) {
        presenter.closeLoadingDialog();
        // Saves the edited userInfo, then re-reads the login info and copies the reminder flag
        // onto it before saving again, so the final cache entry carries the new flag.
        LocalCacheUtils.getInstance().saveUserInfo(userInfo);
        UserInfoBean userInfoBean = LocalCacheUtils.getInstance().getLoginInfo();
        userInfoBean.setIsReceiveMessage(userInfo.getIsReceiveMessage());
        LocalCacheUtils.getInstance().saveUserInfo(userInfoBean);
    }

    @Override
    public void onSetReceiveMessageFailed(String errorMessage) {
        // On failure the switch and the local push setting keep the values set before the request;
        // only the loading dialog closes and the error is shown.
        presenter.closeLoadingDialog();
        ToastUtils.show(this, errorMessage);
    }

    /**
     * Required by ISettingView and left empty; nothing here starts a pay password check.
     */
    @Override
    public void onSetCheckPayPassWordSuccess(NetResultObjBean entity) {

    }

    @Override
    public void onSetCheckPayPassWordFailed(String errorMessage) {

    }
}
