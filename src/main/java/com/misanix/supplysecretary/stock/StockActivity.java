/*
 * Hosts the "my stock" screen: a ViewPager with a single StockTodayFragment page behind a hidden
 * tab strip, plus a print button in the title bar. Tapping print asks StockPresenterImpl for all
 * waiting goods of the logged-in user in one very large page, and the result returns through the
 * IAllStockView callbacks. On a non-empty result, the activity requests the coarse location
 * permission, saves the result text as the default Bluetooth print info, and opens the Bluetooth
 * setup screen. onCreate binds the views before the presenter, title bar, pager and listeners
 * touch them.
 */
package com.misanix.supplysecretary.stock;

import android.content.Intent;
import android.graphics.Color;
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

import com.evnoria.SetBluetoothActivity;
import com.evnoria.print.PrintUtil;
import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.stock.model.StockBean;
import com.misanix.supplysecretary.stock.presenter.StockPresenterImpl;
import com.misanix.supplysecretary.stock.view.IAllStockView;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.view.indicator.SlidingTabLayout;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class StockActivity extends GBaseActivity implements View.OnClickListener, IAllStockView{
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
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_order_order)
    ViewPager vpOrderOrder;

    /**
     * Index of the last selected pager page: init restores it with setCurrentItem, and the
     * page-change listener keeps it current.
     */
    public int currentPos = 0;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    StockPresenterImpl mStockPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);
        ButterKnife.bind(this);
        // The presenter is built with this activity as its view, so its replies come back to
        // onGetAllWaitGoodsSuccess or onGetAllWaitGoodsFailed.
        mStockPresenter = new StockPresenterImpl(this);
        initTitleBar();
        init();
        setListener();
        setOnClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart instead of onCreate, so the white status bar is applied again every time
        // the activity comes back to the foreground.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"));
    }

    /**
     * 标题栏
     */
    private void initTitleBar() {
        ivBack.setImageResource(R.mipmap.arrow_back);
        tvBarRight.setBackgroundResource(R.mipmap.print);
        tvBarRight.setVisibility(View.VISIBLE);
        tvBarTitle.setText("我的备货");
        tvBarTitle.setTextColor(0xff161616);
        titleBarLine.setVisibility(View.VISIBLE);
    }

    private void init() {
        // With only one page the tab strip is hidden, although the code below still links it to
        // the pager.
        mTabLayout.setVisibility(View.GONE);
        // Both lists are cleared together so titles and fragments stay the same length and aligned
        // by index; the adapter reads them by position.
        titles.clear();
        mFragments.clear();
        // 控制tablayout 的显示数量
        titles.add("今天");
        mFragments.add(new StockTodayFragment());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpOrderOrder.setAdapter(mAdapter);
        mTabLayout.setViewPager(vpOrderOrder);
        mAdapter.notifyDataSetChanged();
        vpOrderOrder.setCurrentItem(currentPos);

        // Calls setMsgMargin(i, -5, 5) for each tab index; with the single title the loop runs
        // once, for index 0.
        for (int i = 0; i < titles.size() ; i++) {
            mTabLayout.setMsgMargin(i, -5, 5);
        }
    }

    /**
     * 左右滑动状态的监听
     */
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

    private void setOnClick() {
        ivBack.setOnClickListener(this);
        tvBarRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bar_right:
                // Requests page 1 with a page size of 1000000, so one call covers all waiting
                // goods; if getLoginInfo returns null, the chained call throws
                // NullPointerException.
                mStockPresenter.doGetAllWaitGoods(LocalCacheUtils.getInstance().getLoginInfo().getTUserID(), 1, 1000000, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetAllWaitGoodsSuccess(StockBean stockBean) {
        // A null result or an empty goods list means there is nothing to print.
        if (stockBean == null || stockBean.getBackinfo() == null || stockBean.getBackinfo().isEmpty()) {
            ToastUtil.show(this, "没有备货商品");
        } else {
            // The permission result arrives asynchronously. The print data is saved and the
            // Bluetooth screen opened only when the permission is granted; otherwise a toast asks
            // the user to enable it in settings.
            RxPermissions.getInstance(this).request("android.permission.ACCESS_COARSE_LOCATION")
                    .subscribe(permission -> {
                        if (permission) {
                            // The whole StockBean is passed as its toString text, so the printed
                            // content depends on how StockBean formats itself.
                            PrintUtil.setDefaultBluetoothInfo(getApplicationContext(), stockBean.toString());
                            // 跳转到蓝牙连接打印页面
                            Intent intent = new Intent(this, SetBluetoothActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(this, "请在设置中打开拨打电话权限");
                        }
                    });
        }
    }

    @Override
    public void onGetAllWaitGoodsFailed(String message) {
        // The presenter's failure message is shown unchanged.
        ToastUtil.show(this, message);
    }

    /**
     * 定义一个内部适配器类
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
