/*
 * Shows a paged, pull-to-refresh list of transferring bills for one status, requesting pages of 15
 * rows from FinancePresenterImpl and rendering them through TransferingBillAdapter. newInstance
 * puts the status and title into the arguments. onCreateViewLazy reads them, builds the views and
 * presenter, asks for page 1 and then attaches the refresh and load-more listener. The presenter
 * answers through onGetTransteringListCSuccess or onGetAccountListFailed. Both callbacks read the
 * shared pageIndex field to decide whether a response replaces the rows or adds to them.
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
import com.misanix.supplysecretary.finance.adapter.TransferingBillAdapter;
import com.misanix.supplysecretary.finance.model.domain.TransferingListBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;
import com.misanix.supplysecretary.finance.view.ITransferingListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TransferingBillFragment extends LazyFragment implements ITransferingListView {
    XRecyclerView mRvBill;
    private FinancePresenterImpl presenter;
    private TextView tv_no_data;
    private RelativeLayout rl_no_data;
    /**
     * Rows currently shown. This instance is handed to the adapter in init and afterwards is only
     * cleared and appended to, never reassigned.
     */
    private List<TransferingListBean.DataEntity.PageDataEntity> list = new ArrayList<>();
    private TransferingBillAdapter transferingBillAdapter;
    /**
     * Read from the "index" argument, then sent with every request and passed to the adapter; it
     * stays 0 when there are no arguments.
     */
    private int status;
    private String title = "";
    /**
     * 1-based page most recently requested; the callbacks treat 1 as an initial load or refresh
     * and anything higher as a load-more.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per request; a response with fewer rows than this marks the end of the data.
     */
    private int pageSize = 15;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_bill);
        // Arguments must be read before init, because init builds the no-data text from title and
        // hands status to the adapter.
        if (getArguments() != null) {
            status = getArguments().getInt("index");
            title = getArguments().getString("title");
        }
        // init creates the presenter that getData calls, so it has to run before the first
        // request.
        init();
        getData(pageIndex);
        initListener();
    }

    /**
     * The parameter shadows the field. The request carries status, page and page size, and passes
     * empty strings for the last two presenter arguments.
     */
    private void getData(int pageIndex) {
        presenter.doGetTransferingList(status, pageIndex, pageSize, "", "");
    }

    private void init() {
        mRvBill = (XRecyclerView) findViewById(R.id.rv_bill);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        tv_no_data.setText("您当前没有任何" + title + "的记录");
        presenter = new FinancePresenterImpl(getActivity(), this);
        // rl_no_data is registered as the list's empty view, then hidden at the end of init until
        // a response arrives.
        mRvBill.setEmptyView(rl_no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvBill.setLayoutManager(layoutManager);
        transferingBillAdapter = new TransferingBillAdapter(getActivity(), list, status, title);
        mRvBill.setAdapter(transferingBillAdapter);
        // Kept hidden so the no-data message does not flash before the first page has loaded.
        rl_no_data.setVisibility(View.GONE);
    }


    /**
     * 监听
     */
    private void initListener() {
        mRvBill.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and clears the no-more flag, so load-more works
                // again after an earlier end of data.
                pageIndex = 1;
                mRvBill.setNoMore(false);
                getData(pageIndex);
            }

            @Override
            public void onLoadMore() {
                // The index moves forward before the request is sent; a failed load-more moves it
                // back so the same page is requested again.
                pageIndex = pageIndex + 1;
                getData(pageIndex);
            }
        });
    }

    /**
     * Stores index and title under the "index" and "title" keys that onCreateViewLazy reads;
     * newInstance(2, t) gives status 2.
     */
    public static TransferingBillFragment newInstance(int index, String title) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("title", title);
        TransferingBillFragment fragment = new TransferingBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetTransteringListCSuccess(TransferingListBean accountListBean) {
        presenter.closeLoadingDialog();
        // Rows of the page just returned.
        List<TransferingListBean.DataEntity.PageDataEntity> backinfoBeens = accountListBean.getData().getPageData();
        // Page 1 replaces the current rows and ends the refresh animation; any later page is
        // appended after the existing rows and ends the load-more animation.
        if (pageIndex == 1) {
            list.clear();
            list.addAll(backinfoBeens);
            mRvBill.refreshComplete();
        } else {
            list.addAll(backinfoBeens);
            mRvBill.loadMoreComplete();
        }
        // With pageSize 15, a page of 9 rows sets no-more so load-more stops. A full page of 15
        // leaves it on, so when the total is an exact multiple of 15, one more request returns a
        // short or empty page.
        if (backinfoBeens.size() < pageSize) {
            mRvBill.setNoMore(true);
        } else {
            mRvBill.setNoMore(false);
        }
        // The whole data set is reported as changed, because a refresh may have replaced every
        // row.
        transferingBillAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAccountListFailed(String errorMessage) {
        ToastUtils.show(getActivity(), errorMessage);
        presenter.closeLoadingDialog();
        // When the first page fails, the empty view is shown and the list stays visible so it can
        // still be pulled to refresh. When a later page fails, the rows already loaded stay visible.
        if (pageIndex == 1) {
            // Only the refresh animation was running, so only that one is ended.
            mRvBill.refreshComplete();
            rl_no_data.setVisibility(View.VISIBLE);
            mRvBill.setVisibility(View.VISIBLE);
        } else {
            // If the request for page 3 fails, pageIndex goes from 3 back to 2, so the next
            // load-more asks for page 3 again.
            pageIndex = pageIndex - 1;
            mRvBill.loadMoreComplete();
            rl_no_data.setVisibility(View.GONE);
            mRvBill.setVisibility(View.VISIBLE);
        }
    }
}
