/*
 * Turns the selectList argument into a strip of slide items, one per entry. Each item holds a
 * QuotedDetailFragment built from the entry's category id, the inherited goodsCategoryId and the
 * type "quotationsPrice". newInstance packs the parent id and the list into the arguments,
 * onCreate reads the list back, and initView builds the views and shows the first fragment in
 * fl_container.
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

public class QuotationListLazyFragment extends QuotedPriceBaseListLazyFragment {
    private List<QuotedGoodsCategoryBean.BackinfoBean.SelectListBean> selectList;
    private static final String TYPE_QP = "quotationsPrice";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast of what newInstance stored; a missing key gives null, which initView
            // then treats as nothing to build.
            selectList = (List<QuotedGoodsCategoryBean.BackinfoBean.SelectListBean>) getArguments().getSerializable("selectList");
        }
    }

    public static QuotationListLazyFragment newInstance(String param1, List<QuotedGoodsCategoryBean.BackinfoBean.SelectListBean> selectList) {
        QuotationListLazyFragment fragment = new QuotationListLazyFragment();
        Bundle args = new Bundle();
        args.putString("goodsCategoryId", param1);
        // The list must be a Serializable implementation such as ArrayList, otherwise this cast
        // throws ClassCastException.
        args.putSerializable("selectList", (Serializable) selectList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The early return also keeps fragments.get(0) below from running when the loop would add
        // nothing.
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        len = selectList.size();
        textViews = new TextView[len];
        for (int i = 0; i < len; i++) {
            View slideView = inflater.inflate(R.layout.item_quoted_slide, null);
            QuotedGoodsCategoryBean.BackinfoBean.SelectListBean secondItemEntity = selectList.get(i);
            slideView.setId(i);
            QuotedDetailFragment quotedDetailFragment = QuotedDetailFragment.newInstance(secondItemEntity.getTGoodsCategoryID(), goodsCategoryId, TYPE_QP);
            fragments.add(quotedDetailFragment);
            slideView.setOnClickListener(slideItemClick);
            slideView.setTag(quotedDetailFragment);

            TextView tv_content = (TextView) slideView.findViewById(R.id.tv_content);
            tv_content.setText(secondItemEntity.getCategoryCaption());
            textViews[i] = tv_content;

            ll_slide.addView(slideView);
        }

        currentFragment = fragments.get(0);
        // commitAllowingStateLoss does not throw if the host state is already saved, though the
        // add may then be lost.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, currentFragment).commitAllowingStateLoss();
        changeTextColor(0);
    }
}
