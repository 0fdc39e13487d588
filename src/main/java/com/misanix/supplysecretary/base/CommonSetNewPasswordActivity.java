/*
 * Base for screens that set a new password: it provides the layout, a back button that finishes
 * the screen, and a confirm button that calls the subclass's doEnsure. The button is enabled only
 * while the new and confirmation fields both hold text, tracked as bits of one int that both text
 * watchers update before re-checking. Subclasses read the trimmed values through the getters and
 * must do their own matching.
 */
package com.misanix.supplysecretary.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misanix.supplysecretary.R;

public abstract class CommonSetNewPasswordActivity extends GBaseActivity {




    private TextView tv_Title;

    private EditText et_new_password;

    private EditText et_ensure_password;
    private Button tv_ensure;
    /**
     * Bit 0x001 means the new-password field is empty and 0x010 the confirmation field; both start
     * set.
     */
    private int flag=0x011;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups in initView.
        setContentView(R.layout.activity_reset_password);
        hideKeyboardByLayout(findViewById(R.id.ll_layout));
        // initView assigns the fields that setListener and listenerTextChange use, so this order
        // is required.
        initView();
        setListener();
        listenerTextChange();
    }


    private void initView() {
        // Calls the subclass's setTitle while onCreate is still running.
        this.initTitleBar();
        et_new_password = (EditText) findViewById(R.id.et_new_password);
        et_ensure_password = (EditText) findViewById(R.id.et_ensure_password);
        tv_ensure = (Button) findViewById(R.id.bt_ensure);
    }

    public String getNewPassword() {
        // Trimmed, so input made only of spaces yields an empty string.
        return et_new_password.getText().toString().trim();
    }

    public String getEnsurePassword() {
        return et_ensure_password.getText().toString().trim();
    }

    private void initTitleBar() {
        ImageView tv_back = (ImageView) findViewById(R.id.iv_back);
        tv_Title = (TextView) findViewById(R.id.tv_bar_title);
        TextView tv_Right = (TextView) findViewById(R.id.tv_bar_right);
        tv_Right.setVisibility(View.GONE);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonSetNewPasswordActivity.this.finish();
            }
        });
        tv_Title.setText(setTitle());
    }

    private void setListener() {
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The two values are not compared here; doEnsure must check that they match.
                    doEnsure();
            }
        });
    }

    public abstract String setTitle();

    public abstract void doEnsure();

    private void listenerTextChange() {
        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Clears the new-password bit: 0x011 & 0x010 gives 0x010.
                    flag = flag & 0x010;
                } else {
                    // Erasing the field sets its bit again and disables the button.
                    flag = flag | 0x001;
                }
                checkRegister();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_ensure_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Clears the confirmation bit: 0x010 & 0x001 gives 0x000.
                    flag = flag & 0x001;
                } else {
                    flag = flag | 0x010;
                }
                checkRegister();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkRegister() {
        // True only when neither field is empty; the button keeps its layout state until the first
        // edit.
        if ((flag & 0x011) == 0x000) {
            tv_ensure.setEnabled(true);
        } else {
            tv_ensure.setEnabled(false);
        }
    }

    private void hide(){
        et_new_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
        et_ensure_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
    }

    private void show(){
        et_new_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        et_ensure_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }
}
