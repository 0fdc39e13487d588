/*
 * Shows the logged-in user's waiting stock goods as a paged list of twenty items per page.
 * onCreate creates the presenter. onCreateView sets up the XRecyclerView over the shared list and
 * loads page 1, and pull-to-refresh or load-more repeat the fetch. Replies arrive in
 * onGetWaitGoodsSuccess or onGetWaitGoodsFailed: both close the loading dialog and end the list's
 * refresh or load state, and a successful reply also adds rows and advances pageIndex. pageIndex
 * is therefore the page to request next, and it decides whether a reply replaces or extends the
 * list.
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
 * 今天历史回显
 */
public class StockTodayFragment extends Fragment implements IStockView{

    protected XRecyclerView xRecyclerView;
    protected TextView no_data;
    private StockAdapter adapter;
    /**
     * Page to request next: 1 means a fresh load that replaces the list, a higher value means
     * append. Only a successful reply with a non-null body advances it.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * The adapter holds this same list, so rows are changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<StockBean.BackinfoBean> list = new ArrayList<>();
    StockPresenterImpl mStockPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because onCreateView, which runs afterwards, calls getData with it.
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
        // The first load starts before the loading listener is attached; the listener only handles
        // later refresh and load-more gestures.
        getData();
        initData();
        return view;
    }

    private void initData() {
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1, so its reply clears the list and replaces the rows
                // instead of appending.
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load-more reuses the current pageIndex, which the last successful reply already
                // advanced; for example, after pages 1 and 2 have loaded, this requests page 3.
                getData();
            }
        });

    }

    private void getData() {
        if (pageIndex == 1) {
            // Only a first-page request shows the loading dialog and turns load-more back on;
            // load-more requests rely on the list's own footer.
            mStockPresenter.openLoadingDialog(this);
            xRecyclerView.setNoMore(false);
        }
        mStockPresenter.doGetWaitGoods(LocalCacheUtils.getInstance().getLoginInfo().getTUserID(), pageIndex, pageSize, "");
    }


    public StockTodayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onGetWaitGoodsSuccess(StockBean stockBean) {
        mStockPresenter.closeLoadingDialog();
        // pageIndex still equals the page that was requested here, because it is only incremented
        // at the end of this method.
        if (pageIndex == 1) {
            if (!list.isEmpty()) {
                list.clear();
            }
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
        // A null body ends paging after the adapter is told of any cleared rows. pageIndex is not advanced.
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
        // A short page ends paging. With pageSize 20, a reply of 15 rows sets no-more, while a
        // full 20 keeps load-more enabled, and the next request asks for the following page.
        if (stockBean.getBackinfo().size() < pageSize) {
            xRecyclerView.setNoMore(true);
        } else {
            xRecyclerView.setNoMore(false);
        }
        pageIndex++;
    }

    @Override
    public void onGetWaitGoodsFailed(String message) {
        mStockPresenter.closeLoadingDialog();
        // Failure leaves both the list and pageIndex unchanged, so a retry by refresh or load-more
        // requests the same page again.
        if (pageIndex == 1) {
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
        // The fragment can be detached by the time the reply arrives, so the toast is shown only
        // while an activity is attached.
        if (null != getActivity()){
            ToastUtil.show(getActivity(), message);
        }
    }
}
