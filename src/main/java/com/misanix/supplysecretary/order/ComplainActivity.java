/*
 * Complaint form for an order: the user picks a reason and an order stage from two SpinnerTextView
 * lists, writes a note and submits it. onCreate reads the order id from the dealId intent extra,
 * and initView binds the views, creates the OrderPresenterimpl and fills both spinners from the
 * types and types_stages arrays. complain_submit maps the displayed spinner texts back to numeric
 * codes, checks the note, and hands everything to doComplain with a callback that toasts the
 * result and closes the screen. hideKeyboardByLayout walks the view tree so that touching anything
 * outside a text field dismisses the keyboard.
 */
package com.misanix.supplysecretary.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonslibrary.commons.net.RequestCallBack;
import com.commonslibrary.commons.utils.KeyBoadUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.BaseActivity;
import com.misanix.supplysecretary.complain.model.ComplainBean;
import com.misanix.supplysecretary.order.presenter.OrderPresenterimpl;
import com.misanix.supplysecretary.order.view.IOrderMainView;
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.view.SpinnerTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉      申请投诉
 */
public class ComplainActivity extends BaseActivity implements IOrderMainView {

    @BindView(R.id.commit_shortly)
    TextView commit_shortly;   //立即提交
    @BindView(R.id.et_complain_note)
    EditText et_complain_note;  //投诉备注
    @BindView(R.id.tv_complain_statistics)
    SpinnerTextView tv_complain_statistics; //投诉原因
    @BindView(R.id.tv_complain_states)
    SpinnerTextView tv_complain_states;  //所属阶段

    private OrderPresenterimpl mOrderPresenterimpl;
    private String dealId;  //订单编号
    private int type = -1;

    /**
     * Each label starts with its digit; complain_submit searches the displayed text for that digit
     * to recover the code, so the digit prefixes must stay distinct within each array.
     */
    private String[] types = new String[]{"1.商家恶意取消订单", "2.和商家协调不一致", "3.其他原因"};
    private String[] types_stages = new String[]{"1.待核单", "2.待发货"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the layout has no ll_root, findViewById returns null and hideKeyboardByLayout then
        // does nothing.
        View root = (View) findViewById(R.id.ll_root);
        /** 统一给rootLayout设置监听，影藏软键盘 */
        hideKeyboardByLayout(root);
        // Stays null when the extra is missing, and then complain_submit never sends the
        // complaint.
        dealId = getIntent().getStringExtra("dealId");
    }

    @Override
    protected int getTitleType() {
        return 1;
    }

    @Override
    protected String getTitleName() {
         return "申请投诉";
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getView() {
        return R.layout.activity_complain_activity;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The presenter is created here, so complain_submit depends on initView having run first.
        mOrderPresenterimpl = new OrderPresenterimpl(this, this);
        iv_title2_left.setVisibility(View.VISIBLE);// 显示左侧的返回退出按钮
        tv_title2_right.setVisibility(View.INVISIBLE);

        // These lists feed setData, while the selection listeners below read the arrays directly
        // by position, so list order and array order must match.
        List<String> stringList = new ArrayList<>();
        stringList.add(types[0]);
        stringList.add(types[1]);
        stringList.add(types[2]);
        List<String> stringListTypes = new ArrayList<>();
        stringListTypes.add(types_stages[0]);
        stringListTypes.add(types_stages[1]);
        // The first entry is shown at start, so a form submitted untouched sends appealType 0 and
        // dealType 0.
        tv_complain_statistics.setText(stringList.get(0));
        tv_complain_statistics.setData(stringList);
        tv_complain_statistics.setOnItemSelectListener(new SpinnerTextView.OnItemSelectListener() {
            @Override
            public void onItemSelectListener(int position) {
                tv_complain_statistics.setText(types[position]);
            }
        });
        tv_complain_states.setText(stringListTypes.get(0));
        tv_complain_states.setData(stringListTypes);
        tv_complain_states.setOnItemSelectListener(new SpinnerTextView.OnItemSelectListener() {
            @Override
            public void onItemSelectListener(int position) {
                tv_complain_states.setText(types_stages[position]);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick(R.id.commit_shortly)
    public void complain_submit(View view) {
        // Stays 0 when the text holds none of the digits; the tests run in order, so for
        // "2.和商家协调不一致" the first test fails and the second yields 1.
        int appealType = 0;
        String textType = tv_complain_statistics.getText().toString();
        if (textType.contains("1")) { // 商家恶意取消订单
            appealType = 0;
        } else if (textType.contains("2")) {//和商家协调不一致
            appealType = 1;
        } else if (textType.contains("3")) {//其他原因
            appealType = 2;
        }


        // Same scheme as the reason: "2.待发货" yields dealType 1, and anything without a "2" yields
        // 0.
        int dealType = 0;
        String textState = tv_complain_states.getText().toString();
        if (textState.contains("1")) {    // 待核单
            dealType = 0;
        } else if (textState.contains("2")) { //待发货
            dealType = 1;
        }

        String Memo = et_complain_note.getText().toString();
        // An empty note, or one longer than 150 characters, only shows a toast and nothing is
        // sent; length() counts UTF-16 units, so a note of 150 Chinese characters passes.
        if(TextUtils.isEmpty(Memo)){
            ToastUtil.show(this, "请填写投诉备注");
        }else if(Memo.length()>150){
            ToastUtil.show(this, "投诉备注超过150个字，请确保在150个字以内！");
        }
        else{
            // Without an order id the click does nothing and shows no message.
            if (dealId != null) {
                mOrderPresenterimpl.doComplain(dealId, dealType, appealType, Memo, this, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // If parsing yields null or a bean without a status, neither a toast
                        // appears nor does the screen finish.
                        ComplainBean complainBean = fromJson(result, ComplainBean.class);
                        if (complainBean != null && complainBean.getStatus() != null) {
                            // Code 200 counts as success; any other code shows the server's own
                            // message, and in both cases the screen finishes afterwards.
                            if(complainBean.getStatus().getCode()==200){
                                ToastUtils.show(ComplainActivity.this,"投诉成功");
                            }else{
                                ToastUtils.show(ComplainActivity.this,complainBean.getStatus().getMessage());
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage, Exception exception) {
                        // A request failure keeps the screen open, so the user can retry with the
                        // same input.
                        ToastUtils.show(ComplainActivity.this,"投诉失败");
                    }
                });
            }
        }
    }
    /*
   * 点击空白位置隐藏软键盘
   */
    public void hideKeyboardByLayout(View v) {
        // Every view that is not an EditText gets a touch listener, and each ViewGroup's children
        // are then visited recursively; EditTexts are skipped so that tapping a field does not
        // hide the keyboard it opens.
        if (v != null) {
            if (!(v instanceof EditText)) {
                v.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A null view consumes the event without touching the keyboard.
                        if (v == null) {
                            return true;
                        } else {
                            KeyBoadUtils.hideSoftKeyboard(ComplainActivity.this, v);

                            // Returning false leaves the touch unconsumed, so clicks and scrolling
                            // on the view still work after the keyboard is hidden.
                            return false;
                        }
                    }
                });
            }
        }
        if (v != null && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View innerView = ((ViewGroup) v).getChildAt(i);
                hideKeyboardByLayout(innerView);
            }
        }
    }
}
