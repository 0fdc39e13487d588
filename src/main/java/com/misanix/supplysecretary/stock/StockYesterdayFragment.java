/*
 * Loads the logged-in user's waiting stock goods into a paged list of twenty items per page, with
 * the same presenter request and paging rules as StockTodayFragment. onCreate builds the
 * presenter. onCreateView wires the XRecyclerView to the shared list and requests page 1, and
 * refresh or load-more repeat the request. The success and failure callbacks close the loading
 * dialog and end the list's loading state; on success they also fill the list and move pageIndex
 * on.
 */
package com.misanix.supplysecretary.stock;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.stock.model.StockBean;
import com.misanix.supplysecretary.stock.presenter.StockPresenterImpl;
import com.misanix.supplysecretary.stock.view.IStockView;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.view.ListItemDividerDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 *  昨日历史回显
 */
public class StockYesterdayFragment extends Fragment implements IStockView{

    protected XRecyclerView xRecyclerView;
    protected TextView no_data;
    private StockAdapter adapter;
    private int type = 1;

    private boolean isFlag = false;
    /**
     * Next page to request: page 1 replaces the list, later pages append, and only a successful
     * reply with a non-null body increments it.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * The adapter holds this same list object, so edits here followed by notifyDataSetChanged
     * update the shown rows.
     */
    private List<StockBean.BackinfoBean> list = new ArrayList<>();
    StockPresenterImpl mStockPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView, whose first load calls it.
        mStockPresenter = new StockPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_in, container, false);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.rv_shouzhimingxi);
        no_data = (TextView) view.findViewById(R.id.no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.addItemDecoration(new ListItemDividerDecoration(getActivity()));
        xRecyclerView.setEmptyView(no_data);
        adapter = new StockAdapter(list);
        xRecyclerView.setAdapter(adapter);
        // The first request goes out before the loading listener is registered; the listener only
        // serves later user gestures.
        getData();
        initData();
        return view;
    }

    private void initData() {
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next reply clear the list instead of appending to
                // it.
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Uses the pageIndex left by the last successful reply; for example, once page 1
                // has loaded, this requests page 2.
                getData();
            }
        });

    }

    private void getData() {
        if (pageIndex == 1) {
            mStockPresenter.openLoadingDialog(this);
            // A first-page request shows the loading dialog and turns load-more back on, since an
            // earlier short page may have switched it off.
            xRecyclerView.setNoMore(false);
        }
        mStockPresenter.doGetWaitGoods(LocalCacheUtils.getInstance().getLoginInfo().getTUserID(), pageIndex, pageSize, "");
    }


    public StockYesterdayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onGetWaitGoodsSuccess(StockBean stockBean) {
        mStockPresenter.closeLoadingDialog();
        // pageIndex is still the requested page at this point; it is incremented only at the end
        // of this method.
        if (pageIndex == 1) {
            if (!list.isEmpty()) {
                list.clear();
            }
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
        // A null body ends paging. pageIndex is not advanced and the adapter is notified of the current list.
        if (stockBean== null || stockBean.getBackinfo() == null){
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            xRecyclerView.setNoMore(true);
            return;
        }
        list.addAll(stockBean.getBackinfo());

        if (adapter == null) {
            adapter = new StockAdapter(list);
            xRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // For example, a reply of 20 rows keeps load-more active, and a reply of 7 rows stops it.
        if (stockBean.getBackinfo().size() < pageSize) {
            xRecyclerView.setNoMore(true);
        } else {
            xRecyclerView.setNoMore(false);
        }
        // Because the page advances only here, a failed reply or one with an empty body leaves the
        // next request on the same page.
        pageIndex++;
    }

    @Override
    public void onGetWaitGoodsFailed(String message) {
        mStockPresenter.closeLoadingDialog();
        // Failure only ends the refresh or load state; the list and pageIndex keep their values,
        // so the next gesture retries the same page.
        if (pageIndex == 1) {
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
        ToastUtil.show(getActivity(), message);
    }
}
