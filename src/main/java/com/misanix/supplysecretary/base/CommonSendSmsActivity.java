/*
 * Base for screens that check a phone number with an SMS code: it wires the send view to sendSms
 * and the confirm button to doEnsure, both supplied by subclasses. The confirm button is enabled
 * only while the phone and code fields both hold text, tracked as bits of a shared int that each
 * field's watcher updates. beginCount starts the send view's countdown and is left to the subclass
 * to call.
 */
package com.misanix.supplysecretary.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.customview.CountDownTextView;

public abstract class CommonSendSmsActivity extends GBaseActivity {
    private TextView  tv_Title;
    private CountDownTextView tv_sms;
    private EditText et_phone;
    private EditText et_check_number;
    private Button tv_ensure;
    /**
     * Bit 0x001 marks an empty phone field and 0x010 an empty code field; both start set.
     */
    private int flag = 0x011;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        hideKeyboardByLayout(findViewById(R.id.ll_checknum));
        // initView assigns the fields that listenerTextChange uses, so it must run first.
        initView();
        initData();
        listenerTextChange();
    }



    private void initData() {
        setIsCanFinish(this,true);
    }


    private void initView() {
        // Runs first and calls the subclass's setTitle while onCreate is still running.
        initTitleBar();
        et_phone = (EditText)findViewById(R.id.edit_phone);
        et_check_number = (EditText)findViewById(R.id.et_check_number);
        tv_sms = (CountDownTextView)findViewById(R.id.tv_sms);
        tv_ensure = (Button)findViewById(R.id.bt_ensure);
        tv_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Only calls into the subclass; the countdown does not start until beginCount
                    // is called.
                    sendSms();
            }
        });
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doEnsure();
            }
        });
    }

    public abstract void sendSms();

    public abstract void doEnsure();

    public void beginCount(){
        tv_sms.start();
    }

    public abstract String setTitle();

    public String getPhoneNumber(){
        // Trimmed, so input made only of spaces yields an empty string.
        return et_phone.getText().toString().trim();
    }

    public String getCheckNum(){
        return et_check_number.getText().toString().trim();
    }

    private void initTitleBar() {
        ImageView tv_back = (ImageView) findViewById(R.id.iv_back);
        tv_Title = (TextView)findViewById(R.id.tv_bar_title);
        TextView tv_Right = (TextView)findViewById(R.id.tv_bar_right);
        tv_Right.setVisibility(View.GONE);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_Title.setText(setTitle());
    }

    public TextView getSendTextView(){
        // Exposes the send view to subclasses.
        return tv_sms;
    }

    private void listenerTextChange() {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Clears the phone bit: 0x011 & 0x010 gives 0x010.
                    flag = flag&0x010;
                } else {
                    // Emptying the phone field sets its bit again and disables the button.
                    flag = flag| 0x001;
                }
                checkRegister();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_check_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Clears the code bit: 0x010 & 0x001 gives 0x000, which enables the button.
                    flag = flag & 0x001;
                } else {
                    flag = flag |0x010;
                }
                checkRegister();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void checkRegister() {
        // Enabled only when both empty bits are clear; until the first edit the button keeps its
        // layout state.
        if ((flag & 0x011) == 0x000) {
            tv_ensure.setEnabled(true);
        } else {
            tv_ensure.setEnabled(false);
        }
    }
}
