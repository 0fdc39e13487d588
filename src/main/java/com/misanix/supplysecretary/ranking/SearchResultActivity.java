/*
 * Shows one ranking for the date range and type passed in by SearchRankActivity. onCreate finishes
 * at once when there are no extras. Otherwise it reads them, sets up the list, asks the presenter
 * for the ranking chosen by type and wires the back button. The presenter answers through the
 * three view interfaces. Each success handler refills the shared list and installs a fresh
 * RankingAdapter, while each failure handler only shows the message.
 */
package com.misanix.supplysecretary.ranking;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.ranking.adpaer.RankingAdapter;
import com.misanix.supplysecretary.ranking.model.RankGoodsBean;
import com.misanix.supplysecretary.ranking.model.RankOrderBean;
import com.misanix.supplysecretary.ranking.model.RankProductBean;
import com.misanix.supplysecretary.ranking.presenter.RankPresenterImpl;
import com.misanix.supplysecretary.ranking.view.IRankCustomerView;
import com.misanix.supplysecretary.ranking.view.IRankDishesView;
import com.misanix.supplysecretary.ranking.view.IRankOrderView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends GBaseActivity implements IRankCustomerView, IRankDishesView, IRankOrderView {

    /**
     * Dates as SearchRankActivity sent them, already formatted yyyy-MM-dd, and passed unchanged to
     * the presenter.
     */
    private String startTime;
    private String endTime;
    /**
     * Ranking code 1, 2 or 3, read from the extras with 1 as the fallback; it picks the request
     * and is also handed to RankingAdapter.
     */
    private int type = 1;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ranking_recyclerview)
    XRecyclerView xRecyclerView;

    private RankingAdapter adapter;
    private RankPresenterImpl presenter;

    /**
     * Holds the items of whichever ranking was loaded, typed as Object because the three responses
     * carry different item types.
     */
    private List<Object> list = new ArrayList<>();

    @BindView(R.id.tv_bar_title)
    TextView tv_bar_title;

    @BindView(R.id.tv_time_text)
    TextView tv_time;

    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_rank_result);
        ButterKnife.bind(this);
        // initData must precede getData because it creates the presenter. initRecyclerView must
        // precede any success callback, because setData puts the adapter on the view.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
        } else {
            initData();
            initRecyclerView();
            getData();
            listenerView();
        }
    }

    private void listenerView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The query screen finished itself when it opened this one, so back starts a new
                // query screen instead of returning to an old one.
                SearchResultActivity.this.finish();
                SearchResultActivity.this.startActivity(SearchRankActivity.class);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //初始化recyclerView
        xRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so the list is filled only by the single
        // request made in getData.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
    }

    private void initData() {
        startTime = getIntent().getStringExtra("startTimes");
        endTime = getIntent().getStringExtra("endTimes");
        type = getIntent().getIntExtra("type", 1);
        String typeName = getIntent().getStringExtra("typeName");
        tv_bar_title.setText(typeName);
        tv_time.setText(startTime + " ~ " + endTime);
        presenter = new RankPresenterImpl(this);
    }

    public void getData() {
        // The codes follow SearchRankActivity.getType; any other value sends no request and the
        // list stays empty.
        if (type == 2) {
            presenter.getRankRestaurant(startTime, endTime);
        } else if (type == 1) {
            presenter.getRankGoods(startTime, endTime);
        } else if (type == 3) {
            presenter.getRankDeal(startTime, endTime);
        }
    }

    public void setData() {
        // A new adapter is built on each load, taking the list as its data and the type.
        adapter = new RankingAdapter(this, list, type);
        xRecyclerView.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        startTime = null;
        endTime = null;
        // The list is emptied rather than dropped, so a callback that arrives after destroy still finds it.
        list.clear();
        super.onDestroy();
    }

    @Override
    public void onGetRankCustomerSuccess(RankProductBean rankBean) {
        // The list is cleared first, so a repeated answer replaces the old rows instead of
        // appending to them. When the items are null or empty, only a toast is shown and no
        // adapter is set.
        if (!list.isEmpty()) {
            list.clear();
        }
        if (rankBean.getBackinfo().getItems() == null || rankBean.getBackinfo().getItems().isEmpty()) {
            ToastUtils.show(this, "暂无相关数据");
        } else {
            list.addAll(rankBean.getBackinfo().getItems());
            setData();
        }
    }

    @Override
    public void onGetRankCustomerFailed(String errorMessage) {
        // Failures only show the message; the list and the adapter are left as they were.
        ToastUtils.show(this, errorMessage);
    }

    @Override
    public void onGetRankDishesSuccess(RankGoodsBean rankedBean) {
        // Same flow as the customer handler, applied to the dishes response.
        if (!list.isEmpty()) {
            list.clear();
        }
        if (rankedBean.getBackinfo().getItems() == null || rankedBean.getBackinfo().getItems().isEmpty()) {
            ToastUtils.show(this, "暂无相关数据");
        } else {
            list.addAll(rankedBean.getBackinfo().getItems());
            setData();
        }
    }

    @Override
    public void onGetRankDishesFailed(String errorMessage) {
        ToastUtils.show(this, errorMessage);
    }

    @Override
    public void onGetRankOrderSuccess(RankOrderBean rankedBean) {
        // Same flow as the customer handler, applied to the order response.
        if (!list.isEmpty()) {
            list.clear();
        }
        if (rankedBean.getBackinfo().getItems() == null || rankedBean.getBackinfo().getItems().isEmpty()) {
            ToastUtils.show(this, "暂无相关数据");
        } else {
            list.addAll(rankedBean.getBackinfo().getItems());
            setData();
        }
    }

    @Override
    public void onGetRankOrderFailed(String errorMessage) {
        ToastUtils.show(this, errorMessage);
    }
}
