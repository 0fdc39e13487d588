/*
 * Form screen that either adds a delivery person or edits one, chosen by the "type" intent extra:
 * 0 adds, the submit path treats any other value as an edit, and initData prefills the form only
 * for 1. onCreate binds views, reads the extras and builds the presenter in initTitleBar, then
 * fills the form in initData and attaches listeners, so that order must stay. The send-area field
 * asks the presenter for areas and shows them in a picker that stores both caption and id.
 * Submitting checks the fields and calls the presenter, whose success callbacks set result 103
 * (add) or 102 (update, with the updated bean) and finish the screen.
 */
package com.misanix.supplysecretary.diliveryman;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.diliveryman.model.domain.SendAddressBean;
import com.misanix.supplysecretary.diliveryman.model.domain.StaffInfoBean;
import com.misanix.supplysecretary.diliveryman.presenter.DiliverManPresenterImpl;
import com.misanix.supplysecretary.diliveryman.view.IAddPersonView;
import com.misanix.supplysecretary.diliveryman.view.IGetSendAreaView;
import com.misanix.supplysecretary.diliveryman.view.IUpdatePersonView;
import com.misanix.supplysecretary.util.KeyResize;
import com.misanix.supplysecretary.util.MD5;

import java.util.List;

public class AddPersonActivity extends GBaseActivity implements IAddPersonView, IUpdatePersonView, IGetSendAreaView {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_bar_title)
    TextView tv_bar_title;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;
    @BindView(R.id.add_person_et_name)
    EditText et_name;
    @BindView(R.id.add_person_et_phone)
    EditText et_phone;
    @BindView(R.id.add_person_et_account)
    EditText et_acount;
    @BindView(R.id.add_person_et_pass)
    EditText et_pass;
    @BindView(R.id.add_person_et_send_address)
    TextView et_send_address;
    @BindView(R.id.add_person_et_remark)
    EditText et_remark;
    @BindView(R.id.add_person_cb_used)
    CheckBox cb_used;
    @BindView(R.id.add_person_tv_sure)
    TextView tv_sure;

    private String name;
    private String phone;
    private String account;
    private String pass;
    private String address;
    private String remark;
    /**
     * Enabled flag sent to the presenter: 0 while cb_used is checked, 1 while it is unchecked;
     * starts at 1.
     */
    private int isUsed = 1;
    /**
     * Id of the area picked in the dialog, sent with the caption; stays empty until a pick or
     * until initData copies it from the bean.
     */
    private String sendAddressId = "";
    /**
     * Set from the intent in initTitleBar, before getTitleName and initData read it.
     */
    private int type = 0;
    private DiliverManPresenterImpl presenter;
    /**
     * Record being edited, read only by initData (type 1) and the update branch (type not 0); null
     * when the caller passes no "bean" extra.
     */
    private StaffInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_person);
        KeyResize.assistActivity(this);
        hideKeyboardByLayout(findViewById(R.id.ll_add_roots));
        // initTitleBar must run first because it binds the views and sets type, bean and
        // presenter, which initData and the listeners all use.
        initTitleBar();
        initData();
        initListener();
    }

    private void initData() {
        if(type==1){
            setEditTextString(et_name,bean.getSRealName());
            setEditTextString(et_phone,bean.getSUserPhone());
            setEditTextString(et_acount,bean.getSUserName());
            setEditTextString(et_pass,bean.getPassWord());
            setEditTextString(et_remark,bean.getMemo());
            et_send_address.setText(bean.getSendArea());
            sendAddressId=bean.getSendAreaID();
            // setChecked runs before initListener attaches the change listener, so isUsed is
            // copied from the bean directly; isDisable 0 gives a checked box and isUsed 0.
            cb_used.setChecked(bean.getIsDisable()==0);
            isUsed=bean.getIsDisable();

        }

    }

    private void initTitleBar() {
        type = getIntent().getIntExtra("type", 0);

        ButterKnife.bind(this);
        backToFinish(iv_back);
        tv_bar_title.setText(getTitleName());
        // Read before initData, which dereferences it when type is 1.
        bean = (StaffInfoBean) getIntent().getSerializableExtra("bean");
        presenter = new DiliverManPresenterImpl(this, this);
    }

    protected String getTitleName() {
        return type == 0 ? "新增配送员" : "修改配送员";
    }

    protected void initListener() {


        et_send_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                presenter.getSendArea();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Values are trimmed, so text of only spaces counts as empty in the checks
                    // below.
                    name = getEdtiTextString(et_name);
                    phone = getEdtiTextString(et_phone);
                    account = getEdtiTextString(et_acount);
                    pass = getEdtiTextString(et_pass);
                    address = et_send_address.getText().toString().trim();
                    remark = getEdtiTextString(et_remark);

                // Adding needs name, phone, account, password and area; the password is always
                // passed through MD5.getMD5ofStr.
                if (type == 0) {

                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(pass) && !TextUtils.isEmpty(address)) {

                        presenter.addPerson(name, phone, account, MD5.getMD5ofStr(pass), address, remark, isUsed, sendAddressId);
                    } else {
                        ToastUtils.show(AddPersonActivity.this, "请将信息填写完整");

                    }

                } else {

                    // Editing needs only name, phone and password. A password still equal to the
                    // bean's stored value is sent as it is; any edited text is passed through
                    // MD5.getMD5ofStr.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pass)) {
                        presenter.updataPerson(name, phone, account, pass.equals(bean.getPassWord()) ? pass : MD5.getMD5ofStr(pass), address, remark, isUsed, sendAddressId, bean);
                    } else {
                        ToastUtils.show(AddPersonActivity.this, "请将信息填写完整");
                    }

                }
            }
        });

        // Keeps isUsed in step with the box after the form is shown: checked gives 0, unchecked
        // gives 1.
        cb_used.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    isUsed = 0;
                } else {
                    isUsed = 1;
                }

            }
        });
    }

    private String getEdtiTextString(EditText et) {
        return et.getText().toString().trim();
    }

    private void setEditTextString(EditText et, String str) {
        et.setText(str);
    }

    @Override
    protected void onDestroy() {
        name = null;
        phone = null;
        account = null;
        pass = null;
        address = null;
        remark = null;
        sendAddressId = null;
        bean = null;

        super.onDestroy();
    }

    @Override
    public void addPersonSuccess() {
        // Form is cleared before finishing; result 103 carries no data, and the list screen
        // reloads for its request code whatever the result code.
        setEditTextString(et_name,"");
        setEditTextString(et_phone,"");
        setEditTextString(et_acount,"");
        setEditTextString(et_pass,"");
         setEditTextString(et_remark,"");
          et_send_address.setText("");
        sendAddressId = "";
        Intent intent=new Intent();
        setResult(103,intent);
        finish();
    }

    @Override
    public void addPersonFailed(String errMessage) {

        ToastUtils.show(this, errMessage);
    }

    @Override
    public void getSendAreaSuccess(final List<SendAddressBean> list) {


        // Captions are copied in list order, so the dialog's which index maps straight back to
        // list for the area id; an empty list shows a dialog with no items.
        String[] data = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            data[i] = list.get(i).getAreaCaption();
        }

        new AlertDialog.Builder(this).setItems(data, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                et_send_address.setText(list.get(which).getAreaCaption());
                sendAddressId = list.get(which).getTAreaID();
            }
        }).show();
    }

    @Override
    public void getSendAreaFailed(String errMessage) {

        ToastUtils.show(this, errMessage);
    }

    @Override
    public void updatePersonSuccess(StaffInfoBean staffInfoBean) {

        // Result 102 carries the updated bean; DeviverBaseFragment matches its TSUserID to replace
        // the row in place.
        Intent intent=new Intent();
        intent.putExtra("bean",staffInfoBean);
        setResult(102,intent);
        finish();
    }

    @Override
    public void updatePersonFailed(String errMessage) {
        ToastUtils.show(this, errMessage);
    }
}
