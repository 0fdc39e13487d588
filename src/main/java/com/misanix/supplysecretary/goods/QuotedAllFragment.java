/*
 * Requests category data through presenter.doGetQuotationCategory() as its view is created,
 * passing no argument. For each returned category with a non-empty selectList, it adds a title and
 * a QuotedPriceAllListLazyFragment to the inherited lists, then calls configParameters. A failure
 * message is toasted.
 */
package com.misanix.supplysecretary.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsCategoryBean;
import com.misanix.supplysecretary.goods.view.IGetGoodsAllCategoryView;

import java.util.List;

public class QuotedAllFragment extends QuotedBaseFragment implements IGetGoodsAllCategoryView {

    public static QuotedAllFragment newInstance() {
        QuotedAllFragment fragment = new QuotedAllFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Unlike the two sibling fragments, this request takes no argument.
        presenter.doGetQuotationCategory();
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
                // Only categories with sub-categories become tabs; sizes 1, 0 and 0 give a single
                // title and fragment.
                if(selectList.size()>0) {
                    titles.add(backinfoBean.getCategoryCaption());
                    mFragments.add(QuotedPriceAllListLazyFragment.newInstance(backinfoBean.getTGoodsCategoryID(), backinfoBean.getSelectList()));
                }
            }
            // Called once per non-null backinfo, even if it added nothing; a null backinfo skips
            // configuration entirely.
            configParameters();
        }
    }

    @Override
    public void onGetGoodsCategoryFailed(String msg) {
        ToastUtils.show(getActivity(), msg);
    }
}
