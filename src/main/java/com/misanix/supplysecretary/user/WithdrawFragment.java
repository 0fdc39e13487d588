/*
 * Pages through detail records from the presenter into an XRecyclerView. page is shared between
 * requests and callbacks: a refresh resets it to 1, a result of 10 or more records advances it,
 * and a shorter result marks the list as having no more. Results accumulate in templist, which the
 * adapter reads directly, so clearing or appending to it and then calling notifyDataSetChanged is
 * how the list updates.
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

public class WithdrawFragment extends Fragment implements IIncomePayDetaiView {
    /**
     * The next page to request; it only advances on a successful result of at least 10 records.
     */
    private int page = 1;
    protected TextView no_data;
    private boolean isFlag = false;
    protected UserPresenterImpl presenter;

    protected XRecyclerView xRecyclerView;
    private ShouZhiMingXiAdapter1 adapter1;
    /**
     * The same instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<IncomePayDeatil.BackinfoBean> templist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onCreateView issues the first request.
        presenter = new UserPresenterImpl(this);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_in, container, false);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.rv_shouzhimingxi);
        no_data = (TextView) view.findViewById(R.id.no_data);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        // no_data is shown while the adapter's list is empty.
        xRecyclerView.setEmptyView(no_data);
        adapter1 = new ShouZhiMingXiAdapter1(getActivity(), templist);
        xRecyclerView.setAdapter(adapter1);
        // The first page is requested before the refresh and load-more listener is attached by
        // initData.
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
                // page already holds the next page number, because a successful result increments
                // it.
                getData(page);
            }
        });
    }

    private void getData(int pages) {
        // Only a first-page request shows the loading dialog and clears the no-more state, so a
        // refresh re-enables loading more after an earlier short page.
        if (pages == 1) {
            presenter.openLoadingDialog(this);
            xRecyclerView.setNoMore(false);
        }
        presenter.doIncomePayDetail(3, pages);
    }

    @Override
    public void onGetIncomeDetaiSuccess(List<IncomePayDeatil.BackinfoBean> backinfoBeen) {
        presenter.closeLoadingDialog();
        backIncomeDeatilSuccess(backinfoBeen);
    }

    @Override
    public void onFail(String err) {
        presenter.closeLoadingDialog();
        // page picks which spinner to stop; it is left unchanged, so the next attempt asks for the
        // same page again.
        if (page == 1) {
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
        isFlag = false;
    }

    private void backIncomeDeatilSuccess(List<IncomePayDeatil.BackinfoBean> backinfoBeen) {
        isFlag = false;
        // A page-1 result replaces the whole list instead of appending to it.
        if (page == 1) {
            templist.clear();
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
        templist.addAll(backinfoBeen);
        adapter1.notifyDataSetChanged();
        // Example: 10 records on page 1 move page to 2; then 7 records on page 2 set no-more and
        // leave page at 2.
        if (backinfoBeen.size() < 10) {
            xRecyclerView.setNoMore(true);
        } else {
            page++;
        }
    }
}
