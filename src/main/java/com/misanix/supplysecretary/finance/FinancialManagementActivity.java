/*
 * Hosts the statement screen in two modes picked from a drop-down under the title. Mode 0 shows
 * four platform statement pages on mVpBill with mTabLayout, and mode 1 shows three restaurant
 * statement pages on mVpBill1 with mTabLayout1; only the pair for the current mode is visible.
 * onCreate calls init, which reads the starting mode and sub-tab from the intent, builds the first
 * set of fragments and creates the popup. It then calls setListener, which needs that popup to
 * exist. initFragment rebuilds the fragment list for a mode and reuses each pager adapter once it
 * exists, and activity results are passed on to the first platform page.
 */
package com.misanix.supplysecretary.finance;

import android.content.Intent;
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
import com.misanix.supplysecretary.view.CosPopWindow;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 对账单
 */

public class FinancialManagementActivity extends GBaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;
    @BindView(R.id.tv_line)
    View tv_line;
    @BindView(R.id.tv_bar_right)
    TextView mTvBarRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.tab_layout1)
    SlidingTabLayout mTabLayout1;
    @BindView(R.id.vp_bill)
    ViewPager mVpBill;
    @BindView(R.id.vp_bill1)
    ViewPager mVpBill1;
    /**
     * Mode index into barTitles, 0 or 1; the intent extra "tab" overrides it.
     */
    private int currentTab = 0;//当前的tab
    /**
     * Sub-tab opened when mode 0's pages are shown; taken from the intent extra "tabs".
     */
    private int currentTabs = 0;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<Fragment> mFragments1 = new ArrayList<>();
    /**
     * Tab titles for mode 0, in the same order as the four fragments added in initFragment;
     * MyPagerAdapter reads them by position.
     */
    private List<String> titles = new ArrayList<String>() {
        {
            add("未对账");
            add("已对账");
            add("转款中");
            add("已转款");
        }
    };
    /**
     * Tab titles for mode 1, read by position in MyPagerAdapterOther and matching the three
     * ShopBillFragment pages.
     */
    private List<String> titles1 = new ArrayList<String>() {
        {
            add("未收货");
            add("待付款");
            add("已完成");
        }

    };
    /**
     * Popup entries: the chosen entry's position is the mode passed to initFragment, and the title
     * text is compared with these to detect a change.
     */
    private List<String> barTitles = new ArrayList<String>() {
        {
            add("平台对账");
            add("餐馆对账");
        }
    };
    private CosPopWindow cosPopWindow;
    private MyPagerAdapter adapter;
    private MyPagerAdapterOther adapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_management);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void setListener() {
        mTvBarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creates the popup here only if init has not already done so.
                if (cosPopWindow == null) {
                    cosPopWindow = new CosPopWindow(FinancialManagementActivity.this);
                    cosPopWindow.changeData(barTitles);
                }
                if (cosPopWindow.isShowing()) {

                    cosPopWindow.dismiss();
                } else {

                    cosPopWindow.showAsDropDown(tv_line);
                }
            }
        });
        // Needs cosPopWindow to be non-null, which is why onCreate runs init before setListener.
        cosPopWindow.setOnPopupWindowClickListener(new CosPopWindow.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowItemClick(int position) {
                // Choosing the mode already shown does nothing, so its pages are not rebuilt; e.g.
                // with the title showing barTitles[0], position 0 is ignored while position 1 sets
                // the title and calls initFragment(1).
                if (!mTvBarTitle.getText().toString().equals(barTitles.get(position))) {
                    mTvBarTitle.setText(barTitles.get(position));
                    initFragment(position);
                }
            }
        });
    }

    private void init() {
        backToFinish(mIvBack);
        if (getIntent() != null) {
            // -1 marks a missing extra, so the default 0 is kept; any other value is used as is
            // and must be 0 or 1, because it indexes barTitles below.
            int tab = getIntent().getIntExtra("tab", -1);
            if (tab != -1) {
                currentTab = tab;
            }
            int tabs = getIntent().getIntExtra("tabs", -1);
            if (tabs != -1) {
                currentTabs = tabs;
            }
        }
        mTvBarTitle.setText(barTitles.get(currentTab));
        setDrawableRight(mTvBarTitle, R.drawable.icon_xia, 10, 60);
        setDrawableRight(mTvBarRight, R.drawable.icon_rili, 10, 80);
        mTvBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SearchFinancialActivity.class);
            }
        });
        // Keeps up to two pages on each side of the current one alive in mode 0's pager.
        mVpBill.setOffscreenPageLimit(2);
        initFragment(currentTab);
        // Created after initFragment and before setListener, which attaches the item listener to
        // this instance.
        cosPopWindow = new CosPopWindow(this);
        cosPopWindow.changeData(barTitles);
    }

    /**
     * Both lists are cleared first, so afterwards only the chosen mode's list holds fragments; a
     * position other than 0 or 1 leaves both empty and updates neither pager.
     */
    private void initFragment(int position) {

        mFragments.clear();
        mFragments1.clear();
        if (position == 1) {
            for (int i = 0; i < 3; i++) {
                // Every restaurant page is the same fragment type, given its index and the bar
                // title.
                mFragments1.add(ShopBillFragment.newInstance(i, barTitles.get(position)));
            }
            // The adapter and tab binding are set up only the first time this mode is shown; later
            // switches only notify the existing adapter that the list was refilled.
            if (adapter1 == null) {
                adapter1 = new MyPagerAdapterOther(getSupportFragmentManager());
                mVpBill1.setAdapter(adapter1);
                mTabLayout1.setViewPager(mVpBill1);
            } else {
                adapter1.notifyDataSetChanged();
            }
            mVpBill1.setVisibility(View.VISIBLE);
            mVpBill.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            mTabLayout1.setVisibility(View.VISIBLE);
            // Mode 1 always opens on its first tab, while mode 0 below opens on currentTabs.
            mTabLayout1.setCurrentTab(0);
            mTabLayout1.notifyDataSetChanged();
        } else if (position == 0) {
            // Each of the four pages is a different fragment class, given its index and matching
            // title.
            mFragments.add(BillFragment.newInstance(0, titles.get(0)));
            mFragments.add(VeriferBillFragment.newInstance(1, titles.get(1)));
            mFragments.add(TransferingBillFragment.newInstance(2, titles.get(2)));
            mFragments.add(TransferBillFragment.newInstance(3, titles.get(3)));
            if (adapter == null) {
                adapter = new MyPagerAdapter(getSupportFragmentManager());
                mVpBill.setAdapter(adapter);
                mTabLayout.setViewPager(mVpBill);
            } else {
                adapter.notifyDataSetChanged();
            }
            mVpBill.setVisibility(View.VISIBLE);
            mVpBill1.setVisibility(View.GONE);
            mTabLayout1.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            mTabLayout.setCurrentTab(currentTabs);
            mTabLayout.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are forwarded, and only while mode 0's fragment list is filled.
        if (resultCode == RESULT_OK) {
            if (!mFragments.isEmpty()) {
                // Looks up the fragment the pager attached for item 0 using FragmentPagerAdapter's
                // "android:switcher:" tag format, which can differ from the list entry if the
                // fragment manager holds an earlier instance; the list entry is used when no
                // tagged fragment is found.
                Fragment first = adapter == null ? null : getSupportFragmentManager().findFragmentByTag(
                        "android:switcher:" + mVpBill.getId() + ":" + adapter.getItemId(0));
                if (first == null) {
                    first = mFragments.get(0);
                }
                if (first != null) {
                    first.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Returns the current bar title, one of barTitles, which tells which mode is showing.
     */
    public String getTitleName() {
        return mTvBarTitle.getText().toString();
    }

    /**
     * Reads the current page of mVpBill, the mode 0 pager.
     */
    public int getIndex() {
        return mVpBill.getCurrentItem();
    }


    /**
     * Pager adapter for mode 0, backed by the shared mFragments and titles; its count follows
     * mFragments, so it must be notified after that list is refilled.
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

    /**
     * Pager adapter for mode 1, working like MyPagerAdapter but backed by mFragments1 and titles1.
     */
    private class MyPagerAdapterOther extends FragmentPagerAdapter {

        public MyPagerAdapterOther(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments1.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles1.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments1.get(position);
        }
    }
}
