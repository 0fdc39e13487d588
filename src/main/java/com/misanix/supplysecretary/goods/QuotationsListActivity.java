/*
 * Hosts one of two goods lists in its container, chosen by the "IsQuotedPrice" intent extra.
 * Exactly "YES" sets the first title and shows a QuotationsListFragment; any other value, or no
 * value, shows a QuotationsNoListFragment. onCreate sets the layout, binds the views with
 * ButterKnife and then runs initBarTitle. That method also hides the right bar text and makes the
 * back icon finish the activity.
 */
package com.misanix.supplysecretary.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;

public class QuotationsListActivity extends GBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.container)
    FrameLayout container;
    QuotationsListFragment quotationsListFragment;
    QuotationsNoListFragment quotationsNoListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotations_list);
        // Binding must come before initBarTitle, which writes to tvBarTitle, tvBarRight and
        // ivBack; those fields are null until bound.
        ButterKnife.bind(this);
        initBarTitle();
    }

    private void initBarTitle() {
        // TextUtils.equals is null-safe and case-sensitive, so a missing extra or "yes" both take
        // the else branch.
        if (TextUtils.equals(getIntent().getStringExtra("IsQuotedPrice"), "YES")) {
            tvBarTitle.setText("已报价商品列表");
            // The fragment is added only when none was restored, so a recreated activity reuses
            // the restored one.
            if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof QuotationsListFragment) {
                quotationsListFragment=(QuotationsListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            } else {
                quotationsListFragment=QuotationsListFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.container,quotationsListFragment).commitAllowingStateLoss();
            }
        }else{
            tvBarTitle.setText("未报价商品列表");
            // Only an exact QuotationsNoListFragment in the container counts as restored; anything
            // else leads to a new instance being added.
            if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof QuotationsNoListFragment) {
                quotationsNoListFragment=(QuotationsNoListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            } else {
                quotationsNoListFragment=QuotationsNoListFragment.newInstance();
                getSupportFragmentManager().beginTransaction().add(R.id.container,quotationsNoListFragment).commitAllowingStateLoss();
            }
        }
        tvBarRight.setVisibility(View.GONE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
