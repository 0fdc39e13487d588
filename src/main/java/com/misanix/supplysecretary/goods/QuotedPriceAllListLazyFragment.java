/*
 * Builds the side menu for all-goods quotes in one category. Each child in the list passed through
 * the arguments gets a side row and a QuotedDetailFragment tagged "allList". The base fragment
 * supplies inflater, ll_slide, fragments, textViews, len, goodsCategoryId, the row click listener
 * and changeTextColor; initView fills them and shows the first detail page.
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

/**
 * 全部食材报价
 */

public class QuotedPriceAllListLazyFragment extends QuotedPriceBaseListLazyFragment {
    private List<QuotedGoodsCategoryBean.BackinfoBean.SelectListBean> selectList;
    private static final String TYPE_ALL = "allList";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments selectList stays null and initView adds nothing.
        if (getArguments() != null) {
            selectList = (List<QuotedGoodsCategoryBean.BackinfoBean.SelectListBean>) getArguments().getSerializable("selectList");
        }
    }

    public static QuotedPriceAllListLazyFragment newInstance(String goodsCategoryId,
                                                             List<QuotedGoodsCategoryBean.BackinfoBean.SelectListBean> selectList) {
        QuotedPriceAllListLazyFragment fragment = new QuotedPriceAllListLazyFragment();
        Bundle args = new Bundle();
        args.putString("goodsCategoryId", goodsCategoryId);
        // The list must be a Serializable implementation at runtime or this cast fails.
        args.putSerializable("selectList", (Serializable) selectList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

        //为每个子分类生成侧栏条目和对应的明细页
        if (selectList != null && !selectList.isEmpty()) {
            // len and textViews are sized to the child count, one entry per row.
            len = selectList.size();
            textViews = new TextView[len];
            for (int i = 0; i < len; i++) {
                View slideView = (View) inflater.inflate(R.layout.item_quoted_slide, null);
                QuotedGoodsCategoryBean.BackinfoBean.SelectListBean second = selectList.get(i);
                // Each row carries its index as its id and its detail page as its tag.
                slideView.setId(i);
                // Each page gets its own child id, while every page shares the same parent id and
                // tag.
                QuotedDetailFragment detailFragment = QuotedDetailFragment.newInstance(second.getTGoodsCategoryID(),
                        goodsCategoryId, TYPE_ALL);
                fragments.add(detailFragment);
                slideView.setOnClickListener(slideItemClick);
                slideView.setTag(detailFragment);
                TextView tv_content = (TextView) slideView
                        .findViewById(R.id.tv_content);
                tv_content.setText(second.getCategoryCaption());
                textViews[i] = tv_content;
                ll_slide.addView(slideView);
            }
            //默认显示第一个
            currentFragment = fragments.get(0);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_container, currentFragment)
                    .commitAllowingStateLoss();
            changeTextColor(0);

        }
    }
}
