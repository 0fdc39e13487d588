/*
 * Shows one paged list of account records, with the status code and title taken from the arguments
 * that newInstance sets. init creates the presenter and gives the list to BillAdapter, and then
 * page 1 is requested. Pull-to-refresh resets pageIndex to 1 and load-more advances it. The
 * presenter answers through onGetAccountListSuccess or onGetAccountListFailed, which use pageIndex
 * to decide whether to replace or append rows. init must run before getData, because the presenter
 * is created there.
 */
package com.misanix.supplysecretary.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.LazyFragment;
import com.misanix.supplysecretary.finance.adapter.BillAdapter;
import com.misanix.supplysecretary.finance.model.domain.NoVeriferListBean;
import com.misanix.supplysecretary.finance.model.domain.VeriferListBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;
import com.misanix.supplysecretary.finance.view.IAccountListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单列表界面
 *
 */

public class BillFragment extends LazyFragment implements IAccountListView {

    /**
     * Status code from the "index" argument; it is sent with every list request and passed to the
     * adapter.
     */
    private int status;

    XRecyclerView mRvBill;

    /**
     * Rows given to BillAdapter in init; the success callback refills this list and then calls
     * notifyDataSetChanged.
     */
    private List<NoVeriferListBean.DataEntity.PageDataEntity> list = new ArrayList<>();
    private List<VeriferListBean.DataEntity.PageDataEntity> veriferList = new ArrayList<>();

    private BillAdapter billAdapter;
    private FinancePresenterImpl presenter;

    /**
     * Used in the empty-view message and passed to the adapter; it stays "" when the fragment has
     * no arguments.
     */
    private String title = "";

    private RelativeLayout rl_no_data;
    private TextView tv_no_data;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_bill);
        if (getArguments() != null){
            status = getArguments().getInt("index");
            title = getArguments().getString("title");
        }
        init();
        getData(pageIndex);
        initListener();
    }

    /**
     * 1-based page of the last request; the callbacks read it to tell a refresh (page 1) from a
     * load-more.
     */
    private int pageIndex = 1;
    /**
     * Rows per page; a reply with fewer rows than this marks the end of the data.
     */
    private int pageSize = 15;

    private void getData(int pageIndex) {
        // The two trailing arguments are sent as empty strings on every request.
        presenter.doGetAccountList(status,pageIndex,pageSize,"","");
    }

    private void init() {
        mRvBill = (XRecyclerView) findViewById(R.id.rv_bill);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        // The message is built once here, so title must be read from the arguments before init
        // runs.
        tv_no_data.setText("您当前没有任何"+title+"的记录");
        presenter = new FinancePresenterImpl(getActivity(),this);
        mRvBill.setEmptyView(rl_no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvBill.setLayoutManager(layoutManager);
        billAdapter = new BillAdapter(getActivity(),list,status,title);
        mRvBill.setAdapter(billAdapter);
        // Hidden at the start so the empty view does not appear before the first reply arrives.
        rl_no_data.setVisibility(View.GONE);
    }

    private void initListener() {
        mRvBill.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // Clears the end-of-data flag so load-more works again after a refresh.
                mRvBill.setNoMore(false);
                getData(pageIndex);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request is sent; a failed load-more steps it back, so the
                // next attempt asks for the same page again.
                pageIndex++;
                getData(pageIndex);
            }
        });
    }

    /**
     * onCreateViewLazy reads these arguments back, and index becomes status.
     */
    public static BillFragment newInstance(int index, String title) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("title", title);
        BillFragment fragment = new BillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetAccountListSuccess(NoVeriferListBean listBean) {
        presenter.closeLoadingDialog();
        List<NoVeriferListBean.DataEntity.PageDataEntity> backinfoBeens = listBean.getData().getPageData();
        // Example: with pageSize 15, a reply of 9 rows sets noMore, and a reply of 15 rows clears
        // it.
        if (backinfoBeens.size() < pageSize) {
            mRvBill.setNoMore(true);
        } else {
            mRvBill.setNoMore(false);
        }
        // Page 1 replaces the rows and ends the refresh animation; later pages append rows and end
        // the load-more spinner.
        if (pageIndex == 1) {
            list.clear();
            list.addAll(backinfoBeens);
            mRvBill.refreshComplete();
        } else {
            list.addAll(backinfoBeens);
            mRvBill.loadMoreComplete();
        }

        if (backinfoBeens.size() < pageSize) {
            mRvBill.setNoMore(true);
        } else {
            mRvBill.setNoMore(false);
        }

        billAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAccountListFailed(String errorMessage) {
        ToastUtils.show(getActivity(), errorMessage);
        presenter.closeLoadingDialog();
        // On page 1 the empty view is shown and the list stays shown so it can be pulled to
        // refresh. On a later page the rows already loaded stay visible.
        if (pageIndex == 1) {
            mRvBill.refreshComplete();
            rl_no_data.setVisibility(View.VISIBLE);
            mRvBill.setVisibility(View.VISIBLE);
        } else {
            mRvBill.loadMoreComplete();
            pageIndex--;
            rl_no_data.setVisibility(View.GONE);
            mRvBill.setVisibility(View.VISIBLE);
        }
    }

}
