/*
 * Shows the user's collected goods grouped by first-level category. When its view is created it
 * asks the inherited presenter for the collected categories. The result callback either builds one
 * tab page per category or switches to an empty-state layout. The tab layout, pager, empty layout,
 * titles, page list and presenter all come from QuotedBaseFragment. It stays registered with the
 * default EventBus from onCreate to onDestroy, so DotsEvent posts reach onEventMainThread.
 */
package com.misanix.supplysecretary.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsCollectedCategoryBean;
import com.misanix.supplysecretary.goods.view.IGetCollectedCategoryView;
import com.misanix.supplysecretary.order.bean.DotsEvent;

import de.greenrobot.event.EventBus;

public class QuotedCollectedFragment extends QuotedBaseFragment implements IGetCollectedCategoryView {

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by unregister in onDestroy; without it the bus would keep delivering events to a
        // destroyed fragment.
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the tabs and pager and shows the empty layout; each setter runs only when the
     * visibility would actually change.
     */
    public void showEmptyView() {
        if (tab_layout.getVisibility() != View.GONE) {
            tab_layout.setVisibility(View.GONE);
        }
        if (vp_quoted_price.getVisibility() != View.GONE) {
            vp_quoted_price.setVisibility(View.GONE);
        }
        if (ll_collect_empty.getVisibility() != View.VISIBLE) {
            ll_collect_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exact inverse of showEmptyView, used once at least one collected category arrives.
     */
    public void showRealView() {
        if (tab_layout.getVisibility() != View.VISIBLE) {
            tab_layout.setVisibility(View.VISIBLE);
        }
        if (vp_quoted_price.getVisibility() != View.VISIBLE) {
            vp_quoted_price.setVisibility(View.VISIBLE);
        }
        if (ll_collect_empty.getVisibility() != View.GONE) {
            ll_collect_empty.setVisibility(View.GONE);
        }
    }

    public static QuotedCollectedFragment newInstance() {
        QuotedCollectedFragment fragment = new QuotedCollectedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
                // Sent on every view creation; the answer comes back through onGetCollectedSuccess
                // or onGetCollectedFailed.
                presenter.doGetCollectedCategory();//获取收藏的分类
        return view;
    }
    @Override
    protected void configParameters() {
        super.configParameters();
    }
    @Override
    public void onGetCollectedSuccess(QuotedGoodsCollectedCategoryBean entity) {
        // A null list and an empty list both lead to the empty view.
        if (entity.getBackinfo() != null && !entity.getBackinfo().isEmpty()) {
            showRealView();
            int titleLength = entity.getBackinfo().size();
            // Each pass adds a title and its page together, so title i always matches page i;
            // three categories give three titles and three pages, appended after whatever the
            // lists already hold.
            for (int i = 0; i < titleLength; i++) {
                QuotedGoodsCollectedCategoryBean.BackinfoBean backinfoBean = entity.getBackinfo().get(i);
                titles.add(backinfoBean.getFirst_category_caption());
                mFragments.add(QuotedPriceCollectedListLazyFragment.newInstance(backinfoBean.getFirst_category_id(),
                        backinfoBean.getFirst_category_childrens()));
            }
            // Called only after both lists are filled, so the base sees the full set of titles and
            // pages.
            configParameters();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onGetCollectedFailed(String errorMessage) {
        // A failure only shows a toast; the current tab or empty layout stays as it was.
        ToastUtils.show(getActivity(), errorMessage);
    }


    public void onEventMainThread(DotsEvent event) {


    }
}
