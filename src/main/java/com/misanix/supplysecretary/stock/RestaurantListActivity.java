/*
 * Shows the restaurants that one stock item is stocked for; the item arrives as a serialized bean
 * under the "bean" key of the launching Intent. onCreate binds the views first. getData then reads
 * the bean, fills the goods-name header and the empty-list text, and attaches the adapter.
 * initTitleBar configures the list as a fixed list with no paging. The back arrow is the only view
 * given a click listener, and it closes the screen.
 */
package com.misanix.supplysecretary.stock;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.stock.model.StockBean;
import com.misanix.supplysecretary.view.ListItemDividerDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 往餐厅备货列表显示
 */
public class RestaurantListActivity extends GBaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.titleBar_line)
    TextView titleBarLine;
    @BindView(R.id.lv_my_stoke)
    XRecyclerView lv_my_stoke;
    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_restaurant_list);
        ButterKnife.bind(this);
        // getData sets the adapter before initTitleBar assigns the layout manager and empty view;
        // both run inside onCreate, so the list has all of them before it is first shown.
        getData();
        initTitleBar();
        setOnClick();
    }

    /**
     * 标题栏
     */
    private void initTitleBar() {
        tvBarRight.setVisibility(View.GONE);
        tvBarTitle.setText("备货详情");

        // Load-more and pull-to-refresh are turned off and setNoMore(true) is set, because the
        // full restaurant list comes with the bean and nothing is fetched here.
        lv_my_stoke.setEmptyView(no_data);
        lv_my_stoke.setLayoutManager(new LinearLayoutManager(this));
        lv_my_stoke.addItemDecoration(new ListItemDividerDecoration(this));
        lv_my_stoke.setLoadingMoreEnabled(false);
        lv_my_stoke.setPullRefreshEnabled(false);
        lv_my_stoke.setNoMore(true);
    }

    private void setOnClick() {
        ivBack.setOnClickListener(this);
    }

    private void getData() {
        // Without extras or a non-null "bean", nothing is filled in: the list gets no adapter and
        // the header and empty view keep their layout text.
        if (getIntent() != null && getIntent().getExtras() != null) {
            StockBean.BackinfoBean bean = (StockBean.BackinfoBean) getIntent().getExtras().getSerializable("bean");
            if (bean != null) {
                String goodsName = bean.getGoodName();
                // Both texts embed the goods name; a null name is concatenated as the text "null".
                no_data.setText("暂无" + goodsName + "相关数据");
                tv_goods_name.setText("商品:" + goodsName);

                RestaurantListAdapter adapter = new RestaurantListAdapter(bean.getRestaurantInfoList());
                lv_my_stoke.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
