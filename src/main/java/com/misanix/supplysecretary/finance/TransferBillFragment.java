/*
 * Shows one status's transfer records as a paged list inside a lazily created fragment.
 * newInstance stores the status index and title in the arguments. onCreateViewLazy reads them
 * back, builds the views, adapter and presenter in init, requests page 1 and then installs the
 * refresh and load-more listener. Every request goes through getData with a fixed page size of 15.
 * The pageIndex field tells the callbacks whether a response replaces the list or is appended to
 * it. Both callbacks close the presenter's loading dialog and end the matching refresh or
 * load-more state.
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
import com.misanix.supplysecretary.finance.adapter.TransferBillAdapter;
import com.misanix.supplysecretary.finance.model.domain.TransferListBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;
import com.misanix.supplysecretary.finance.view.ITransferListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流水
 */
public class TransferBillFragment extends LazyFragment implements ITransferListView {


    XRecyclerView mRvBill;
    private RelativeLayout rl_no_data;
    private TextView tv_no_data;
    private FinancePresenterImpl presenter;
    private TransferBillAdapter transferBillAdapter;
    /**
     * Shared with the adapter; callbacks change it in place and then notify the adapter.
     */
    private List<TransferListBean.DataEntity.PageDataEntity> list = new ArrayList<>();

    private int status;
    private String title = "";
    /**
     * The callbacks read this field to choose between replacing the list and appending to it.
     */
    private int pageIndex = 1;
    /**
     * A response with fewer rows than this marks the end of the data.
     */
    private int pageSize = 15;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_bill);
        // Without arguments, status stays 0 and title stays "", so the empty message reads
        // 您当前没有任何的记录.
        if (getArguments() != null) {
            status = getArguments().getInt("index");
            title = getArguments().getString("title");
        }

        // init has to run before getData, because the presenter that getData calls is created in
        // init.
        init();
        getData(pageIndex);
        initListener();
    }

    private void getData(int pageIndex) {
        presenter.doGetTransferList(status, pageIndex, pageSize, "", "");
    }

    private void init() {
        mRvBill = (XRecyclerView) findViewById(R.id.rv_bill);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        tv_no_data.setText("您当前没有任何" + title + "的记录");
        presenter = new FinancePresenterImpl(getActivity(), this);
        // rl_no_data is registered as the list's empty view and then hidden at the end of init
        // until a result arrives.
        mRvBill.setEmptyView(rl_no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvBill.setLayoutManager(layoutManager);
        transferBillAdapter = new TransferBillAdapter(getActivity(), list, status, title);
        mRvBill.setAdapter(transferBillAdapter);
        rl_no_data.setVisibility(View.GONE);

    }

    private void initListener() {
        mRvBill.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                /**刷新*/
                pageIndex = 1;
                // Clears the end-of-data flag so that load-more works again after a list that had
                // reached its end.
                mRvBill.setNoMore(false);
                getData(pageIndex);

            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request, and a failure rolls it back,
                // so the next load-more asks for that page again.
                pageIndex++;
                getData(pageIndex);
            }
        });
    }

    /**
     * @param index 状态位
     * @param title 状态位对应的title
     * @return  LazyFragment
     */
    public static TransferBillFragment newInstance(int index, String title) {
        // onCreateViewLazy reads these values back under the same keys, "index" and "title".
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("title", title);
        TransferBillFragment fragment = new TransferBillFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onGetTransferListCSuccess(TransferListBean accountListBean) {
        presenter.closeLoadingDialog();
        List<TransferListBean.DataEntity.PageDataEntity> backinfoBeens = accountListBean.getData().getPageData();

        // Example: page 1 with 15 rows replaces the list. Page 2 with 7 rows is appended and then
        // marks the end.
        if (pageIndex == 1) {
            list.clear();
            list.addAll(backinfoBeens);
            mRvBill.refreshComplete();
        } else {
            list.addAll(backinfoBeens);
            mRvBill.loadMoreComplete();
        }

        // With pageSize 15, a full page of 15 keeps load-more active. A page of 14 rows or fewer,
        // including an empty one, turns it off.
        if (backinfoBeens.size() < pageSize)
            mRvBill.setNoMore(true);
        else
            mRvBill.setNoMore(false);
        transferBillAdapter.notifyDataSetChanged();


    }

    @Override
    public void onGetAccountListFailed(String errorMessage) {
        ToastUtils.show(getActivity(), errorMessage);
        presenter.closeLoadingDialog();
        // The pageIndex field tells a failed refresh apart from a failed load-more.
        if (pageIndex == 1) {
            mRvBill.refreshComplete();
            // A failed first page shows the no-data view and keeps the list shown so it can be
            // pulled to refresh. A failed later page keeps the rows already loaded.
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
