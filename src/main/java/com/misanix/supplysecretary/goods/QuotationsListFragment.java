/*
 * Requests category data through presenter.doGetIsQuotationCategory(1) when its view is created.
 * On success it fills the inherited titles and mFragments lists with one QuotationListLazyFragment
 * per category that has sub-categories, then calls configParameters. A failure message is shown as
 * a toast.
 */
package com.misanix.supplysecretary.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsCategoryBean;
import com.misanix.supplysecretary.goods.view.IGetGoodsIsCategoryView;

import java.util.List;

public class QuotationsListFragment extends QuotedBaseFragment implements IGetGoodsIsCategoryView {

    public static QuotationsListFragment newInstance() {
        QuotationsListFragment fragment = new QuotationsListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The call comes after super.onCreateView has built the view; QuotationsNoListFragment
        // makes the same call with 0.
        presenter.doGetIsQuotationCategory(1);
        return view;
    }

    @Override
    public void onGetGoodCategorySuccess(QuotedGoodsCategoryBean entity) {
        int titleLength;
        if (entity.getBackinfo() != null) {
            titleLength = entity.getBackinfo().size();
            for (int i=0;i<titleLength;i++){
                QuotedGoodsCategoryBean.BackinfoBean backinfoBean=entity.getBackinfo().get(i);
                List<QuotedGoodsCategoryBean.BackinfoBean.SelectListBean> selectList=backinfoBean.getSelectList();
                // Categories with an empty selectList get no tab, so titles and mFragments grow
                // together. For example, list sizes 2, 0 and 3 give two entries in each.
                if(selectList.size()>0) {
                    titles.add(backinfoBean.getCategoryCaption());
                    mFragments.add(QuotationListLazyFragment.newInstance(backinfoBean.getTGoodsCategoryID(), backinfoBean.getSelectList()));
                }
            }
            // Runs whenever backinfo is non-null, even if every category was skipped; a null
            // backinfo leaves nothing configured.
            configParameters();
        }
    }

    @Override
    public void onGetGoodsCategoryFailed(String msg) {
        ToastUtils.show(getActivity(), msg);
    }
}
