/*
 * Finance tab screen that switches between two bill groups chosen from a drop-down title: a
 * four-page pager for the first bar title and a three-page pager for the second. onCreateView
 * binds the views, init reads the starting group and tab from the host activity's intent and
 * builds that group's pages, and setListener then wires the title and the popup. setListener must
 * run after init, because it registers on the popup that init creates. initFragment refills the
 * shared fragment lists and shows one pager with its tab strip while hiding the other. Successful
 * activity results go to the first page of the four-page pager.
 */
package com.misanix.supplysecretary.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.BaseTabFragment;
import com.misanix.supplysecretary.finance.BillFragment;
import com.misanix.supplysecretary.finance.SearchFinancialActivity;
import com.misanix.supplysecretary.finance.ShopBillFragment;
import com.misanix.supplysecretary.finance.TransferBillFragment;
import com.misanix.supplysecretary.finance.TransferingBillFragment;
import com.misanix.supplysecretary.finance.VeriferBillFragment;
import com.misanix.supplysecretary.view.CosPopWindow;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FinanceTabFragment extends BaseTabFragment {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;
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
    @BindView(R.id.tv_line)
    View tv_line;
    /**
     * Each adapter is created the first time its group is shown and reused after that, only being
     * notified when its list is refilled.
     */
    private MyPagerAdapter adapter;
    private MyPagerAdapterOther adapter1;
    /**
     * Index into barTitles for the group shown at start; it comes from the intent extra "tab" and
     * must be 0 or 1, since barTitles.get uses it directly.
     */
    private int currentTab = 0;
    /**
     * Starting tab of the four-page strip, from the intent extra "tabs"; it is reapplied each time
     * that group is rebuilt.
     */
    private int currentTabs = 0;
    /**
     * Backing lists that the inner adapters read directly; initFragment clears both on every
     * switch, so the hidden group's list is empty.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<Fragment> mFragments1 = new ArrayList<>();
    /**
     * Titles of the four pages of group 0, matched to mFragments by position.
     */
    private List<String> titles = new ArrayList<String>() {{
        add("未对账");
        add("已对账");
        add("转款中");
        add("已转款");
    }};

    /**
     * Titles of the three pages of group 1, matched to mFragments1 by position.
     */
    private List<String> titles1 = new ArrayList<String>() {{
        add("未收货");
        add("待付款");
        add("已完成");
    }};

    /**
     * Drop-down entries; the chosen position is the group index handed to initFragment.
     */
    private List<String> barTitles = new ArrayList<String>() {{
        add("平台对账");
        add("餐馆对账");
    }};
    private CosPopWindow cosPopWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_financial_management, container, false);
        // Binding must come before init, which uses the bound views.
        ButterKnife.bind(this, view);
        // init creates cosPopWindow, which setListener needs to be non-null.
        init();
        setListener();
        return view;
    }

    private void setListener() {
        mTvBarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // init has normally created the popup already; this check builds it only if the
                // field is still null.
                if (cosPopWindow == null) {
                    cosPopWindow = new CosPopWindow(getActivity());
                    cosPopWindow.changeData(barTitles);
                }
                if (cosPopWindow.isShowing()) {
                    cosPopWindow.dismiss();
                } else {
                    cosPopWindow.showAsDropDown(tv_line);
                }
            }
        });
        // Registered on the popup made in init; calling setListener before init would reach a null
        // popup.
        cosPopWindow.setOnPopupWindowClickListener(new CosPopWindow.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowItemClick(int position) {
                // Picking the group already shown does nothing, so its pages are not rebuilt.
                if (!mTvBarTitle.getText().toString().equals(barTitles.get(position))) {
                    mTvBarTitle.setText(barTitles.get(position));
                    initFragment(position);
                }

            }
        });
    }

    //初始化加载页数据
    private void init() {
        mIvBack.setVisibility(View.GONE);
        // Both extras default to -1, so a missing extra keeps the field at 0.
        if (getActivity().getIntent() != null) {
            int tab = getActivity().getIntent().getIntExtra("tab", -1);
            if (tab != -1) {
                currentTab = tab;
            }
            int tabs = getActivity().getIntent().getIntExtra("tabs", -1);
            if (tabs != -1) {
                currentTabs = tabs;
            }
        }
        // A "tab" extra other than 0 or 1 would throw here, since it indexes barTitles.
        mTvBarTitle.setText(barTitles.get(currentTab));
        setDrawableRight(mTvBarTitle, R.drawable.icon_xia, 10, 60);
        setDrawableRight(mTvBarRight, R.drawable.icon_rili, 10, 80);
        mTvBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SearchFinancialActivity.class);
            }
        });
        // With a limit of 2 the pager keeps pages within two of the current one: on page 0, pages
        // 1 and 2 stay alive while page 3 may be destroyed.
        mVpBill.setOffscreenPageLimit(2);
        initFragment(currentTab);
        // Replaces any popup made earlier and loads the drop-down entries into it.
        cosPopWindow = new CosPopWindow(getActivity());
        cosPopWindow.changeData(barTitles);
    }

    /**
     * Rebuilds the pages for one group: 1 gives three ShopBillFragment pages, 0 gives four
     * different bill fragments, and any other value only empties both lists. Only the chosen pager
     * and its strip stay visible.
     */
    private void initFragment(int position) {
        mFragments.clear();
        mFragments1.clear();
        if (position == 1) {
            for (int i = 0; i < 3; i++) {
                // Each page gets its index from 0 to 2 and the group title as arguments.
                mFragments1.add(ShopBillFragment.newInstance(i, barTitles.get(position)));
            }
            if (adapter1 == null) {
                adapter1 = new MyPagerAdapterOther(getChildFragmentManager());
                // The tab strip is attached only once, after the pager has its adapter.
                mVpBill1.setAdapter(adapter1);
                mTabLayout1.setViewPager(mVpBill1);
            } else {
                adapter1.notifyDataSetChanged();
            }
            mVpBill1.setVisibility(View.VISIBLE);
            mVpBill.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            mTabLayout1.setVisibility(View.VISIBLE);
            // Group 1 always opens on its first tab, unlike group 0.
            mTabLayout1.setCurrentTab(0);
            mTabLayout1.notifyDataSetChanged();
        } else if (position == 0) {
            // Each page gets its position and the title at that position, so the order of titles
            // must match the order of these adds.
            mFragments.add(BillFragment.newInstance(0, titles.get(0)));
            mFragments.add(VeriferBillFragment.newInstance(1, titles.get(1)));
            mFragments.add(TransferingBillFragment.newInstance(2, titles.get(2)));
            mFragments.add(TransferBillFragment.newInstance(3, titles.get(3)));
            if (adapter == null) {
                adapter = new MyPagerAdapter(getChildFragmentManager());
                mVpBill.setAdapter(adapter);
                mTabLayout.setViewPager(mVpBill);
            } else {
                adapter.notifyDataSetChanged();
            }
            mVpBill.setVisibility(View.VISIBLE);
            mVpBill1.setVisibility(View.GONE);
            mTabLayout1.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            // currentTabs comes from the intent, so returning to this group shows that tab again
            // rather than the tab last viewed.
            mTabLayout.setCurrentTab(currentTabs);
            mTabLayout.notifyDataSetChanged();
        }
    }

    /**
     * Non-static inner class, so it reads the fragment's mFragments and titles; its page count
     * follows the list size and is 0 after a switch to group 1.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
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
     * Same pattern for group 1, over mFragments1 and titles1.
     */
    public class MyPagerAdapterOther extends FragmentPagerAdapter {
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

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only RESULT_OK results are forwarded, and only to page 0 of the four-page pager; nothing is
     * forwarded while group 1 is shown, because mFragments is empty then.
     */
    @Override
    public void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (!mFragments.isEmpty()) {
                // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<item
                // id>, so this finds the instance the pager really holds; for position 0 the
                // default item id is 0.
                Fragment first = adapter == null ? null : getChildFragmentManager().findFragmentByTag(
                        "android:switcher:" + mVpBill.getId() + ":" + adapter.getItemId(0));
                if (first == null) {
                    // Falls back to the list's own instance when the adapter is null or no tagged
                    // fragment exists yet.
                    first = mFragments.get(0);
                }
                if (first != null) {
                    first.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
    /**
     * Returns the title of the group currently shown.
     */
    public String getTitleName(){
       return mTvBarTitle.getText().toString();
    }
    /**
     * Always reads the four-page pager, even while the other group is shown.
     */
    public int getIndex(){
        return mVpBill.getCurrentItem();
    }
}
