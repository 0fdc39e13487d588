package com.misanix.supplysecretary.goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.goods.presenter.GoodsPresenterImpl;
import com.misanix.supplysecretary.goods.view.IGoodsView;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Base of the category pages: one tab per first-level category over a pager of lazy list pages.
 * Subclasses request their categories after super.onCreateView, fill titles and mFragments in the
 * same order, then call configParameters.
 */
public abstract class QuotedBaseFragment extends Fragment implements IGoodsView {

    /**
     * Found by ButterKnife.bind in onCreateView, so these are null before that call.
     */
    SlidingTabLayout tab_layout;
    ViewPager vp_quoted_price;
    LinearLayout ll_collect_empty;

    protected GoodsPresenterImpl presenter;
    protected List<String> titles = new ArrayList<>();
    protected List<Fragment> mFragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quoted_base, container, false);
        ButterKnife.bind(this, view);
        // Each new view asks for the categories again, so the pages start empty.
        titles.clear();
        mFragments.clear();
        // A new presenter is made for each view, bound to this fragment as its IGoodsView.
        presenter = new GoodsPresenterImpl(this);
        return view;
    }

    /**
     * Call this only after titles and mFragments are filled. The adapter reads both lists live,
     * and getCount follows mFragments, so every fragment needs a title.
     */
    protected void configParameters() {
        // The child fragment manager keeps the pages nested in this fragment.
        vp_quoted_price.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tab_layout.setViewPager(vp_quoted_price);
    }

    /**
     * The empty collection view leads to the all-goods page, which the quotation tab shows on this
     * event.
     */
    void jumpToCollectedData(View view) {
        // Receivers match this exact string, so sender and receivers must change together.
        EventBus.getDefault().post("CHANGE_TO_PRICE");
    }
}
