/*
 * Shows the result of a finance bill search as one paged list, either a restaurant bill list or
 * one of four platform bill lists. The intent extras set the bill type, a state and a date range.
 * getIntentData turns the state into a restaurant tab index or a platform status code, and that
 * choice decides which adapter is attached and which presenter request getData sends. The
 * presenter answers through the view callbacks. Each callback closes the loading dialog, then
 * replaces or appends rows in the list that backs the adapter, depending on the shared page field.
 */
package com.misanix.supplysecretary.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.finance.adapter.BillAdapter;
import com.misanix.supplysecretary.finance.adapter.StatementForShopAdapter;
import com.misanix.supplysecretary.finance.adapter.TransferBillAdapter;
import com.misanix.supplysecretary.finance.adapter.TransferingBillAdapter;
import com.misanix.supplysecretary.finance.adapter.VeriferBillAdapter;
import com.misanix.supplysecretary.finance.model.domain.AccountShopCheckBean;
import com.misanix.supplysecretary.finance.model.domain.NoVeriferListBean;
import com.misanix.supplysecretary.finance.model.domain.TransferListBean;
import com.misanix.supplysecretary.finance.model.domain.TransferingListBean;
import com.misanix.supplysecretary.finance.model.domain.VeriferListBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;
import com.misanix.supplysecretary.finance.view.IAccountListView;
import com.misanix.supplysecretary.finance.view.IShopAccountView;
import com.misanix.supplysecretary.finance.view.ITransferListView;
import com.misanix.supplysecretary.finance.view.ITransferingListView;
import com.misanix.supplysecretary.finance.view.IVeriferListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchFinancialResultActivity extends GBaseActivity implements IShopAccountView, IAccountListView, ITransferListView, ITransferingListView, IVeriferListView {

    /**
     * Restaurant bill tab (0, 1 or 2), passed to StatementForShopAdapter and getShopAccountList;
     * it stays 0 when the state names a platform status.
     */
    int index;

    /**
     * Platform status code sent to the presenter (5, 1, 8 or 2); it stays 0 for restaurant states,
     * and then no platform adapter or request is chosen.
     */
    int status;
    String type, state, start, end;  //区分餐馆账单 平台账单

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleBar_line)
    TextView titleBarLine;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rv_XRecyclerView)
    XRecyclerView rvXRecyclerView;
    @BindView(R.id.no_data)
    TextView noData;

    private BillAdapter billAdapter;
    private TransferingBillAdapter transferingBillAdapter;
    private VeriferBillAdapter veriferAdapter;
    private TransferBillAdapter transferBillAdapter;
    FinancePresenterImpl presenter;
    StatementForShopAdapter shopAdapter;
    /**
     * Each of these lists is handed to its adapter in initAdapter; the callbacks change the list
     * in place and then notify that adapter.
     */
    private List<AccountShopCheckBean> list = new ArrayList<>();
    private List<NoVeriferListBean.DataEntity.PageDataEntity> noVeriferlist = new ArrayList<>();
    private List<VeriferListBean.DataEntity.PageDataEntity> veriferList = new ArrayList<>();
    private List<TransferListBean.DataEntity.PageDataEntity> transferlist = new ArrayList<>();
    private List<TransferingListBean.DataEntity.PageDataEntity> Transferinglist = new ArrayList<>();

    /**
     * 1-based page number shared with the callbacks, which read it to choose between replacing
     * rows (page 1) and appending them.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_financial_result);
        ButterKnife.bind(this);
        getIntentData();
        // Created after getIntentData because getData and the callbacks depend on it.
        presenter = new FinancePresenterImpl(this, this);
        // Runs after getIntentData because each adapter receives index or status at construction,
        // and before init, which attaches one of these adapters.
        initAdapter();
        initBarTitle();
        init();
        getData(page);
        initListener();
    }

    private void initAdapter() {
        shopAdapter = new StatementForShopAdapter(this, list, index);
        billAdapter = new BillAdapter(SearchFinancialResultActivity.this, noVeriferlist, status, "");
        veriferAdapter = new VeriferBillAdapter(SearchFinancialResultActivity.this, veriferList, status, "");
        transferBillAdapter = new TransferBillAdapter(SearchFinancialResultActivity.this, transferlist, status, "");
        transferingBillAdapter = new TransferingBillAdapter(SearchFinancialResultActivity.this, Transferinglist, status, "");
    }


    private void getIntentData() {
        type = getIntent().getStringExtra("TYPE");
        state = getIntent().getStringExtra("STATE");
        start = getIntent().getStringExtra("START");
        end = getIntent().getStringExtra("END");

        // The chain stops at the first match, so only one of index and status is set. For example,
        // a state containing "已转款" gives status 8 and leaves index at 0, while "待付款" gives index 1
        // and leaves status at 0.
        if (state.contains("未收货")) {
            index = 0;
        } else if (state.contains("待付款")) {
            index = 1;
        } else if (state.contains("已完成")) {
            index = 2;
        }else if (state.contains("未对账")){
            status = 5;
        }else if (state.contains("已对账")){
            status = 1;
        }else if (state.contains("已转款")){
            status = 8;
        }else if (state.contains("转款中")){
            status = 2;
        }
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvXRecyclerView.setLayoutManager(layoutManager);
        rvXRecyclerView.setEmptyView(noData);
        // A later status branch replaces this adapter when status is non-zero; restaurant states
        // leave status at 0, so the shop adapter stays attached.
        if (type.equals("餐馆对账")) {
            rvXRecyclerView.setAdapter(shopAdapter);
        }
        if (status==5){
            rvXRecyclerView.setAdapter(billAdapter);
        }else if (status==1){
            rvXRecyclerView.setAdapter(veriferAdapter);
        }else if (status==8){
            rvXRecyclerView.setAdapter(transferBillAdapter);
        }else if (status==2){
            rvXRecyclerView.setAdapter(transferingBillAdapter);
        }
    }


    private void getData(int page) {
        // Each success or failure callback closes this dialog again.
        presenter.openLoadingDialog(this);
        if (type.contains("餐馆对账")) {
            presenter.getShopAccountList(page, index, start, end);
        }
        if (status==5){
            // Every platform request asks for 15 rows per page, the same size the success
            // callbacks use to detect the last page.
            presenter.doGetAccountList(status,page,15,start,end);
        }else if (status==1){
            presenter.doGetVeriferList(status,page,15,start,end);
        }else if (status==8){
            presenter.doGetTransferList(status,page,15,start,end);
        }else if (status==2){
            presenter.doGetTransferingList(status,page,15,start,end);
        }
    }

    private void initListener() {
        rvXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A short page earlier set no-more, which turns off load-more; it has to be
                // cleared here, or paging would stay off after the refresh.
                page = 1;
                rvXRecyclerView.setNoMore(false);
                getData(page);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the callbacks treat the answer as an
                // append.
                page++;
                getData(page);
            }
        });
    }

    private void initBarTitle() {
        // Any type without "平台对账" gets the restaurant title.
        if (type.contains("平台对账")) {
            tvBarTitle.setText("平台账单查询结果");
        } else {
            tvBarTitle.setText("餐馆账单查询结果");
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBarRight.setVisibility(View.GONE);
    }


    @Override
    public void getShopAccountListSuccess(List<AccountShopCheckBean> lists) {
        presenter.closeLoadingDialog();
        // A page with fewer than 15 rows ends paging: 15 rows leave load-more on, and 9 rows
        // switch it off. Only onRefresh switches it back on.
        if (lists.size() < 15) {
            rvXRecyclerView.setNoMore(true);
        }
        // Page 1 replaces every row and ends the pull-to-refresh animation; later pages append and
        // end the load-more animation.
        if (page == 1) {
            list.clear();
            list.addAll(lists);
            rvXRecyclerView.refreshComplete();
        } else {
            list.addAll(lists);
            rvXRecyclerView.loadMoreComplete();
        }
        shopAdapter.notifyDataSetChanged();
    }

    /*
        获取餐馆对账单失败
         */
    @Override
    public void getShopAccountListFailed(String err) {
        presenter.closeLoadingDialog();
        // On page 1 (an empty first page also comes here) the rows are dropped and the empty view
        // shown, and the list stays shown so it can be pulled to refresh. On later pages loading
        // just stops, and the rows already shown are kept.
        if (page == 1) {
            ToastUtils.show(this, err);
            rvXRecyclerView.refreshComplete();
            list.clear();
            shopAdapter.notifyDataSetChanged();
            noData.setVisibility(View.VISIBLE);
            rvXRecyclerView.setVisibility(View.VISIBLE);
        } else {
            rvXRecyclerView.setNoMore(true);
            rvXRecyclerView.loadMoreComplete();
            ToastUtils.show(this, err);
        }
    }



    @Override
    public void onGetAccountListSuccess(NoVeriferListBean noVeriferListBean) {
        presenter.closeLoadingDialog();
        // The rows come from getData().getPageData(), which are then handled with the same
        // last-page and replace-or-append rules as the shop list.
        List<NoVeriferListBean.DataEntity.PageDataEntity> backinfoBeens = noVeriferListBean.getData().getPageData();
        //已到最后一页
        if (backinfoBeens.size() < 15) {
            rvXRecyclerView.setNoMore(true);
        }
        if (page == 1) {
            noVeriferlist.clear();
            noVeriferlist.addAll(backinfoBeens);
            rvXRecyclerView.refreshComplete();
        } else {
            noVeriferlist.addAll(backinfoBeens);
            rvXRecyclerView.loadMoreComplete();
        }
        billAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetTransferListCSuccess(TransferListBean accountListBean) {
        presenter.closeLoadingDialog();
        // The already-transferred list follows the same paging pattern, backed by transferlist and
        // transferBillAdapter.
        List<TransferListBean.DataEntity.PageDataEntity> backinfoBeens = accountListBean.getData().getPageData();
        //已到最后一页
        if (backinfoBeens.size() < 15) {
            rvXRecyclerView.setNoMore(true);
        }
        if (page == 1) {
            transferlist.clear();
            transferlist.addAll(backinfoBeens);
            rvXRecyclerView.refreshComplete();
        } else {
            transferlist.addAll(backinfoBeens);
            rvXRecyclerView.loadMoreComplete();
        }

        transferBillAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetTransteringListCSuccess(TransferingListBean accountListBean) {
        presenter.closeLoadingDialog();
        // The in-transfer list follows the same paging pattern, backed by Transferinglist and
        // transferingBillAdapter.
        List<TransferingListBean.DataEntity.PageDataEntity> backinfoBeens = accountListBean.getData().getPageData();
        //已到最后一页
        if (backinfoBeens.size() < 15) {
            rvXRecyclerView.setNoMore(true);
        }
        if (page == 1) {
            Transferinglist.clear();
            Transferinglist.addAll(backinfoBeens);
            rvXRecyclerView.refreshComplete();
        } else {
            Transferinglist.addAll(backinfoBeens);
            rvXRecyclerView.loadMoreComplete();
        }

        transferingBillAdapter.notifyDataSetChanged();
    }



    @Override
    public void onGetVeriferListBSuccess(VeriferListBean accountListBean) {
        presenter.closeLoadingDialog();
        // The reconciled list follows the same paging pattern, backed by veriferList and
        // veriferAdapter.
        List<VeriferListBean.DataEntity.PageDataEntity> backinfoBeens = accountListBean.getData().getPageData();
        //已到最后一页
        if (backinfoBeens.size() < 15) {
            rvXRecyclerView.setNoMore(true);
        }
        if (page == 1) {
            veriferList.clear();
            veriferList.addAll(backinfoBeens);
            rvXRecyclerView.refreshComplete();
        } else {
            veriferList.addAll(backinfoBeens);
            rvXRecyclerView.loadMoreComplete();
        }
        veriferAdapter.notifyDataSetChanged();
    }




    @Override
    public void onGetAccountListFailed(String errorMessage) {
        presenter.closeLoadingDialog();
        // On page 1 the error is shown, the refresh ends and the empty view is shown, but the
        // platform rows are not cleared here. On later pages paging stops and the rows already
        // loaded stay.
        if (page == 1) {
            ToastUtils.show(this, errorMessage);
            rvXRecyclerView.refreshComplete();
            noData.setVisibility(View.VISIBLE);
            rvXRecyclerView.setVisibility(View.VISIBLE);
        } else {
            rvXRecyclerView.setNoMore(true);
            rvXRecyclerView.loadMoreComplete();
            ToastUtils.show(this, errorMessage);
        }
    }
}
