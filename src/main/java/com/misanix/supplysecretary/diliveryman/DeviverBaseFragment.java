/*
 * Paged list of delivery people for one status tab; the "param1" argument (default "0") goes to
 * both the presenter query and the adapter. Views bind in onCreateView, initData builds the
 * presenter, adapter and pull listeners, and the first page is requested right after. pageIndex is
 * shared state: it names the page the next load-more asks for, and the success and failure
 * callbacks compare it with 1 to tell a refresh from a load-more. Results from the add/edit screen
 * reload the list and, for an update, patch the changed row in place.
 */
package com.misanix.supplysecretary.diliveryman;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.diliveryman.adapter.ManageDeliveryAdapter;
import com.misanix.supplysecretary.diliveryman.model.domain.StaffInfoBean;
import com.misanix.supplysecretary.diliveryman.presenter.DiliverManPresenterImpl;
import com.misanix.supplysecretary.diliveryman.view.IPersonListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DeviverBaseFragment extends Fragment implements IPersonListView {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Status code forwarded to getPersonList and the adapter; stays "0" when the fragment has no
     * arguments.
     */
    private String mParam1 = "0";
    @BindView(R.id.rc_manager_person)
    XRecyclerView rc_manager_person;
    private ManageDeliveryAdapter deliveryAdapter;
    /**
     * Passed to deliveryAdapter; the callbacks change it and then call notifyDataSetChanged.
     */
    private List<StaffInfoBean> persons = new ArrayList<>();
    private DiliverManPresenterImpl presenter;
    /**
     * 1-based page to request next.
     */
    private int pageIndex = 1;
    /**
     * A page shorter than this marks the end of the list.
     */
    private int pageSize = 15;


    public DeviverBaseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment DeviverBaseFragment.
     */
    public static DeviverBaseFragment newInstance(String param1) {
        DeviverBaseFragment fragment = new DeviverBaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_deviver_enable, container, false);
        // Binding must come before initData, which uses rc_manager_person, and the first load
        // needs the presenter that initData creates.
        ButterKnife.bind(this, view);
        initData();

        getDeliveryManData();
        return view;
    }

    private void initData() {
        presenter = new DiliverManPresenterImpl(getActivity(), this);
        rc_manager_person.setLayoutManager(new LinearLayoutManager(getActivity()));

        deliveryAdapter = new ManageDeliveryAdapter(getActivity(), persons, mParam1);
        rc_manager_person.setAdapter(deliveryAdapter);
        rc_manager_person.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getDeliveryManData();
            }

            @Override
            public void onLoadMore() {

                // No increment here: getPersonListSuccess already moved pageIndex past the last
                // full page, so this asks for the next one.
                presenter.getPersonList(pageIndex, mParam1, pageSize);
            }
        });

    }


    /**
     * Loads the list again from its first page: on first show, refresh, tab switch and return from
     * the add/edit screen.
     */
    public void getDeliveryManData() {
        pageIndex = 1;
        // Clears an earlier end-of-list mark so load-more works again after a reload.
        rc_manager_person.setNoMore(false);

        presenter.getPersonList(pageIndex, mParam1, pageSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 100 is the add/edit screen opened by ManagePersonActivity; any result code
        // reloads from page 1.
        if (requestCode == 100) {
            //返回

            getDeliveryManData();
            // Update result: the entry with the same TSUserID is swapped for the returned bean and
            // the adapter refreshed; only the first match is replaced. set keeps the list size, so
            // calling it inside the for-each does not upset the iteration.
            if (resultCode == 102) {
                //更新成功
                if (data == null) {
                    return;
                }
                StaffInfoBean bean =(StaffInfoBean) data.getSerializableExtra("bean");
                for (StaffInfoBean staffInfoBean : persons) {
                    if(!staffInfoBean.getTSUserID().equals(bean.getTSUserID())){
                        continue;
                    }
                    int index = persons.indexOf(staffInfoBean);
                    persons.set(index,bean);
                    deliveryAdapter.notifyDataSetChanged();
                    return;
                }

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void getPersonListSuccess(List<StaffInfoBean> lists) {
        // pageIndex is still the page just fetched, since it only advances below. With pageSize
        // 15: page 1 returns 15 rows, so the list is replaced and pageIndex becomes 2; load-more
        // then returns 7 rows, which are appended, setNoMore(true) is called and pageIndex stays
        // 2.
        if (pageIndex == 1) {
            rc_manager_person.refreshComplete();
            persons.clear();

        } else {
            rc_manager_person.loadMoreComplete();

        }

        persons.addAll(lists);
        if (lists.size() < pageSize) {
            rc_manager_person.setNoMore(true);
        } else {
            pageIndex=pageIndex+1;

        }
        deliveryAdapter.notifyDataSetChanged();

    }

    @Override
    public void getPersonListFailed(String err) {

        ToastUtils.show(getActivity(), err);
        // pageIndex is left unchanged on failure, so a later load-more asks for the same page
        // again.
        if (pageIndex == 1) {
            rc_manager_person.refreshComplete();

        } else {
            rc_manager_person.loadMoreComplete();

        }
    }


}
