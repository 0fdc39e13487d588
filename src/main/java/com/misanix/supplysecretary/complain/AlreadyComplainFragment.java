/*
 * Lists complaints requested with the status argument "100", with pull-to-refresh and load-more
 * paging, and opens ComplainDetailActvitity with the row's appeal id when a row is tapped. The
 * order of calls matches AllComplainFragment: the presenter is created in onCreate, and
 * onCreateView binds the views and requests page 1. Results then arrive in
 * onGetComplainListSuccess or onnGetComplainListFailed. The shared page field tells those
 * callbacks whether to replace the rows or append them, and tempList is the same list instance the
 * adapter draws from.
 */
package com.misanix.supplysecretary.complain;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class AlreadyComplainFragment extends Fragment implements IComplainView{
    @BindView(R.id.xr_all_complain)
    XRecyclerView xr_all_complain;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * ComplainAdapter receives this list by reference, so it must be cleared and filled in place
     * rather than reassigned.
     */
    List<ComplainBean.BackinfoBean> tempList =new ArrayList<>();
    private ComplainAdapter mComplainAdapter;
    private ComplainPresenterImpl mComplainPresenter;
    boolean isFlag =false;
    int page = 1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView, which requests the first page straight
        // away.
        mComplainPresenter = new ComplainPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This reuses the all_complain_frag layout, so the bound ids are the same as in
        // AllComplainFragment.
        View view = View.inflate(container.getContext(),R.layout.all_complain_frag,null);
        ButterKnife.bind(this,view);
        initView();
        page = 1;
        getData(page);
        return view;
    }

    private void getData(final int page) {
        // Clearing no-more on page 1 lets a refresh reopen loading after an earlier short page
        // closed it.
        if (page == 1){
            xr_all_complain.setNoMore(false);
        }
        // The status argument is the only thing that differs from AllComplainFragment's request.
        mComplainPresenter.doGetComplainList("100",page);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xr_all_complain.setLayoutManager(layoutManager);
        xr_all_complain.setEmptyView(tv_nodata);
        mComplainAdapter = new ComplainAdapter(getActivity(),tempList);
        xr_all_complain.setAdapter(mComplainAdapter);

        xr_all_complain.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page =1;
                getData(page);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, and the failure callback lowers it again.
                // A failed page 3 therefore leaves page at 2, and the next load-more asks for page
                // 3 again.
                page++;
                getData(page);
            }
        });
        mComplainAdapter.setOnItemClickLitener(new ComplainAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is offset by one for the list header
                Intent intent = new Intent(getActivity(),ComplainDetailActvitity.class);
                intent.putExtra("appealId",tempList.get(position-1).getTDealAppealID());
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
        // A failed load-more steps the page back, so the next load-more asks for the failed
        // page again.
        if (page == 1){
            xr_all_complain.refreshComplete();
        }else {
            page--;
            xr_all_complain.loadMoreComplete();
        }
        isFlag = false;
    }

    private void backComplainSuccess(List<ComplainBean.BackinfoBean> backinfoBeanList) {
        isFlag = false;
        // A page-1 reply replaces the rows; any other page is appended after the existing ones.
        if (page == 1){
            tempList.clear();
            xr_all_complain.refreshComplete();
        }else {
            xr_all_complain.loadMoreComplete();
        }
        tempList.addAll(backinfoBeanList);
        mComplainAdapter.notifyDataSetChanged();
        // A reply with fewer than 10 rows marks the last page. An empty first page also shows
        // tv_nodata, which initView set as the empty view.
        if (backinfoBeanList.size()<10){
            xr_all_complain.setNoMore(true);
        }
    }
}
