/*
 * Shows one restaurant bill tab, chosen by the index argument, as a paged list. The view is built
 * lazily in onCreateViewLazy, which sets up the list, sends the request for page 1 and then
 * attaches the refresh and load-more listener. The presenter reports back through the
 * IShopAccountView callbacks. These fill the list that the adapter displays, and on failure they
 * show a no-data panel naming the tab.
 */
package com.misanix.supplysecretary.finance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.LazyFragment;
import com.misanix.supplysecretary.finance.adapter.StatementForShopAdapter;
import com.misanix.supplysecretary.finance.model.domain.AccountShopCheckBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;
import com.misanix.supplysecretary.finance.view.IShopAccountView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShopBillFragment extends LazyFragment implements IShopAccountView {

    XRecyclerView mRvBill;
    private View view;
    private StatementForShopAdapter billAdapter;
    private boolean isShowSure = false;
    private String title;
    private int index;
    private TextView tv_no_data;
    private RelativeLayout rl_no_data;

    private List<AccountShopCheckBean> list = new ArrayList<>();
    /**
     * Tab names by index, used only in the no-data message; index therefore has to be 0, 1 or 2
     * when a first-page failure occurs.
     */
    private List<String> titles1 = new ArrayList<String>() {{
        add("未收货");
        add("待付款");
        add("已完成");
    }};
    FinancePresenterImpl presenter;

    private int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_bill);
        // Without arguments, index stays 0 and the first tab is loaded.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        mRvBill = (XRecyclerView) findViewById(R.id.rv_bill);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        // The presenter reports to this fragment and opens its loading dialog on the host
        // activity.
        presenter = new FinancePresenterImpl(getActivity(), this);
        init();
        getData(page);
        initListener();
    }

    /**
     * Opens the loading dialog, which each callback closes again, and then requests the given page
     * for this tab.
     */
    private void getData(int page) {
        presenter.openLoadingDialog(getActivity());
        presenter.getShopAccountList(page, index, "", "");
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvBill.setLayoutManager(layoutManager);
        // The adapter receives the same list object that the callbacks fill, along with the tab
        // index.
        billAdapter = new StatementForShopAdapter(getActivity(), list, index);
        mRvBill.setAdapter(billAdapter);
    }

    private void initListener() {
        mRvBill.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing no-more is needed because a short page earlier turned off load-more.
                page = 1;
                mRvBill.setNoMore(false);
                getData(page);
            }

            @Override
            public void onLoadMore() {
                page++;
                getData(page);
            }
        });
    }

    /**
     * Puts index into the arguments bundle, so it is kept when the fragment is re-created and is
     * read back in onCreateViewLazy.
     */
    public static ShopBillFragment newInstance(int index, String title) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        ShopBillFragment fragment = new ShopBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*
    获取餐馆对账单成功
     */
    @Override
    public void getShopAccountListSuccess(List<AccountShopCheckBean> lists) {
        presenter.closeLoadingDialog();
        // A first page replaces every row and hides the no-data panel that an earlier failure may
        // have shown.
        if (page == 1) {
            list.clear();
            list.addAll(lists);
            mRvBill.refreshComplete();
            rl_no_data.setVisibility(View.GONE);
        } else {
            list.addAll(lists);
            mRvBill.loadMoreComplete();
        }
        // Unlike the search screen, a full page of 15 rows switches load-more back on here, and
        // fewer rows switch it off.
        if (lists.size() < 15) {
            mRvBill.setNoMore(true);
        } else {
            mRvBill.setNoMore(false);
        }
        billAdapter.notifyDataSetChanged();
    }

    /*
    获取餐馆对账单失败
     */
    @Override
    public void getShopAccountListFailed(String err) {
        presenter.closeLoadingDialog();
        if (page == 1) {
            ToastUtils.show(getActivity(), err);
            mRvBill.refreshComplete();
            // An empty first page also comes here, so the rows are dropped; the list stays shown
            // so that it can be pulled to refresh. The tab name comes from titles1.
            list.clear();
            billAdapter.notifyDataSetChanged();
            rl_no_data.setVisibility(View.VISIBLE);
            // For example, index 1 gives the text with "待付款" inserted.
            tv_no_data.setText("您当前没有任何" + titles1.get(index) + "的记录");
        } else {
            mRvBill.setNoMore(true);
            mRvBill.loadMoreComplete();
            ToastUtils.show(getActivity(), err);
        }
    }


}
