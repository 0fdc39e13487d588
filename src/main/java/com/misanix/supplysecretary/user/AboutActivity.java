/*
 * Shows the about screen: the title bar is given its title, the right-hand bar item is hidden, and
 * the app version from SysEnv is displayed. The back arrow closes the activity. The view fields
 * are filled by ButterKnife.bind, so initTitleBar has to run after setContentView and bind.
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
import com.misanix.supplysecretary.util.SysEnv;

public class AboutActivity extends GBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    private String text = "　　“买菜么”隶属于示例企业，是帮助餐馆商户在手机上进行一站式食材采购的移动互联网平台。\n" +
            "　　餐馆可以使用手机随时查询当天食材报价，根据自身采购需求在线下单，区域内的“买菜么”合作供货商接到订单后会按照餐馆要求进行定点配送。同时，“买菜么”作为平台运营方会严格把控食材质量安全，并承诺：缺一两、赔一斤；对质量不满意，无条件退换货。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // bind fills the @BindView fields from the layout just set; calling initTitleBar before
        // this line would find the fields still null.
        ButterKnife.bind(this);
        initTitleBar();

    }

    private void initTitleBar() {
        tvBarTitle.setText("关于我们");
        // GONE hides the item and also removes it from layout.
        tvBarRight.setVisibility(View.GONE);
        tvVersion.setText("当前版本号:" + SysEnv.getVersion());

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}
