/*
 * Hosts the main screen as a FragmentTabHost with four tabs (orders, quotations, finance and
 * mine), whose icons and titles come from parallel arrays. onCreate fills the fragment class list,
 * builds the tabs from it, registers push through the presenter and starts the version check
 * service. Tab changes recolor the status bar, and results from other activities are forwarded to
 * the order tab fragment. Two back presses within two seconds exit the process.
 */
package com.misanix.supplysecretary.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.base.MyApplication;
import com.misanix.supplysecretary.start.presenter.StartPresenterImpl;
import com.misanix.supplysecretary.start.service.VersionService;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.imagerloaderlibrary.imagerloader.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

//客户端的主页面，展示订单、报价、对账、我的。
public class HomeActivity extends GBaseActivity {
	@BindView(R.id.tab_content)
	FrameLayout tabContent;
	@BindView(R.id.titleBar_line)
	TextView titleBarLine;
	@BindView(android.R.id.tabcontent)
	FrameLayout tabcontent;
	@BindView(android.R.id.tabhost)
	FragmentTabHost tabhost;
	@BindView(R.id.tv_text)
	TextView tvText;
	/**
	 * Extra key that onNewIntent reads to pick the tab; the four constants below are tab indices,
	 * in the order tabFragments is filled.
	 */
	public static final String TAB_KEY = "mainactivity_key";
	public static final int INDEX = 0;
	public static final int SHOPPINGHALL = 1;
	public static final int SHOPPINGCART = 2;
	public static final int MINE = 3;

	/**
	 * Time of the last back press that showed the exit toast; because it starts at 0, the first
	 * press always toasts.
	 */
	private long exitTime = 0;
	private FragmentTabHost mTabHost;
	private LayoutInflater inflater;
	/**
	 * Index i here must match index i of mTextviewArray and mImageViewArray, since initView pairs
	 * them by position.
	 */
	private List<Class<?>> tabFragments = new ArrayList<Class<?>>();
	private String[] mTextviewArray = {"订单", "报价", "对账", "我的"};

