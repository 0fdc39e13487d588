/*
 * Customer ranking screen: getRankType returns CUSTOMER, so the base class requests
 * getRankRestaurant. The success callback here replaces the contents of the shared list and then
 * refreshes the adapter. A failure only shows its message as a toast.
 */
package com.misanix.supplysecretary.ranking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.ranking.model.RankProductBean;
import com.misanix.supplysecretary.ranking.view.IRankCustomerView;

public class CustomerRankingFragment extends BaseRankingFragment implements IRankCustomerView {
    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public int getRankType() {
        return CUSTOMER;
    }

    @Override
    public void onGetRankCustomerSuccess(RankProductBean bean) {
        // Clearing first and still calling setData when no items arrive keeps old rows off screen;
        // bean and its backinfo must not be null.
        if (!list.isEmpty())
            list.clear();

        if (bean.getBackinfo().getItems() == null || bean.getBackinfo().getItems().isEmpty()) {
            setData();
            ToastUtils.show(getActivity(), "暂无相关数据");
        } else {
            list.addAll(bean.getBackinfo().getItems());
            setData();
        }
    }

    @Override
    public void onGetRankCustomerFailed(String errorMessage) {
        ToastUtils.show(getActivity(), errorMessage);
    }
}
