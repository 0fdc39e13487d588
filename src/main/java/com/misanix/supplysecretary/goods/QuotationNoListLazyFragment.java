/*
 * Mirrors QuotationListLazyFragment, but tags every QuotedDetailFragment with the type
 * "noquotationsPrice". newInstance stores the parent id and the sub-category list in the
 * arguments, and onCreate reads the list back. initView then inflates one slide item per entry,
 * keeps its caption TextView in textViews, and shows the first child fragment in fl_container.
 */
package com.misanix.supplysecretary.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsCategoryBean;

import java.io.Serializable;
import java.util.List;

public class QuotationNoListLazyFragment extends QuotedPriceBaseListLazyFragment {
    private List<QuotedGoodsCategoryBean.BackinfoBean.SelectListBean> selectList;
    /**
     * The only value that differs from QuotationListLazyFragment, which passes "quotationsPrice"
     * instead.
     */
    private static final String TYPE_QP_NO = "noquotationsPrice";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing "selectList" key leaves the field null, and initView then returns without
            // building anything.
            selectList = (List<QuotedGoodsCategoryBean.BackinfoBean.SelectListBean>) getArguments().getSerializable("selectList");
        }
    }

    public static QuotationNoListLazyFragment newInstance(String param1, List<QuotedGoodsCategoryBean.BackinfoBean.SelectListBean> selectList) {
        QuotationNoListLazyFragment fragment = new QuotationNoListLazyFragment();
        Bundle args = new Bundle();
        args.putString("goodsCategoryId", param1);
        args.putSerializable("selectList", (Serializable) selectList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        len = selectList.size();
        textViews = new TextView[len];
        for (int i = 0; i < len; i++) {
            View slideView = inflater.inflate(R.layout.item_quoted_slide, null);
            QuotedGoodsCategoryBean.BackinfoBean.SelectListBean secondItemEntity = selectList.get(i);
            // Each slide view's id is its loop index, the same index as its caption in textViews.
            slideView.setId(i);
            QuotedDetailFragment quotedDetailFragment = QuotedDetailFragment.newInstance(secondItemEntity.getTGoodsCategoryID(), goodsCategoryId,TYPE_QP_NO);
            fragments.add(quotedDetailFragment);
            slideView.setOnClickListener(slideItemClick);
            // The tag carries this item's QuotedDetailFragment, so slideItemClick can reach it
            // from the clicked view.
            slideView.setTag(quotedDetailFragment);

            TextView tv_content = (TextView) slideView.findViewById(R.id.tv_content);
            tv_content.setText(secondItemEntity.getCategoryCaption());
            textViews[i] = tv_content;

            ll_slide.addView(slideView);
        }

        // Index 0 exists here because the loop ran at least once after the empty-list check.
        currentFragment = fragments.get(0);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, currentFragment).commitAllowingStateLoss();
        // changeTextColor is given index 0, the same position as the fragment just added.
        changeTextColor(0);
    }
}
