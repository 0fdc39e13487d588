/*
 * Lists income and payment entries in a pull-to-refresh, load-more list. It asks UserPresenterImpl
 * for one page at a time and appends the results to templist, which the adapter displays. page
 * holds the next page to fetch: refresh resets it to 1, and the page-1 reply clears the list
 * first. A page of ten or more rows advances page, while a shorter one marks the end of the list.
 * Page-1 requests also show the loading dialog and re-enable loading more. Every reply closes the
 * dialog and stops the spinner that matches the current page.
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

public class AllpaymentsFragment extends Fragment implements IIncomePayDetaiView {
    protected XRecyclerView xRecyclerView;
    /**
     * Next page to request; starts at 1 and advances only after a reply with at least 10 rows.
     */
    private int page = 1;
    private int type=1;
    protected UserPresenterImpl presenter;
    private boolean isFlag = false;
    protected TextView no_data;
    private ShouZhiMingXiAdapter1 adapter1;
    /**
     * Rows behind the list: cleared when a page-1 reply arrives, appended to for later pages.
     */
    private List<IncomePayDeatil.BackinfoBean> templist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onCreateView issues the first request.
        presenter=new UserPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_in,container,false);

        xRecyclerView= (XRecyclerView) view.findViewById(R.id.rv_shouzhimingxi);
        no_data= (TextView) view.findViewById(R.id.no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        // no_data is shown in place of the list while the adapter has no rows.
        xRecyclerView.setEmptyView(no_data);

        adapter1 = new ShouZhiMingXiAdapter1(getActivity(),templist);
        xRecyclerView.setAdapter(adapter1);

           // Initial load always asks for page 1, so the loading dialog appears on first display.
           getData(page);
        initData();

        return view;
    }

    private void initData() {

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply replace the list rather than extend it.
                page=1;
                    getData(page);
            }

            @Override
            public void onLoadMore() {
                    // page already points past the last successful page, so this asks for the next
                    // one.
                    getData(page);
            }
        });

    }

    private void getData(int type1) {
        // setNoMore(false) is needed because an earlier short page left loading more switched off;
        // without it, the list could not load more after a refresh.
        if (type1==1){
            presenter.openLoadingDialog(this);
            xRecyclerView.setNoMore(false);
        }
        presenter.doIncomePayDetail(1,type1);
    }

    @Override
    public void onGetIncomeDetaiSuccess(List<IncomePayDeatil.BackinfoBean> backinfoBeen) {
        presenter.closeLoadingDialog();
        backIncomeDeatilSuccess(backinfoBeen);
    }
    @Override
    public void onFail(String err) {
        presenter.closeLoadingDialog();
        // page is not advanced on failure, so the next refresh or load-more retries the same page.
        if (page==1){
            xRecyclerView.refreshComplete();
        }else {
            xRecyclerView.loadMoreComplete();
        }
        isFlag = false;
    }

    private void backIncomeDeatilSuccess(List<IncomePayDeatil.BackinfoBean> backinfoBeen) {
        isFlag = false;
        if (page == 1) {
            templist.clear();
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
        templist.addAll(backinfoBeen);
        adapter1.notifyDataSetChanged();
        // Example: 10 rows on page 1 move page to 2; 4 rows on page 2 turn loading more off and
        // leave page at 2.
        if (backinfoBeen.size() < 10) {
            xRecyclerView.setNoMore(true);
        } else {
            page = page + 1;
        }
    }
}
