/*
 * Shows a paged, pull-to-refresh list of complaints requested with the status argument "-1", and
 * opens a detail screen when a row is tapped. onCreate builds the presenter; onCreateView then
 * binds the views, sets up the list and asks for page 1. The presenter answers through
 * onGetComplainListSuccess or onnGetComplainListFailed. The page field is shared by the refresh
 * and load-more listeners and by both callbacks, which read it to decide whether to replace or
 * append rows and which spinner to stop.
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

public class AllComplainFragment extends Fragment implements IComplainView{
    @BindView(R.id.xr_all_complain)
    XRecyclerView xr_all_complain;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * The adapter receives this list by reference in initView. Rows must be changed in place,
     * because assigning a new list here would leave the adapter showing the old one.
     */
    List<ComplainBean.BackinfoBean> tempList =new ArrayList<>();
    private ComplainAdapter mComplainAdapter;
    private ComplainPresenterImpl mComplainPresenter;
    boolean isFlag =false;
    /**
     * Holds the last page requested. It starts at 1, and the listeners move it before each
     * request, not after the reply.
     */
    int page = 1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, before onCreateView, because onCreateView immediately
        // calls getData, which needs it.
        mComplainPresenter = new ComplainPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(container.getContext(),R.layout.all_complain_frag,null);
        // Binding fills the @BindView fields, and both initView and getData use xr_all_complain,
        // so this step must come first.
        ButterKnife.bind(this,view);
        initView();
        page = 1;
        getData(page);
        return view;
    }

    /**
     * The parameter shadows the page field, and every caller passes that field. A page-1 request
     * clears the no-more state, so a refresh turns loading more back on after the end was reached.
     */
    private void getData(final int page) {
        if (page == 1){
            xr_all_complain.setNoMore(false);
        }
        mComplainPresenter.doGetComplainList("-1",page);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xr_all_complain.setLayoutManager(layoutManager);
        // The list shows tv_nodata whenever it has no rows, for example after a page-1 reply that
        // returned nothing.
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
                // The page is raised before the request so the reply callbacks know which page it
                // was for; the failure callback undoes this.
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
        // The page value tells which spinner to stop. A failed load-more steps page back, so the
        // next load-more asks for that page again.
        if (page == 1){
            xr_all_complain.refreshComplete();
        }else {
            xr_all_complain.loadMoreComplete();
            page--;
        }
        isFlag = false;
    }

    private void backComplainSuccess(List<ComplainBean.BackinfoBean> backinfoBeanList) {
        isFlag = false;
        // Page 1 means a first load or a refresh, so the old rows are dropped before the new ones
        // go in; later pages are appended.
        if (page == 1){
            tempList.clear();
            xr_all_complain.refreshComplete();
        }else {
            xr_all_complain.loadMoreComplete();
        }
        tempList.addAll(backinfoBeanList);
        mComplainAdapter.notifyDataSetChanged();
        // Pages are treated as holding 10 rows, and a shorter reply marks the end. With 25
        // complaints, page 3 returns 5 and turns off load-more. With exactly 20, page 2 returns a
        // full 10, so load-more stays on until page 3 comes back empty.
        if (backinfoBeanList.size()<10){
            xr_all_complain.setNoMore(true);
        }
    }
}
