/*
 * Runs the order screen: a title bar, a five-page ViewPager of order lists under a
 * SlidingTabLayout, and a count badge on each tab. onCreateView binds the views and registers on
 * the EventBus, then runs initTitleBar (which creates the presenter and asks for counts), init
 * (which builds the pages) and setListener, in that order. Counts come back through
 * onGetOrderdCountSuccess, which shows or hides the badge at each tab index. String events drive
 * refreshes: "UPDATE_COUNTS" asks for counts again and "HAS_MESSAGE" shows the message dot.
 * onPause posts "UPDATE_COUNTS", which this fragment receives itself while it is registered.
 */
package com.misanix.supplysecretary.start;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.BaseTabFragment;
import com.misanix.supplysecretary.order.SearchOrderActivity;
import com.misanix.supplysecretary.order.bean.OrderCount;
import com.misanix.supplysecretary.order.fragment.BaseOrderFragment;
import com.misanix.supplysecretary.order.fragment.NewOrderFragment;
import com.misanix.supplysecretary.order.presenter.NewOrderPresenterimpl;
import com.misanix.supplysecretary.order.view.IGetOrderdCountView;
import com.misanix.supplysecretary.user.MessageActivity;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class OrderTabFragment extends BaseTabFragment implements IGetOrderdCountView {
    /**
     * Index of the selected page. onPageSelected updates it, and setUpAdapter moves the pager back
     * to it, so rebuilding the adapter keeps the user on the same tab.
     */
    public int currentPos = 0;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_dian)
    TextView tvDian;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    public int tab = 0;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_order_order)
    ViewPager vpOrderOrder;
    private MyPagerAdapter mAdapter;
    /**
     * Parallel to titles: entry i is the page shown under titles[i], and tab index i also receives
     * badge i in onGetOrderdCountSuccess.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.titleBar_line)
    TextView titleBarLine;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    private Fragment current;
    private NewOrderPresenterimpl presenter;
    private List<String> titles = new ArrayList<>();

    public static OrderTabFragment newInstance() {
        Bundle args = new Bundle();
        OrderTabFragment fragment = new OrderTabFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_order_manager, container, false);
        ButterKnife.bind(this, view);
        // This registration lasts until the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // initTitleBar must run before anything that calls updateOrderCount, because it is where
        // presenter gets assigned.
        initTitleBar();
        init();
        setListener();
        return view;
    }

    private void initTitleBar() {
        current = newInstance();
        rlBack.setBackgroundResource(R.color.C_0fb1ea);
        ivBack.setPadding(12, 8, 8, 8);
        ivBack.setImageResource(R.mipmap.message);
        tvBarTitle.setText("订单");
        tvBarTitle.setTextColor(Color.WHITE);
        tvBarRight.setVisibility(View.GONE);
        // The presenter has to exist before the next line, or updateOrderCount would call
        // doGetOrderCount on null.
        presenter = new NewOrderPresenterimpl(this);
        updateOrderCount();
    }

    private void init() {
        setDrawableRight(tvBarRight, R.drawable.icon_search, 15, 60);
        // Both lists are cleared first so that running init again does not append a second set of
        // five pages and titles.
        titles.clear();
        mFragments.clear();
        titles.add("新订单");
        titles.add("待收货");
        titles.add("待付款");
        titles.add("已完成");
        titles.add("已取消");

        // The order of these adds must match titles and the hard-coded badge indices 0 to 4 in
        // onGetOrderdCountSuccess.
        mFragments.add(new NewOrderFragment());
        mFragments.add(BaseOrderFragment.newInstance(20));
        mFragments.add(BaseOrderFragment.newInstance(50));
        mFragments.add(BaseOrderFragment.newInstance(100));
        mFragments.add(BaseOrderFragment.newInstance(200));
        setUpAdapter();
    }

    /*更新订单状态数量*/
    public void updateOrderCount() {
        // The result comes back asynchronously through onGetOrderdCountSuccess or
        // onGettOrderdCountFail.
        presenter.doGetOrderCount();
    }

    public void setUpAdapter() {
        // Uses the child fragment manager, so the pages are held by this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpOrderOrder.setAdapter(mAdapter);
        //预加载全部页面
        vpOrderOrder.setOffscreenPageLimit(titles.size());
        mTabLayout.setViewPager(vpOrderOrder);
        mAdapter.notifyDataSetChanged();
        // currentPos is 0 on first creation, so the first page is shown.
        vpOrderOrder.setCurrentItem(currentPos);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the message screen clears the dot. Only a later "HAS_MESSAGE" event
                // shows it again.
                tvDian.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
            }
        });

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

    @OnClick(R.id.tv_bar_right)
    public void setGotoSearch(View view) {
        startActivity(SearchOrderActivity.class);
    }

    public String getCountValue(int count) {
        if (count == 0) {
            return "";
        } else if (count > 99) {
            return "(" + "99+" + ")";
        } else {
            return "(" + count + ")";
        }
    }

    @Override
    public void onGetOrderdCountSuccess(OrderCount.DataBean dataBeen) {
        if (dataBeen.getCountUnCheck() != 0) {
            mTabLayout.showMsg(0, dataBeen.getCountUnCheck());
        } else {
            mTabLayout.hideMsg(0);
        }
        if (dataBeen.getCountShipping() != 0) {
            mTabLayout.showMsg(1, dataBeen.getCountShipping());
        } else {
            mTabLayout.hideMsg(1);
        }
        if (dataBeen.getCountUnpay() != 0) {
            mTabLayout.showMsg(2, dataBeen.getCountUnpay());
        } else {
            mTabLayout.hideMsg(2);
        }
        if (dataBeen.getCountCompleted() != 0) {
            mTabLayout.showMsg(3, dataBeen.getCountCompleted());
        } else {
            mTabLayout.hideMsg(3);
        }
        if (dataBeen.getCountCanceled() != 0) {
            mTabLayout.showMsg(4, dataBeen.getCountCanceled());
        } else {
            mTabLayout.hideMsg(4);
        }
    }

    @Override
    public void onGettOrderdCountFail(String err) {
    }
    @Override
    public void onStart() {
        super.onStart();
        // The status bar color is reapplied on every start of this fragment, not only at creation.
        StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#0fb1ea"));
    }
    /*更新订单数量*/
    @Override
    public void onPause() {
        super.onPause();
        // Because this fragment is still registered, it receives its own "UPDATE_COUNTS" and asks
        // for counts again. "UPDATE_ORDERLIST" is only handled by other subscribers.
        EventBus.getDefault().post("UPDATE_ORDERLIST");
        EventBus.getDefault().post("UPDATE_COUNTS");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On the greenrobot EventBus, a method with this name gets String events on the main thread.
     * msg must not be null, since equals is called on it.
     */
    public void onEventMainThread(String msg) {
        if (msg.equals("UPDATE_COUNTS")) {
            updateOrderCount();
        }
        if (msg.equals("HAS_MESSAGE")) {
            tvDian.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads mFragments and titles live, so count and titles follow those lists.
     * FragmentPagerAdapter calls getItem only when no fragment is attached yet for a position,
     * then reuses that instance.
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
