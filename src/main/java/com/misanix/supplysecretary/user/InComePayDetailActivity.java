/*
 * Shows account flow records in three swipeable tabs (all, income and expense), each backed by its
 * own fragment. onCreate binds the views, sets up the title bar, builds the pager and its tab
 * strip, and then registers a page listener. MyPagerAdapter reads mFragments and titles by the
 * same index, so page i shows mFragments[i] under titles[i]. currentPos follows the selected page.
 */
package com.misanix.supplysecretary.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.user.presenter.UserPresenterImpl;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 流水明细
 */
public class InComePayDetailActivity extends GBaseActivity {

    @BindView(R.id.tv_bar_title)
    TextView tv_bar_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    UserPresenterImpl presenter;
    private MyPagerAdapter mAdapter;
    @BindView(R.id.vp_order_order)
    ViewPager vpOrderOrder;
    /**
     * Index of the selected tab. The page listener updates it, and init uses it to pick the
     * starting page, which is 0 on a fresh create.
     */
    public int currentPos = 0;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles, read by index in getPageTitle; their order must match mFragments.
     */
    private List<String> titles = new ArrayList<String>() {
        {
            add("全部");
            add("收入");
            add("支出");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        initTitleBar();
        init();
        setListener();
    }

    private void initTitleBar() {
        tv_bar_right.setVisibility(View.GONE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_bar_title.setText("流水明细");
    }

    private void setListener(){
        vpOrderOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void init() {
        // Both lists are cleared and refilled in the same order, so indexes 0, 1 and 2 pair the
        // three titles with AllpaymentsFragment, SettlementFragment and WithdrawFragment.
        titles.clear();
        mFragments.clear();
        titles.add("全部");
        titles.add("收入");
        titles.add("支出");
        mFragments.add(new AllpaymentsFragment());
        mFragments.add(new SettlementFragment());
        mFragments.add(new WithdrawFragment());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpOrderOrder.setAdapter(mAdapter);
        // The tab strip is linked only after the pager has its adapter with three pages.
        mTabLayout.setViewPager(vpOrderOrder);
        mAdapter.notifyDataSetChanged();
        vpOrderOrder.setCurrentItem(currentPos);
        // One setMsgMargin call per title, so every tab gets the same margins.
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.setMsgMargin(i, 3, 10);
        }
    }



    /**
     * Serves pages straight from mFragments and titles, so getPageTitle works for every position
     * only while both lists have the same length. Positions run from 0 to getCount() - 1.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
