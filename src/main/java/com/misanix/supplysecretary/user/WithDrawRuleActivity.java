/*
 * Screen with a title bar: onCreate sets the layout, binds the back icon and title text, then sets
 * the title and makes the back icon finish the activity.
 */
package com.misanix.supplysecretary.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;

/**
 * 提现规则
 */
public class WithDrawRuleActivity extends GBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it;
        // initTitleBar comes after the bind so its fields are non-null.
        setContentView(R.layout.activity_withdraw_rule);
        ButterKnife.bind(this);

        initTitleBar();
    }

    private void initTitleBar() {
        tvBarTitle.setText("提现规则详情");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
