/*
 * Shows the profile passed in through the "bean" intent extra and lets the user edit the name,
 * contact, gender, QQ and WeChat rows through small dialogs. The head image can be replaced by
 * picking or capturing a picture and then cropping it. Edits only change the on-screen TextViews.
 * The "完成" button reads the rows back and hands them, with any saved cropped image path, to
 * UserPresenterImpl, which answers through the IUserInfoChangeView callbacks. The image travels
 * from showDialog through onActivityResult and cropImage to setCropImg, which records imagePath
 * for uploadImage.
 */
package com.misanix.supplysecretary.user;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.commonslibrary.commons.utils.ImageSelectorUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.user.bean.MyInfoBean;
import com.misanix.supplysecretary.user.presenter.UserPresenterImpl;
import com.misanix.supplysecretary.user.view.IUserInfoChangeView;
import com.misanix.supplysecretary.util.FileUtil;
import com.misanix.supplysecretary.view.CircleImageView;
import com.misanix.supplysecretary.view.PayDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

/**
 * 个人信息
 */
public class PersonInfoChangeActivity extends GBaseActivity implements IUserInfoChangeView {


    private static final int REQUEST_CODE_PIC = 1000;
    private static final int WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE = 2000;
    private static final int REQUEST_CODE_CAMERA = 3000;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.rl_mineOrder)
    RelativeLayout rlMineOrder;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_linkname)
    TextView tvLinkname;
    @BindView(R.id.tv_constacts_name)
    TextView tvConstactsName;
    @BindView(R.id.rl_constacts_name)
    RelativeLayout rlConstactsName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.rl_numbler)
    RelativeLayout rlNumbler;
    @BindView(R.id.tv_q)
    TextView tvQ;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;

    /**
     * Screen width in pixels, read once in onCreate; both edit dialogs size themselves from it.
     */
    int screenWidth;
    private UserPresenterImpl presenter;
    private ProgressDialog dialog;

    /**
     * Profile supplied by the starting intent; it may be null, and then the rows keep whatever the
     * layout shows.
     */
    private MyInfoBean bean;
    //修改之后的数据
    private String name, phone, qq, weixin, address, constactsName;
    /**
     * Working choice of the open gender dialog: seeded from tvGender when the dialog opens,
     * changed by each radio tap, and copied back to tvGender only on confirm.
     */
    String sex;
    /**
     * Absolute path of the last cropped head image; it stays empty until setCropImg runs, and
     * uploadImage does nothing while it is empty.
     */
    private String imagePath = "";
    private int type = 0;
    /**
     * Created on the first image pick and reused afterwards, because onActivityResult and
     * cropImage both call into the same instance.
     */
    private ImageSelectorUtils imageSelector;
    /**
     * Uri of the image being processed: set by the selector callback, replaced by the picked or
     * adjusted image, and cleared when cropping is cancelled.
     */
    private Uri imgUri;
    /**
     * Tells the crop-cancel handler whether imgUri points at a camera capture that should be
     * deleted through the content resolver.
     */
    private boolean imgFromCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bean is read before the layout is built so that initData can fill the rows from it.
        bean = (MyInfoBean) getIntent().getSerializableExtra("bean");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_change);
        screenWidth = DeviceUtils.getScreenWidth(this);
        // Binding has to happen before initTitleBar and initData, since both write into the bound
        // views.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        dialog = new ProgressDialog(this);
        // The presenter is only used from click handlers and the image flow, so creating it after
        // the rows are filled is enough.
        presenter = new UserPresenterImpl(this);

    }

    private void initData() {
        // Each row shows the bean's value as it is; with no bean nothing is set.
        if (bean != null) {
            tvNick.setText(bean.getRealName());
            tvConstactsName.setText(bean.getContactsName());
            tvGender.setText(bean.getSex());
            tvTel.setText(bean.getMobile());
            tvQq.setText(bean.getQQ());
            tvWeixin.setText(bean.getWX());
            ivHead.setCircleUrl(bean.getHeadImg());
        }
    }

    private void initTitleBar() {
        tvBarTitle.setText("账户详情");
        tvBarRight.setText("完成");
    }

    /**
     * The selector offers its image sources; the callback only stores the target Uri, and the
     * picture itself arrives later through onActivityResult.
     */
    private void showDialog() {
        if (imageSelector == null) {
            imageSelector = new ImageSelectorUtils(this);
        }
        imageSelector.selectImage(new ImageSelectorUtils.SelectorCallBack() {
            @Override
            public void callBack(Uri uri) {
                imgUri = uri;
            }
        });

    }

    private void sendData() {
        // Gender goes out as an int: exactly "男" after trimming gives 1, while any other text,
        // including "女" or an empty row, gives 0.
        int gander = 0;
        if (tvGender.getText().toString().trim().equals("男")) {
            gander = 1;
        }
        phone = tvTel.getText().toString();
        name = tvNick.getText().toString();
        qq = tvQq.getText().toString();
        weixin = tvWeixin.getText().toString();
        constactsName = tvConstactsName.getText().toString();
        // Values come from the rows, so only dialog edits that were confirmed reach the presenter.
        presenter.changeUserInfo(phone, name, qq, weixin, gander, constactsName);
    }

    private void uploadImage() {
        // The upload is only requested after a crop has produced a file; otherwise only the
        // profile fields are sent.
        if (!TextUtils.isEmpty(imagePath)) presenter.updateHead(imagePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so imgUri and imagePath keep their previous values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 3 carries a picked image in the intent data. It is marked as not from the
                // camera, so cancelling the crop leaves the source image alone.
                case 3:
                    try {
                        if (data != null && data.getData() != null) {
                            imgUri = data.getData();
                            imgFromCamera = false;
                            cropImage();
                        }
                    } catch (Exception e) {
                        // Any exception while handling a result is logged and shown as a retry
                        // toast instead of propagating.
                        e.printStackTrace();
                        ToastUtils.show(this, "图片处理失败,请重试");
                    }
                    break;
                // Code 1 returns no image data. The Uri stored by the selector callback is used
                // instead: its path is passed to adjustDegree and the returned Uri is cropped.
                // Both imgUri and imageSelector must be set, or the result is dropped.
                case 1:
                    try {

                        if (imgUri != null && imageSelector != null) {
                            imgUri = imageSelector.adjustDegree(imgUri.getPath());
                            imgFromCamera = true;
                            cropImage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(this, "图片处理失败,请重试");
                    }

                    break;
                // Code 2 is the crop result; its extras hold the bitmap that setCropImg saves.
                case 2:
                    try {
                        if (data != null) {
                            setCropImg(data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(this, "图片处理失败,请重试");
                    }
                    break;
            }
        }
    }


    /**
     * 裁剪图片
     */
    private void cropImage() {
        // If cropping is cancelled a camera capture is deleted from the content resolver, and the
        // uri is cleared, so a later code 1 result will not reuse it.
        imageSelector.cropImage(imgUri, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (imgFromCamera) {
                    getContentResolver().delete(imgUri, null, null);
                }
                imgUri = null;
            }
        });
    }

    /**
     * 展示裁剪后的图片
     *
     * @param picDataIntent
     */
    private void setCropImg(Intent picDataIntent) {
        // With no extras there is no bitmap, and imagePath keeps its earlier value.
        Bundle bundle = picDataIntent.getExtras();
        if (bundle != null) {
            //从bundle中读取名为"data"的Object，返回类型为Bitmap
            Bitmap mBitmap = bundle.getParcelable("data");
            File mCropImgFile = imageSelector.saveBitmap(mBitmap);// 该方法用以把图片以文件的形式保存在本地，其参数就是图片本身
            imagePath = mCropImgFile.getAbsolutePath();// 返回文件名以及图片的绝对路径
            ivHead.setCircleUrl("file://" + imagePath);// 加载目标图片文件
        }
    }


    @Override
    protected void onDestroy() {
        // Only plain fields are dropped here, before the superclass teardown; no view is touched.
        name = null;
        phone = null;
        qq = null;
        weixin = null;
        address = null;
        bean = null;
        imagePath = null;
        super.onDestroy();
    }

    @Override
    public void changeUserInfoSuccess(String result) {
        ToastUtils.show(this, "修改成功");
        Intent intent = new Intent();
        // Result code 102 is set with an empty intent, but the screen stays open; only a
        // successful head upload calls finish.
        setResult(102, intent);
    }

    @Override
    public void changeUserInfoFailed(String err) {
        ToastUtils.show(this, err);
    }

    @Override
    public void updateHeadSuccess(String result) {
        ToastUtils.show(this, "头像上传成功");

        try {
            // Once uploaded, the cropped local file is no longer needed; a failed delete is only
            // logged and does not stop the result from being set.
            FileUtil.deldctFile(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        setResult(102, intent);
        finish();
    }

    @Override
    public void updateHeadFailed(String err) {
        ToastUtils.show(this, err);
    }

    @OnClick({R.id.iv_back, R.id.tv_bar_right, R.id.rl_mineOrder, R.id.rl_name, R.id.rl_constacts_name, R.id.rl_gender, R.id.rl_numbler, R.id.rl_qq, R.id.rl_weixin})
    public void onClick(View view) {
        // Every id in the annotation is routed here; an id with no matching case does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_mineOrder:
                // Camera permission is requested on every tap of the head row; the image choice
                // only opens once permission is granted.
                RxPermissions.getInstance(this)
                        .requestEach(Manifest.permission.CAMERA)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                showDialog();
                            } else {
                                ToastUtils.show(this, "请在设置中打开相机权限");
                            }
                        });
                break;
            case R.id.rl_name:
                showDialogAlterInfo("供应商名称", tvNick);
                break;
            case R.id.rl_constacts_name:
                showDialogAlterInfo("联系人", tvConstactsName);
                break;

            case R.id.rl_gender:
                showDialogAlterSex();
                break;

            case R.id.rl_qq:
                showDialogAlterInfo("QQ", tvQq);
                break;
            case R.id.rl_weixin:
                showDialogAlterInfo("微信", tvWeixin);
                break;
            case R.id.tv_bar_right:
                name = tvConstactsName.getText().toString();
                phone = tvTel.getText().toString();
                qq = tvQq.getText().toString();
                weixin = tvWeixin.getText().toString();
                // The head upload is requested before the profile save; the two results come back
                // separately through the view callbacks, and sendData reads every row again
                // itself.
                uploadImage();
                sendData();
                break;
        }
    }

    /**
     * Shared edit dialog for the text rows: the field starts with the row's current text and the
     * cursor at its end, and confirming writes the text back into the same TextView, so tv_type
     * decides which value changes.
     */
    private void showDialogAlterInfo(String dialog_title, TextView tv_type) {
        final PayDialog builder = new PayDialog(this, R.style.dialog);
        View payWayDialogView = View.inflate(this, R.layout.dialog_alter_phone, null);

        TextView bt_cancel = (TextView) payWayDialogView.findViewById(R.id.tv_cancel);
        TextView bt_sure = (TextView) payWayDialogView.findViewById(R.id.tv_sure);
        ImageView iv_delete = (ImageView) payWayDialogView.findViewById(R.id.iv_delete);


        TextView title = (TextView) payWayDialogView.findViewById(R.id.dialog_title);
        title.setText("修改" + dialog_title);

        AppCompatEditText ed_new_qq = (AppCompatEditText) payWayDialogView.findViewById(R.id.ed_new_phone);
        ed_new_qq.clearFocus();
        ed_new_qq.setText(tv_type.getText().toString());
        ed_new_qq.setSelection(tv_type.getText().toString().length());
        //点击事件
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon replaces the text with a single space character; confirming then
                // stores that space in the row.
                ed_new_qq.setText(" ");
            }
        });

        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_type.setText(ed_new_qq.getText().toString());
                builder.dismiss();
            }
        });

        builder.setContentView(payWayDialogView);
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        // Dialog width is 80% of the screen after truncation, for example 1080 px gives 864.
        lp.width = (int) (screenWidth * 0.8); // 设置宽度
        builder.getWindow().setAttributes(lp);
        builder.show();
    }

    /**
     * Male is preselected only when the row reads exactly "男"; any other text, including an empty
     * row, opens with female checked.
     */
    private void showDialogAlterSex() {
        final PayDialog builder = new PayDialog(this, R.style.dialog);
        View payWayDialogView = View.inflate(this, R.layout.dialog_alter_sex, null);
        TextView bt_cancel = (TextView) payWayDialogView.findViewById(R.id.tv_cancel);
        TextView bt_sure = (TextView) payWayDialogView.findViewById(R.id.tv_sure);
        RadioGroup radioGroup = (RadioGroup) payWayDialogView.findViewById(R.id.rg_sex);
        RadioButton man = (RadioButton) payWayDialogView.findViewById(R.id.rb_man);
        RadioButton woman = (RadioButton) payWayDialogView.findViewById(R.id.rb_women);
        sex = tvGender.getText().toString();
        if (sex.equals("男")) {
            man.setChecked(true);
        } else {
            woman.setChecked(true);
        }

        // Radio changes only update the sex field; cancelling leaves the row untouched, while the
        // next opening reseeds sex from the row.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == man.getId()) {
                    sex = "男";
                } else if (checkedId == woman.getId()) {
                    sex = "女";
                }

            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvGender.setText(sex);
                builder.dismiss();
            }
        });

        builder.setContentView(payWayDialogView);
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        lp.width = (int) (screenWidth * 0.8); // 设置宽度
        builder.getWindow().setAttributes(lp);
        builder.show();

    }

}
