/*
 * Shows the complaint screen as a tab bar over a ViewPager with three pages, each a separate
 * fragment. onCreate binds the views and sets up the title bar. It then fills two parallel lists,
 * titles and fragmentList, in matching order. The inner adapter reads both lists at the same
 * position, so the nth title labels the nth fragment. The tab layout is linked to the pager only
 * after the pager has its adapter.
 */
package com.misanix.supplysecretary.complain;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉列表: 全部 / 处理中 / 处理完毕 三个页签.
 */
public class ComplainListActivity extends GBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.titleBar_line)
    TextView titleBarLine;
    @BindView(R.id.tab_layout_stock)
    SlidingTabLayout tab_layout_stock;
    @BindView(R.id.vp_stock_activity)
    ViewPager vp_stock_activity;

    /**
     * Built once in onCreate. The adapter hands back these same instances instead of creating
     * fragments on demand, and its page count is the size of this list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Must keep the same length and order as fragmentList, since getPageTitle indexes it with the
     * fragment's position.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_list);
        ButterKnife.bind(this);

        backToFinish(ivBack);
        tvBarTitle.setText("投诉管理");
        // The right-hand bar text is hidden because this screen puts no action there.
        tvBarRight.setVisibility(View.GONE);

        titles.add("全部");
        titles.add("处理中");
        titles.add("处理完毕");
        fragmentList.add(new AllComplainFragment());
        fragmentList.add(new InComplainFragment());
        fragmentList.add(new AlreadyComplainFragment());
        // Tab order follows the list order above: 全部 at position 0, 处理中 at 1 and 处理完毕 at 2.
        vp_stock_activity.setAdapter(new ComplainPagerAdapter(getSupportFragmentManager()));
        tab_layout_stock.setViewPager(vp_stock_activity);
    }

    /**
     * Serves pages and titles from the activity's two lists. FragmentPagerAdapter keeps the
     * fragments it has added in the FragmentManager and reattaches them later, rather than asking
     * getItem again each time.
     */
    private class ComplainPagerAdapter extends FragmentPagerAdapter {

        public ComplainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
