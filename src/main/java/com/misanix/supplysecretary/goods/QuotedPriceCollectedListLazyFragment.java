/*
 * Collected-categories version of the side-menu screen. `newInstance` packs the category id and
 * the list of collected second-level categories into the arguments, and `onCreate` unpacks the
 * list. `initView` then builds one menu item and one `QuotedDetailFragment` per entry, adds the
 * first fragment to `fl_container` and highlights item 0. A null or empty list leaves the menu
 * blank and adds no fragment.
 */
package com.misanix.supplysecretary.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsCollectedCategoryBean;

import java.io.Serializable;
import java.util.List;

public class QuotedPriceCollectedListLazyFragment extends QuotedPriceBaseListLazyFragment {


    /**
     * Type string handed to every detail fragment built here.
     */
    private static final String TYPE_COLLECT = "collectList";
    private List<QuotedGoodsCollectedCategoryBean.BackinfoBean.FirstCategoryChildrensBean> selectList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Relies on `newInstance` having stored the list under `ARG_PARAM2`.
            selectList = (List<QuotedGoodsCollectedCategoryBean.BackinfoBean
                    .FirstCategoryChildrensBean>) getArguments()
                    .getSerializable(ARG_PARAM2);
        }
    }

    public static QuotedPriceCollectedListLazyFragment newInstance(String goodsCategoryId,
                                                                   List<QuotedGoodsCollectedCategoryBean.
                                                                           BackinfoBean.
                                                                           FirstCategoryChildrensBean> selectList) {
        QuotedPriceCollectedListLazyFragment fragment = new QuotedPriceCollectedListLazyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, goodsCategoryId);
        // The list instance must itself be `Serializable` (an `ArrayList` is), otherwise this cast
        // throws `ClassCastException`.
        args.putSerializable(ARG_PARAM2, (Serializable) selectList);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        if (selectList != null && !selectList.isEmpty()) {
            // Set before building, so `changeTextColor` covers every item.
            len = selectList.size();//收藏的standard数量
            textViews = new TextView[len];
            for (int i = 0; i < len; i++) {
                // Inflated with no parent. `ll_slide.addView` later supplies default layout
                // params.
                View slideView = inflater.inflate(R.layout.item_quoted_slide, null);
                QuotedGoodsCollectedCategoryBean.BackinfoBean.FirstCategoryChildrensBean second = selectList.get(i);

                // Index as view id, so `slideItemClick` can map a tap back to its label.
                slideView.setId(i);
                //创建fragment

                QuotedDetailFragment detailFragment = QuotedDetailFragment.newInstance(second.getSecond_category_id(),
                        goodsCategoryId, TYPE_COLLECT);

                fragments.add(detailFragment);

                slideView.setOnClickListener(slideItemClick);
                // The tag carries the fragment that `slideItemClick` switches to.
                slideView.setTag(detailFragment);

                TextView tv_content = (TextView) slideView.findViewById(R.id.tv_content);
                tv_content.setText(second.getSecond_category_caption());

                textViews[i] = tv_content;
                ll_slide.addView(slideView);
            }

            // The first fragment is added directly and made current, because `jumpFragment` needs
            // a current fragment to hide on the first tap.
            currentFragment = fragments.get(0);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_container, currentFragment)
                    .commitAllowingStateLoss();

            // Highlights item 0 to match the fragment just added.
            changeTextColor(0);
        }
    }


}
