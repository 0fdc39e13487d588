/*
 * Shows a paged list of complaints requested from ComplainPresenterImpl with the first argument
 * "0", and opens ComplainDetailActvitity with the tapped row's appeal id. Results arrive through
 * the IComplainView callbacks, which merge them into tempList, the list the adapter renders, and
 * advance page. Pull-to-refresh restarts at page 1. Load-more reuses the page value that was
 * already advanced.
 */
package com.misanix.supplysecretary.complain;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.complain.model.ComplainBean;
import com.misanix.supplysecretary.complain.presenter.ComplainPresenterImpl;
import com.misanix.supplysecretary.complain.view.IComplainView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InComplainFragment extends Fragment implements IComplainView {
    @BindView(R.id.xr_all_complain)
    XRecyclerView xr_all_complain;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    private ComplainPresenterImpl mComplainPresenter;
    private ComplainAdapter mComplainAdapter;
    /**
     * Shared with ComplainAdapter, so it is cleared and filled in place rather than replaced.
     */
    List<ComplainBean.BackinfoBean> tempList = new ArrayList<>();
    boolean isFlag = false;
    /**
     * Next page to request; it advances only when a full page of 10 rows arrives.
     */
    int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mComplainPresenter = new ComplainPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(container.getContext(), R.layout.all_complain_frag, null);
        // Must come before initView, which uses xr_all_complain and tv_nodata.
        ButterKnife.bind(this, view);
        initView();
        // Each new view starts again at page 1, even if the fragment kept a higher page from an
        // earlier view.
        page = 1;
        getData(page);
        return view;
    }


    private void getData(int page) {
        // A fresh first page turns load-more back on after an earlier short page turned it off.
        if (page == 1){
            xr_all_complain.setNoMore(false);
        }
        mComplainPresenter.doGetComplainList("0",page);
    }

    private void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xr_all_complain.setLayoutManager(layoutManager);
        xr_all_complain.setEmptyView(tv_nodata);
        mComplainAdapter = new ComplainAdapter(getActivity(), tempList);
        xr_all_complain.setAdapter(mComplainAdapter);
        xr_all_complain.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(page);
            }

            @Override
            public void onLoadMore() {
                // page was already advanced when the previous full page arrived
                getData(page);
            }
        });
        mComplainAdapter.setOnItemClickLitener(new ComplainAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ComplainDetailActvitity.class);
                // The tapped position is one past the index in tempList, so position 1 opens
                // tempList.get(0).
                intent.putExtra("appealId", tempList.get(position-1).getTDealAppealID());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }


    @Override
    public void onGetComplainListSuccess(List<ComplainBean.BackinfoBean> backinfoBeanList) {
        backComplainSuccess(backinfoBeanList);
    }

    @Override
    public void onnGetComplainListFailed(String message) {
        // page still holds the page that was requested, so a failure on page 1 ends the refresh
        // and a failure on any later page ends the load-more.
        if (page==1){
            xr_all_complain.refreshComplete();
        }else{
            xr_all_complain.loadMoreComplete();
        }
        isFlag = false;
    }

    private void backComplainSuccess(List<ComplainBean.BackinfoBean> backinfoBeanList) {
        isFlag = false;
        // Checked before page moves, so a first-page result replaces the list and later pages are
        // appended.
        if (page==1){
            tempList.clear();
            xr_all_complain.refreshComplete();
        }else{
            xr_all_complain.loadMoreComplete();
        }
        tempList.addAll(backinfoBeanList);
        mComplainAdapter.notifyDataSetChanged();
        // Example: page 1 returns 10 rows, so page becomes 2 and the next load-more asks for page
        // 2. If that returns 4 rows, noMore is set and page stays 2. An empty result also sets
        // noMore.
        if (backinfoBeanList.size()<10){
            xr_all_complain.setNoMore(true);
        }else{
            page++;
        }
    }



}
