/*
 * Base for change-password screens: it supplies the layout, a back button that finishes the screen
 * and the title, and keeps the confirm button enabled only while the current, new and confirmation
 * fields all hold text. Subclasses give the title through setTitle and perform the change in
 * doAlter, reading the trimmed inputs through the getters. Whether each field is empty is tracked
 * as one bit of a shared int that every text watcher updates before re-checking the button.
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

public abstract class CommonAlterPasswordActivity extends GBaseActivity {

    private TextView tv_Right;
    private TextView tv_Title;
    private ImageView tv_back;
    private EditText et_current_password;
    private EditText et_new_password;
    private EditText et_ensure_password;
    private Button tv_ensure;
    /**
     * One bit per field, written as hex digits: 0x001 for current, 0x010 for new, 0x100 for
     * confirmation; a set bit means that field is empty. The value equals 0x111, so all three
     * start as empty.
     */
    private int flag = 0x000000111;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below, which search this layout.
        setContentView(R.layout.activity_alter_password);
        hideKeyboardByLayout(findViewById(R.id.ll_lot));
        setIsCanFinish(this,true);
        // initView must run before hide, setLister and listenerTextChange, which all dereference
        // the fields it assigns.
        initView();
        // setTitle is called while onCreate is still running, so a subclass must not rely on
        // fields it initializes after super.onCreate.
        initTitleBar();
        hide();
        setLister();
        listenerTextChange();
    }

    private void setLister() {
        tv_ensure.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // No validation happens here; the subclass must compare the new and confirmation
                // values itself.
                doAlter();
            }
        });
    }




    public abstract void doAlter();

    private void initView() {
        et_current_password = (EditText)findViewById(R.id.et_current_password);
        et_new_password = (EditText)findViewById(R.id.et_new_password);
        et_ensure_password = (EditText)findViewById(R.id.et_ensure_password);
        tv_ensure = (Button)findViewById(R.id.bt_ensure);
    }

    private void initTitleBar() {
        tv_back = (ImageView)findViewById(R.id.iv_back);
        tv_Title = (TextView)findViewById(R.id.tv_bar_title);
        tv_Right = (TextView)findViewById(R.id.tv_bar_right);
        tv_Right.setVisibility(View.GONE);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
      setText(tv_Title,setTitle());
    }

    public void setText(TextView tx,String str){
        tx.setText(str);
    }
    public String getText(EditText ex){
        // Leading and trailing whitespace is removed, so input made only of spaces yields an empty
        // string.
        return ex.getText().toString().trim();
    }

    public String getCurrentPassword(){
        return getText(et_current_password);
    }

    public String getEnsurePassword(){
        return getText(et_ensure_password);
    }


    public String getNewPassword() {
        return getText(et_new_password);
    }

    public abstract String setTitle();

    private void hide(){
        // Masks all three fields as password text when the screen is created.
        et_current_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
        et_new_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
        et_ensure_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
    }

    private void show(){
        et_current_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        et_new_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        et_ensure_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }
    private void listenerTextChange() {
        et_current_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Clears only the current-password bit, for example 0x111 & 0x110 gives 0x110.
                    flag = flag&0x110;
                } else {
                    // Erasing the field sets its bit again, which disables the button.
                    flag = flag| 0x001;
                }
                checkRegister();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Clears the new-password bit: 0x110 & 0x101 gives 0x100.
                    flag = flag & 0x101;
                } else {
                    flag = flag |0x010;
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
                    // Clears the confirmation bit: 0x100 & 0x011 gives 0x000, which enables the
                    // button.
                    flag = flag & 0x011;
                } else {
                    // Sets the confirmation bit again, so emptying this field disables the button.
                    flag = flag|0x100;
                }

                checkRegister();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkRegister() {
        // Enabled only when no empty bit remains; this runs only from the watchers, so until the
        // first edit the button keeps its layout state.
        if ((flag & 0x111) == 0x000) {
            tv_ensure.setEnabled(true);
        } else {
            tv_ensure.setEnabled(false);
        }
    }
}