	private int[] mImageViewArray = {R.drawable.tab_shop_cart_selector, R.drawable.tab_shop_hall_selector, R.drawable.tab_index_selector, R.drawable.tab_shop_mine_selector};
	/**
	 * Color resource last applied to the status bar, or -1 when none, so changeStatusBarColor can
	 * skip repeat calls.
	 */
	int lastColor = -1;
	/**
	 * Widths measured with tvText's paint in initView; they are static so they can be read without
	 * a reference to this activity.
	 */
	public static float maxLength = 0;
	public static float numLength = 0;//99.00*99.99规格

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		ButterKnife.bind(this);
		// initData must come first, because initView loops over tabFragments and an empty list
		// would build no tabs.
		initData();
		initView();
		StartPresenterImpl presenter = new StartPresenterImpl(null);
		presenter.setJpush(this);
		checkServerVersion();

	}

	private void initData() {
		tabFragments.add(OrderTabFragment.class);
		tabFragments.add(QuotaionTabFragment.class);
		tabFragments.add(FinanceTabFragment.class);
		tabFragments.add(MineTabFragment.class);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle bundle = intent.getExtras();
        if (bundle != null){
            // getInt returns 0 when the key is missing, so an intent with extras but no tab key
            // shows the first tab.
            int tab = bundle.getInt(TAB_KEY);
            showTab(tab);
        }
	}

	private void initView() {
		inflater = LayoutInflater.from(this);
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(), R.id.tab_content);
		mTabHost.getTabWidget().setDividerDrawable(null);//去掉分割线
		for (int i = 0; i < tabFragments.size(); i++) {
			TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextviewArray[i])
					.setIndicator(getTabItemView(i));
			mTabHost.addTab(tabSpec, tabFragments.get(i), null);
		}

		//切换tab时更新状态栏颜色
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String s) {
				changeStatusBarColor();
			}
		});
		maxLength = tvText.getPaint().measureText("规格");
		numLength = tvText.getPaint().measureText("99.00*99.99规格");
	}

	/**
	 * 给Tab按钮设置图标和文字
	 */
	private View getTabItemView(int index) {
		View view = inflater.inflate(R.layout.item_main_tab, null);
		//初始化首页底部指示
		TextView textView = (TextView) view.findViewById(R.id.item_main_tab_view);
		setDrawableTop(textView, mImageViewArray[index],1,90);
		textView.setText(mTextviewArray[index]);

		return view;
	}

	/**
	 * 切换tab
	 * @param index
	 */
	public void showTab(int index) {
		try {
			// Any exception from the switch is printed and swallowed rather than passed to the
			// caller.
			mTabHost.setCurrentTab(index);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 切换tab，并保存选中的分类
	 * @param index
	 */
	public void showTab(int index, String firstGrade) {
		try {
			// The category is stored before the switch, so it is already saved when the tab change
			// listener runs.
			LocalCacheUtils.getInstance().setTabCategory(firstGrade);
			mTabHost.setCurrentTab(index);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		ImageLoaderManager.getInstance().clearImageLoaderCache();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Resetting to -1 makes the next changeStatusBarColor call apply its color even if it
		// matches the last one.
		lastColor = -1;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//将结果转发给订单页
		List<Fragment> fragments = getTabFragments();
		// getTabFragments returns null rather than an empty list, hence this check.
		if (fragments != null){
			for (Fragment fragment : fragments){
				if (fragment instanceof OrderTabFragment){
					fragment.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
	}

	//改变状态栏主题
	public void changeStatusBarColor(){
		// Example: moving from tab 0 to tab 1 keeps white and makes no call, while moving to tab 3
		// sets the blue color once.
		int currentTab = mTabHost.getCurrentTab();
		if (currentTab == MINE){
			if (lastColor != R.color.C_0fb1ea){
				lastColor = R.color.C_0fb1ea;
				StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.C_0fb1ea));
			}
		}else {
			if (lastColor != R.color.C_FFFFFF){
				lastColor = R.color.C_FFFFFF;
				StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.C_FFFFFF), 50);
			}
		}
	}

	/**
	 * 根据view位置获取对应的fragment
	 * @param index
	 * @return
	 */
	public Fragment getTabFragment(int index){
		Fragment fragment = null;
		try {
			// Looks up by position in the support fragment manager's list and returns null when
			// that list is null or empty or when index is at or past its size. With two fragments,
			// index 2 gives null; a negative index throws inside the try and also gives null.
			fragment = (getSupportFragmentManager().getFragments() == null || getSupportFragmentManager().getFragments().isEmpty()) ? null :
					(getSupportFragmentManager().getFragments().size() <= index ? null : getSupportFragmentManager().getFragments().get(index));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fragment;
	}

	/**
	 * 获取所有fragment
	 * @return
	 */
	public List<Fragment> getTabFragments(){
		List<Fragment> fragments = null;
		try {
			fragments = (getSupportFragmentManager().getFragments() == null || getSupportFragmentManager().getFragments().isEmpty()) ? null : getSupportFragmentManager().getFragments();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fragments;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 用户点击了返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at 10000 ms toasts and is recorded. A press at 11500 ms comes 1500
			// ms later and exits, while one at 12500 ms toasts again.
			if ((System.currentTimeMillis() - exitTime) > 2000) // 如果两次按键时间间隔大于2秒，则不退出
			{
				ToastUtils.show(this, "再按一次退出程序");
				exitTime = System.currentTimeMillis();// 更新上次点击时间
			} else {
				finish();
				System.exit(0); //如果两次相隔时间小于2秒，退出应用程序
			}
			return true; // 让系统不再处理这次回退键
		}
		return super.onKeyDown(keyCode, event);
	}

	private void checkServerVersion() {
		((MyApplication) getApplication()).setActivity(this);
		Intent intent = new Intent(this, VersionService.class);
		startService(intent);
	}

}
