/*
 * Shows a tab strip over a ViewPager of six BaseOrderFragment pages, one per order state, and
 * draws a count badge on each tab from the presenter's order-count callback. onCreate binds views,
 * creates the presenter and asks for counts, fills the title and fragment lists, wires the
 * adapter, then reads the "tab" and "refresh" extras; onNewIntent runs that extras step again. The
 * adapter reads mFragments and titles directly, so both lists must have the same length and order.
 * currentPos holds the page index to open and then follows the user's swipes.
 */
package com.misanix.supplysecretary.order;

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
import butterknife.OnClick;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.order.bean.OrdersCountBean;
import com.misanix.supplysecretary.order.fragment.BaseOrderFragment;
import com.misanix.supplysecretary.start.presenter.StartPresenterImpl;
import com.misanix.supplysecretary.start.view.IHomeView;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 订单管理
 */
@Deprecated
public class OrderManagerActivity extends GBaseActivity implements IHomeView {


    /**
     * Read from the "tab" extra in init before setUpAdapter hands it to setCurrentItem; after that
     * onPageSelected keeps it in step with the shown page. tab keeps the last extra read, -1 when
     * absent.
     */
    public int currentPos = 0;
    public int tab = 0;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.vp_order_order)
    ViewPager vpOrderOrder;

    /**
     * Built in setUpAdapter, so both lists below must be filled before that call.
     */
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Created in initTitleBar with this activity as its IHomeView, so the count callbacks below
     * land here.
     */
    private StartPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        // Must follow setContentView and come before any step that touches a bound view.
        ButterKnife.bind(this);
        // Also creates the presenter and sends the first count request, so it has to run before
        // anything calls updateOrderCount.
        initTitleBar();
        init();
        setListener();
        intentRefresh(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intentRefresh(intent);
    }

    /**
     * Does nothing when the intent or its extras are null. A tab value other than -1 is stored in
     * currentPos, and a true "refresh" extra reloads the current and next pages plus the badge
     * counts. The tab value is read from getIntent(), the activity's current intent.
     */
    private void intentRefresh(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            boolean refresh = intent.getBooleanExtra("refresh", false);
            tab = getIntent().getIntExtra("tab", -1);
            if (tab != -1)
                currentPos = tab;
            if (refresh) {
                updateOrderData();
            }
        }
    }

    private void initTitleBar() {
        tvBarTitle.setText("订单管理");
        presenter = new StartPresenterImpl(this);
        updateOrderCount();
    }

    private void init() {
        setDrawableRight(tvBarRight, R.drawable.icon_search, 15, 60);
        // Emptied first so a second run rebuilds the lists instead of appending six more entries.
        titles.clear();
        mFragments.clear();
        titles.add("待核单");
        titles.add("待发货");
        titles.add("配送中");
        titles.add("待付款");
        titles.add("已取消");
        titles.add("已完成");
        // The order states BaseOrderFragment lists, in the order 0,10,20,50,200,100. The cancelled
        // tab at index 4 uses 200 and the completed tab at index 5 uses 100. This must stay lined
        // up with titles and with the badge indexes in onGetOrderCountSuccess.
        mFragments.add(BaseOrderFragment.newInstance(0));
        mFragments.add(BaseOrderFragment.newInstance(10));
        mFragments.add(BaseOrderFragment.newInstance(20));
        mFragments.add(BaseOrderFragment.newInstance(50));
        mFragments.add(BaseOrderFragment.newInstance(200));
        mFragments.add(BaseOrderFragment.newInstance(100));
        // Picked up before setUpAdapter so the first page shown is the requested one; the -1
        // default leaves currentPos at 0. Example: tab 3 opens the fourth page, state 50.
        if (getIntent() != null) {
            tab = getIntent().getIntExtra("tab", -1);
            if (tab != -1)
                currentPos = tab;
        }
        setUpAdapter();

    }

    /**
     * 更新订单数量
     */
    public void updateOrderCount() {
        // Badges change only when the presenter calls onGetOrderCountSuccess.
        presenter.doGetOrderCount();
    }

    /**
     * 更新当前订单
     */
    public void updateOrderData() {
        // Refreshes the visible page; exceptions are swallowed so a failed cast or lookup still
        // lets the next page and the counts refresh.
        try {
            ((BaseOrderFragment) mFragments.get(vpOrderOrder.getCurrentItem())).refreshData();
        } catch (Exception e) {
        }
        //更新下一个fragment
        try {
            // 6 is the page count: on the last page, index 5, 5 + 1 fails the check and only the
            // current page is refreshed.
            if (vpOrderOrder.getCurrentItem() + 1 < 6)
                ((BaseOrderFragment) mFragments.get(vpOrderOrder.getCurrentItem() + 1)).refreshData();
        } catch (Exception e) {
        }
        updateOrderCount();
    }


    //适配viewPager
    public void setUpAdapter() {
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpOrderOrder.setAdapter(mAdapter);
        // A limit of titles.size(), six, keeps every page's fragment alive, so refreshData can
        // reach pages that are not on screen.
        vpOrderOrder.setOffscreenPageLimit(titles.size());
        mTabLayout.setViewPager(vpOrderOrder);
        mAdapter.notifyDataSetChanged();
        // Applied last, once the adapter and tab strip are in place.
        vpOrderOrder.setCurrentItem(currentPos);
    }

    private void setListener() {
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

    @OnClick(R.id.iv_back)
    public void setOnFinish(View view) {
        finish();
    }

    @OnClick(R.id.tv_bar_right)
    public void setGotoSearch(View view) {
        startActivity(SearchOrderActivity.class);
    }

    @Override
    public void onGetOrderCountSuccess(OrdersCountBean bean) {
        // Badge indexes 0 to 5 follow the tab order built in init. A zero count hides the badge;
        // otherwise the number is shown, e.g. a cancel count of 3 puts 3 on tab 4.
        if (bean.getShouldCheck_Deal_Count() != 0) {
            mTabLayout.showMsg(0, bean.getShouldCheck_Deal_Count());
        } else {
            mTabLayout.hideMsg(0);
        }
        if (bean.getShouldDelivery_Deal_Count() != 0) {
            mTabLayout.showMsg(1, bean.getShouldDelivery_Deal_Count());
        } else {
            mTabLayout.hideMsg(1);
        }
        if (bean.getDeliverying_Deal_Count() != 0) {
            mTabLayout.showMsg(2, bean.getDeliverying_Deal_Count());
        } else {
            mTabLayout.hideMsg(2);
        }
        if (bean.getShouldPay_Deal_Count() != 0) {
            mTabLayout.showMsg(3, bean.getShouldPay_Deal_Count());
        } else {
            mTabLayout.hideMsg(3);
        }
        if (bean.getCancel_Deal_Count() != 0) {
            mTabLayout.showMsg(4, bean.getCancel_Deal_Count());
        } else {
            mTabLayout.hideMsg(4);
        }
        if (bean.getSuccess_Deal_Count() != 0) {
            mTabLayout.showMsg(5, bean.getSuccess_Deal_Count());
        } else {
            mTabLayout.hideMsg(5);
        }
    }


    @Override
    public void onGetOrderCountFail(String err) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Passes the result only to the fragment of the page now shown; other pages don't
            // receive it, and errors are ignored.
            mFragments.get(vpOrderOrder.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
    }

    /**
     * Formats a count for a title: 0 gives "", 7 gives "(7)", 150 gives "(99+)".
     */
    public String getCountValue(int count) {
        if (count == 0) {
            return "";
        } else if (count > 99) {
            return "(99+)";
        } else {
            return "(" + count + ")";
        }
    }

    /**
     * Serves position i as mFragments[i] with titles[i], so page count and titles follow the
     * activity's lists.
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
