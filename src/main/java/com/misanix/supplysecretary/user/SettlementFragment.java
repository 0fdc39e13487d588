/*
 * Fragment that shows a paged list of income and payment detail entries in an XRecyclerView,
 * calling doIncomePayDetail with 2 as the first argument. getData asks for one page, and the
 * success callback appends the results to templist and advances page. Pull-to-refresh goes back to
 * page 1 and clears the list when the reply arrives. A reply with fewer than 10 entries marks the
 * end, so load-more stops.
 */
package com.misanix.supplysecretary.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.user.adapter.ShouZhiMingXiAdapter1;
import com.misanix.supplysecretary.user.bean.IncomePayDeatil;
import com.misanix.supplysecretary.user.presenter.UserPresenterImpl;
import com.misanix.supplysecretary.user.view.IIncomePayDetaiView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :结算中的fragment
 */

public class SettlementFragment extends Fragment implements IIncomePayDetaiView {
    /**
     * Next page to request. It starts at 1, is reset by onRefresh, and advances only when a full
     * page arrives.
     */
    private int page = 1;
    private int type = 1;
    private boolean isFlag = false;
    /**
     * Given to adapter1 at creation and only cleared or refilled in place, followed by
     * notifyDataSetChanged.
     */
    private List<IncomePayDeatil.BackinfoBean> templist = new ArrayList<>();
    private ShouZhiMingXiAdapter1 adapter1;

    protected XRecyclerView xRecyclerView;
    protected TextView no_data;

    /**
     * Created when the field is initialised, so it already exists for the first getData in
     * onCreateView.
     */
    protected UserPresenterImpl presenter = new UserPresenterImpl(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_in, container, false);
        xRecyclerView = view.findViewById(R.id.rv_shouzhimingxi);
        no_data = view.findViewById(R.id.no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        // no_data is shown by the list while templist is empty.
        xRecyclerView.setEmptyView(no_data);
        adapter1 = new ShouZhiMingXiAdapter1(getActivity(), templist);
        xRecyclerView.setAdapter(adapter1);
        // The first load starts here, before initData attaches the refresh and load-more listener.
        getData(page);
        initData();
        return view;
    }

    private void initData() {
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(page);
            }

            @Override
            public void onLoadMore() {
                // Uses the current page, which backIncomeDeatilSuccess already moved past the last
                // full page.
                getData(page);
            }

        });

    }

    private void getData(int page) {
        // Only page 1 shows the loading dialog and turns load-more back on, since an earlier short
        // page may have turned it off.
        if (page == 1) {
            presenter.openLoadingDialog(this);
            xRecyclerView.setNoMore(false);
        }
        presenter.doIncomePayDetail(2, page);
    }


    @Override
    public void onGetIncomeDetaiSuccess(List<IncomePayDeatil.BackinfoBean> backinfoBeen) {
        presenter.closeLoadingDialog();
        backIncomeDeatilSuccess(backinfoBeen);
    }

    @Override
    public void onFail(String err) {
        presenter.closeLoadingDialog();
        // Decides from the page field which spinner to stop; page is not advanced on failure, so
        // the next load asks for the same page.
        if (page == 1) {
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
        isFlag = false;

    }

    private void backIncomeDeatilSuccess(List<IncomePayDeatil.BackinfoBean> backinfoBeen) {
        isFlag = false;
        if (page == 1) {
            // A refresh replaces the list, so old entries are dropped only once new ones have
            // arrived.
            templist.clear();
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
        templist.addAll(backinfoBeen);
        adapter1.notifyDataSetChanged();

        // For example, page 1 returns 10 entries, so page becomes 2; page 2 then returns 4, so
        // setNoMore(true) is called and page stays 2. An empty reply also counts as short.
        if (backinfoBeen.size() < 10) {
            //数据已全部加载
            xRecyclerView.setNoMore(true);
        } else {
            //还有数据
            page += 1;
        }
    }
}
