/*
 * Calls presenter.doGetIsQuotationCategory(0) once its view exists. On success it adds a title and
 * a QuotationNoListLazyFragment to the inherited lists for each category whose selectList is
 * non-empty, then calls configParameters. On failure it toasts the message.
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

public class QuotationsNoListFragment extends QuotedBaseFragment implements IGetGoodsIsCategoryView {

    public static QuotationsNoListFragment newInstance() {
        QuotationsNoListFragment fragment = new QuotationsNoListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Argument 0 is the only request difference from QuotationsListFragment, which passes 1.
        presenter.doGetIsQuotationCategory(0);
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
                // Skipping empty categories keeps each title at the same index as its fragment.
                // For example, three categories with sizes 0, 4 and 1 yield two tabs.
                if(selectList.size()>0) {
                    titles.add(backinfoBean.getCategoryCaption());
                    mFragments.add(QuotationNoListLazyFragment.newInstance(backinfoBean.getTGoodsCategoryID(), backinfoBean.getSelectList()));
                }
            }
            // Reached for any non-null backinfo, including one where no category was added; with a
            // null backinfo nothing is configured.
            configParameters();
        }
    }

    @Override
    public void onGetGoodsCategoryFailed(String msg) {
        ToastUtils.show(getActivity(), msg);
    }
}
