/*
 * Shows a paged, pull-to-refresh list of verified bills for one status, loading pages of 15
 * through FinancePresenterImpl.doGetVeriferList and displaying them with VeriferBillAdapter.
 * newInstance stores the status and title as arguments. onCreateViewLazy reads them, sets up the
 * views and presenter, requests page 1 and then installs the loading listener. The presenter
 * reports back through onGetVeriferListBSuccess or onGetAccountListFailed. Both use the shared
 * pageIndex to tell a first-page load from an appended page.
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
import com.misanix.supplysecretary.finance.adapter.VeriferBillAdapter;
import com.misanix.supplysecretary.finance.model.domain.VeriferListBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;
import com.misanix.supplysecretary.finance.view.IVeriferListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VeriferBillFragment extends LazyFragment implements IVeriferListView {
    XRecyclerView mRvBill;
    private FinancePresenterImpl presenter;
    private TextView tv_no_data;
    private RelativeLayout rl_no_data;
    /**
     * Backing rows for the adapter. They are created once, given to the adapter in init, and
     * afterwards only cleared or appended, so the adapter keeps seeing the same list.
     */
    private List<VeriferListBean.DataEntity.PageDataEntity> veriferList = new ArrayList<>();
    private VeriferBillAdapter veriferAdapter;
    /**
     * Comes from the "index" argument and defaults to 0. It is sent with every request and given
     * to the adapter.
     */
    private int status;
    private String title = "";
    /**
     * 1-based page last requested; the callbacks compare it with 1 to choose between replacing the
     * rows and appending.
     */
    private int pageIndex = 1;
    /**
     * Requested page length, and the threshold for detecting the last page.
     */
    private int pageSize = 15;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_bill);
        // The arguments are read before init because init needs title for the no-data text and
        // status for the adapter.
        if (getArguments() != null) {
            status = getArguments().getInt("index");
            title = getArguments().getString("title");
        }
        // The presenter used by getData is created inside init, so this order is required.
        init();
        getData(pageIndex);
        initListener();
    }

    /**
     * The page comes in as a parameter that hides the field; the two trailing empty strings fill
     * the presenter's remaining arguments.
     */
    private void getData(int pageIndex) {
        presenter.doGetVeriferList(status, pageIndex, pageSize, "", "");
    }

    private void init() {
        mRvBill = (XRecyclerView) findViewById(R.id.rv_bill);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        tv_no_data.setText("您当前没有任何" + title + "的记录");
        presenter = new FinancePresenterImpl(getActivity(), this);
        // The no-data layout becomes the list's empty view but is hidden at the end of init until
        // data or an error arrives.
        mRvBill.setEmptyView(rl_no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvBill.setLayoutManager(layoutManager);
        veriferAdapter = new VeriferBillAdapter(getActivity(), veriferList, status, title);
        mRvBill.setAdapter(veriferAdapter);
        rl_no_data.setVisibility(View.GONE);
    }


    /**
     * 监听
     */
    private void initListener() {
        mRvBill.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 and clearing no-more lets load-more run again after an
                // earlier last page.
                pageIndex = 1;
                mRvBill.setNoMore(false);
                getData(pageIndex);
            }

            @Override
            public void onLoadMore() {
                // The index is advanced before the request. A failure steps it back, so a retry
                // asks for the same page again.
                pageIndex = pageIndex + 1;
                getData(pageIndex);
            }
        });
    }

    /**
     * The bundle keys "index" and "title" are the ones onCreateViewLazy reads back.
     */
    public static VeriferBillFragment newInstance(int index, String title) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("title", title);
        VeriferBillFragment fragment = new VeriferBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetVeriferListBSuccess(VeriferListBean veriferListBean) {
        presenter.closeLoadingDialog();
        // Entries of the page just received.
        List<VeriferListBean.DataEntity.PageDataEntity> backinfoBeens = veriferListBean.getData().getPageData();
        // On page 1 the old rows are dropped, which also covers a pull-to-refresh; later pages are
        // added to the end.
        if (pageIndex == 1) {
            veriferList.clear();
            veriferList.addAll(backinfoBeens);
            mRvBill.refreshComplete();
        } else {
            veriferList.addAll(backinfoBeens);
            mRvBill.loadMoreComplete();
        }
        // A page of 15 keeps load-more enabled. A page of 12 turns it off, since no further rows
        // are expected.
        if (backinfoBeens.size() < pageSize) {
            mRvBill.setNoMore(true);
        } else {
            mRvBill.setNoMore(false);
        }
        // A full data-set notification covers both the replace case and the append case.
        veriferAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAccountListFailed(String errorMessage) {
        ToastUtils.show(getActivity(), errorMessage);
        presenter.closeLoadingDialog();
        // When the first page fails, the empty view is shown and the list stays visible so it can
        // still be refreshed. A failed later page keeps the rows already loaded.
        if (pageIndex == 1) {
            // A first-page failure only has to stop the refresh indicator.
            mRvBill.refreshComplete();
            rl_no_data.setVisibility(View.VISIBLE);
            mRvBill.setVisibility(View.VISIBLE);
        } else {
            // A failed page 4 returns pageIndex to 3, so the next load-more requests page 4 again.
            pageIndex = pageIndex - 1;
            mRvBill.loadMoreComplete();
            rl_no_data.setVisibility(View.GONE);
            mRvBill.setVisibility(View.VISIBLE);
        }
    }
}
