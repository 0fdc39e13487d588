/*
 * Shows a paged, pull-to-refresh list of per-goods sales counts and amounts for a chosen date
 * range. Requests go through StatisticPresenterImpl with startDate, endDate, pageIndex and
 * pageSize, and the presenter answers through onSuccess or onFailed, which grow the shared list
 * and advance pageIndex. refreshData restarts at page 1, while loadMore asks for whatever page
 * pageIndex now holds. Picking a new range from DatePickerActivity replaces the dates and
 * refreshes, and the inner adapter renders rows straight from the activity's list.
 */
package com.misanix.supplysecretary.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonslibrary.commons.utils.DateUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.statistics.model.domain.GoodsStatisticBean;
import com.misanix.supplysecretary.statistics.presenter.StatisticPresenterImpl;
import com.misanix.supplysecretary.statistics.view.IGoodsStatisticsView;
import com.misanix.supplysecretary.view.ListItemDividerDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GoodsStatisticActivity extends GBaseActivity implements IGoodsStatisticsView {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_bar_title)
    TextView tvTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;

    /**
     * Request code that onActivityResult matches to recognise the date picker's reply.
     */
    private static final int REQUEST_PICKER = 1090;
    /**
     * Next page to request; 1 means the next reply replaces the list, and onSuccess raises it
     * after each non-empty page.
     */
    private int pageIndex = 1;
    /**
     * Page length; a page shorter than this tells onSuccess there is nothing more to load.
     */
    private int pageSize = 15;
    private String startDate = "";
    private String endDate = "";
    /**
     * Rows shown by the adapter; a refresh reply clears it and every non-empty page appends to it.
     */
    private List<GoodsStatisticBean.DataBean.PageDataBean.TableBean> list = new ArrayList<>();
    private StatisticPresenterImpl presenter;

    @BindView(R.id.tv_time_text)
    TextView tvTimeText;
    @BindView(R.id.rv_shouzhimingxi)
    XRecyclerView rvList;
    @BindView(R.id.no_data)
    TextView noData;

    private GoodsStatisticAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_statistic);
        ButterKnife.bind(this);
        presenter = new StatisticPresenterImpl(this);
        setDrawableLeft(tvBarRight, R.drawable.icon_rili, 10, 80);
        tvTitle.setText("商品销售清单汇总");

        // Both ends of the range end up as today's date in DateUtils' format, so the first query
        // covers a single day.
        startDate = DateUtils.dataToString(new Date());
        startDate = endDate;
        startDate = DateUtils.dataToString(new Date());
        endDate = DateUtils.dataToString(new Date());
        tvTimeText.setText(startDate + " - " + endDate);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setHasFixedSize(true);
        rvList.addItemDecoration(new ListItemDividerDecoration(this));
        rvList.setEmptyView(noData);
        // Pulling down fetches a fresh first page; scrolling to the end requests the next page.
        rvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        // Only the initial query opens the presenter's loading dialog; pulls and load-more rely on
        // the list's own indicators.
        presenter.openLoadingDialog(this);
        refreshData();
    }

    private void refreshData() {
        // Resetting pageIndex makes onSuccess clear the old rows, and clearing the no-more flag
        // re-enables load-more after an earlier short last page.
        pageIndex = 1;
        rvList.setNoMore(false);
        presenter.doQueryGoodsStatistic(startDate, endDate, pageIndex, pageSize);
    }

    private void loadMore() {
        // No reset here: pageIndex was already advanced by the last successful page, so this
        // fetches the page after it.
        presenter.doQueryGoodsStatistic(startDate, endDate, pageIndex, pageSize);
    }

    @Override
    public void onSuccess(List<GoodsStatisticBean.DataBean.PageDataBean.TableBean> results) {
        // pageIndex 1 marks a refresh reply: old rows are dropped and the empty state is decided
        // from this page alone.
        if (pageIndex == 1) {
            if (!list.isEmpty()) {
                list.clear();
            }
            rvList.refreshComplete();
            if (!results.isEmpty()) {
                noData.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
            } else {
                noData.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }
        } else {
            rvList.loadMoreComplete();
        }
        if (!results.isEmpty()) {
            list.addAll(results);
            // The adapter is created on the first non-empty page; later pages only notify it,
            // because it reads list directly.
            if (adapter == null) {
                adapter = new GoodsStatisticAdapter();
                rvList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Example with pageSize 15: a page of 15 rows keeps load-more on and moves pageIndex
            // to 2; a page of 12 rows switches load-more off.
            if (results.size() < pageSize) {
                rvList.setNoMore(true);
            } else {
                rvList.setNoMore(false);
            }
            pageIndex++;
        } else {
            // An empty page, first or later, ends paging until the next refresh.
            rvList.setNoMore(true);
        }
    }

    /**
     * On failure a toast is shown and the refresh or load-more indicator is stopped.
     */
    @Override
    public void onFailed(String errorMessage) {
        ToastUtils.show(this, errorMessage);
        // pageIndex stays 1 until a non-empty page succeeds, so 1 here means the failed request
        // was a refresh.
        if (pageIndex == 1) {
            rvList.refreshComplete();
        } else {
            rvList.loadMoreComplete();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.tv_bar_right)
    public void onSelectDate() {
        // startActvityForResult is inherited from GBaseActivity; the picker's reply arrives in
        // onActivityResult under REQUEST_PICKER.
        startActvityForResult(DatePickerActivity.class, REQUEST_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new range is applied only when the reply carries both start and end extras;
        // otherwise the current range and rows stay as they are.
        if (requestCode == REQUEST_PICKER && data != null) {
            if (data.hasExtra("start") && data.hasExtra("end")) {
                startDate = data.getStringExtra("start");
                endDate = data.getStringExtra("end");
                tvTimeText.setText(startDate + " - " + endDate);
                refreshData();
            }
        }
    }

    /**
     * Inner class, so it reads the activity's list directly; getItemCount and binding both follow
     * that list.
     */
    class GoodsStatisticAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_statistic, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each row fills four amount fields prefixed with the yuan sign and four count fields
            // prefixed with the Chinese label for quantity.
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.tvGoodsName.setText(list.get(position).getGoodsName());
                viewHolder.tvGoodsAttr.setText(list.get(position).getPropertyCaptiON());
                viewHolder.tvGoodsFinishAmount.setText("￥" + list.get(position).getFulfillPrice());
                viewHolder.tvGoodsUncheckAmount.setText("￥" + list.get(position).getNotVerifiedPrice());
                viewHolder.tvGoodsUnfinishAmount.setText("￥" + list.get(position).getUndonePrice());
                viewHolder.tvGoodsTotalAmount.setText("￥" + list.get(position).getTotalPrice());
                viewHolder.tvGoodsFinishCount.setText("数量：" + list.get(position).getFulfillQuantity());
                viewHolder.tvGoodsUncheckCount.setText("数量：" + list.get(position).getNotVerifiedQuantity());
                viewHolder.tvGoodsUnfinishCount.setText("数量：" + list.get(position).getUndoneQuantity());
                viewHolder.tvGoodsTotalCount.setText("数量：" + list.get(position).getTotalQuantity());
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_goods_name)
            TextView tvGoodsName;
            @BindView(R.id.tv_goods_attr)
            TextView tvGoodsAttr;
            @BindView(R.id.tv_goods_finish_count)
            TextView tvGoodsFinishCount;
            @BindView(R.id.tv_goods_finish_amount)
            TextView tvGoodsFinishAmount;
            @BindView(R.id.tv_goods_unfinish_count)
            TextView tvGoodsUnfinishCount;
            @BindView(R.id.tv_goods_unfinish_amount)
            TextView tvGoodsUnfinishAmount;
            @BindView(R.id.tv_goods_uncheck_count)
            TextView tvGoodsUncheckCount;
            @BindView(R.id.tv_goods_uncheck_amount)
            TextView tvGoodsUncheckAmount;
            @BindView(R.id.tv_goods_total_count)
            TextView tvGoodsTotalCount;
            @BindView(R.id.tv_goods_total_amount)
            TextView tvGoodsTotalAmount;

            /**
             * ButterKnife.bind fills the ten fields from the row view; a missing or mistyped view
             * fails when the row holder is created.
             */
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

}
