/*
 * Runs a two-tab finance screen: a radio group over a swipeable pager, each tab a pull-to-refresh
 * list with its own DuiZhangAdapter. Tapping a button or swiping keeps both in step and slides the
 * underline cursor under the chosen button. Each tab asks the presenter for data when it first
 * becomes current, on refresh and on load more, and the presenter answers through
 * getCaiWuListSuccess or getCaiWuListFailed. The arrays isQuestion and pages, indexed by tab,
 * record whether a tab has loaded and which page it is on.
 */
package com.misanix.supplysecretary.finance.compatible;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.BaseActivity;
import com.misanix.supplysecretary.base.NetResultArrayBean;
import com.misanix.supplysecretary.finance.model.domain.AccountCheckBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;
import com.misanix.supplysecretary.finance.view.ICaiWuView;
import com.misanix.supplysecretary.util.JsonUtils;
import com.misanix.supplysecretary.util.SysEnv;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CaiWuActivity extends BaseActivity implements ICaiWuView {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_weiduizhang)
    RadioButton rb_weiDuiZhang;

    @BindView(R.id.rb_yiduizhang)
    RadioButton rb_yiDuiZhang;

    /**
     * x offset where the cursor's last slide ended; the next slide starts from here.
     */
    private float currLeft = 0;//游标距离
    @BindView(R.id.iv_xian)
    ImageView iv_xian;//游标
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private List<XRecyclerView> viewList = new ArrayList<>();
    private List<DuiZhangAdapter> adapters = new ArrayList<>();
    /**
     * isQuestion[i] turns true only after a successful load for tab i; pages[i] is that tab's
     * current page, starting at 1.
     */
    private boolean[] isQuestion = new boolean[]{false, false};
    private int[] pages = new int[]{1, 1};
    /**
     * Index of the shown tab; refresh, load more and failure handling all act on this tab.
     */
    private int currPositon = 0;

    private ArrayList list;

    private FinancePresenterImpl presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter = new FinancePresenterImpl(this, this);


    }

    @Override
    protected int getTitleType() {
        return 0;
    }


    @Override
    protected String getTitleName() {
        return "财务管理";
    }


    @Override
    protected void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_weiduizhang:
                        updateImageXian(rb_weiDuiZhang, 0);
                        break;
                    case R.id.rb_yiduizhang:
                        updateImageXian(rb_yiDuiZhang, 1);
                        break;
                }
            }
        });
    }



    /**
     * Moves the pager to page and animates the cursor from currLeft to rb's left edge;
     * setFillAfter keeps it at the end point after the 300 ms slide, and currLeft is updated so
     * the next slide starts from there.
     */
    private void updateImageXian(final RadioButton rb, int page) {
        //游标
        TranslateAnimation animation = new TranslateAnimation(currLeft, rb.getLeft(), 0.0F, 0.0F);
        animation.setDuration(300);
        animation.setFillAfter(true);
        iv_xian.startAnimation(animation);
        currLeft = rb.getLeft();

        viewPager.setCurrentItem(page);
        //游标长度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((SysEnv.SCREEN_WIDTH / 2 - 60), 4);
        // The cursor is half the screen width minus 60 px wide and 4 px tall, with a 30 px left
        // margin; on a 1080 px screen that is 540 - 60 = 480 px, leaving 30 px on each side within
        // its half.
        params.setMargins(30, 0, 0, 0);
        iv_xian.setLayoutParams(params);
    }

    @Override
    public int getView() {
        return R.layout.activity_cai_wu;
    }

    @Override
    public void initView() {
        iv_title_left.setVisibility(View.VISIBLE);
        initTitle();
        initViewPager();

    }

    boolean isFlag = false;
    /**
     * 初始化标题
     */
    private void initTitle() {
        // The cursor and pager are set by a direct call instead of relying on the check-change
        // listener.
        rb_weiDuiZhang.setChecked(true);
        updateImageXian(rb_weiDuiZhang, 0);
    }
    /**
     * 设置数据
     */
    private void initViewPager() {
        // Builds one list, adapter and empty view per tab, passing the loop index to the adapter
        // as its type.
        for (int i = 0; i < 2; i++) {
            list = new ArrayList();
            // recyclerView is a local created each loop, so each page's empty view shows its own
            // list.
            final XRecyclerView recyclerView = new XRecyclerView(this);
            //线性布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            DuiZhangAdapter adapter = new DuiZhangAdapter(this, list);
            adapter.setType(i);
            final View convertView = LayoutInflater.from(this).inflate(R.layout.no_data_layout, null);//没数据时显示


            recyclerView.setEmptyView(convertView);
            recyclerView.setAdapter(adapter);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the empty view hides it, shows the list and puts the list back into
                    // the refreshing state.
                    convertView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setRefreshing(true);
                }
            });
//设置下拉刷新上拉加载事件
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {//清除页码信息，重新加载
                    // Also clears the no-more flag that an earlier last page may have set, so load
                    // more works again; the request passes 1 as its third argument.
                    pages[currPositon] = 1;
                    viewList.get(currPositon).setNoMore(false);
                    presenter.getCaiWuList(currPositon, pages[currPositon], 1);

                }

                @Override
                public void onLoadMore() {
                    // The page is advanced before the request, which passes 2; getCaiWuListFailed
                    // steps it back on failure, so 2 becomes 3 here and returns to 2.
                    pages[currPositon]++;
                    presenter.getCaiWuList(currPositon, pages[currPositon], 2);

                }
            });
            viewList.add(recyclerView);
            adapters.add(adapter);
        }

        // Pages are the prebuilt lists; the page-change listener keeps currPositon and the radio
        // buttons in step with swipes.
        viewPager.setAdapter(new MyViewPagerAdapter());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currPositon = i;
                if (i == 0) {
                    // performClick checks the matching button, whose listener then moves the
                    // cursor to this tab.
                    rb_weiDuiZhang.performClick();
                } else {
                    rb_yiDuiZhang.performClick();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void getCaiWuListSuccess(int position, NetResultArrayBean array, int type) {
        isQuestion[position] = true;//标记为已经刷新过
        // The page number is taken from the server's reply rather than the request, and it decides
        // every branch below.
        pages[position] = array.getPageinfo().getThispage();
        int allPage = array.getPageinfo().getAllpage();
        List<AccountCheckBean> lists = JsonUtils.parseAccountList(array.getBackinfo().toString());
        // Once the server's page exceeds allpage, load more is turned off for that tab.
        if (pages[position] > allPage) {//超过总页面，则不再加载
            viewList.get(position).loadMoreComplete();
            viewList.get(position).setNoMore(true);

        }
        // A non-empty page 1 replaces the tab's rows and ends the refresh, while a later page
        // appends and ends load more; an empty reply ends whichever of the two is running, chosen
        // the same way by page number.
        if (lists != null && lists.size() > 0) {
            if (pages[position] == 1) {
//是第一页
//说明刚开始加载或者刷新数据
                adapters.get(position).clear();
                adapters.get(position).add(lists);
                viewList.get(position).refreshComplete();
            } else {
//不是第一页，在添加
                adapters.get(position).add(lists);
                viewList.get(position).loadMoreComplete();
            }

        } else if (pages[position] == 1) {
            viewList.get(position).refreshComplete();
        } else {
            viewList.get(position).loadMoreComplete();
        }
        isFlag = false;
        adapters.get(position).notifyDataSetChanged();

    }
    @Override
    public void getCaiWuListSuccess(NetResultArrayBean verify) {
    }
    @Override
    public void getCaiWuListFailed(String errr) {
        isFlag = false;
        // Failures are applied to the shown tab: page 1 just ends the refresh, while a later page
        // is stepped back one so the next load more asks for it again.
        if (pages[currPositon] == 1) {
            viewList.get(currPositon).refreshComplete();
        } else {
            pages[currPositon]--;
            viewList.get(currPositon).loadMoreComplete();
        }
    }

    /**
     * Each page is the tab's prebuilt XRecyclerView, added when instantiated and removed when
     * destroyed; the view itself is returned as the page key, so isViewFromObject compares by
     * identity.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewList.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Runs when a page becomes the primary one; it requests the tab's current page with
            // mode 0 until a load has succeeded, so a failed first load is tried again on the next
            // call.
            if (!isQuestion[position]) {
//当前还没有请求数据
                presenter.getCaiWuList(position, pages[position], 0);

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On these request and result codes, removes the first row of the current tab whose
        // supplier account id equals the returned id; the loop stops right after the removal.
        if (requestCode == 105 && resultCode == 106) {
            if (data != null) {
                String id = data.getStringExtra("id");
                for (AccountCheckBean bean : adapters.get(currPositon).getList()) {
                    if (bean.getTSupplierAccountID().equals(id)) {
                        adapters.get(currPositon).getList().remove(bean);
                        adapters.get(currPositon).notifyDataSetChanged();
                        // Both tabs are marked stale and set back to page 1, so each one reloads
                        // its first page the next time it becomes current.
                        isQuestion[0] = false;
                        isQuestion[1] = false;
                        pages = new int[]{1, 1};
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (viewList != null && viewList.size() > 0) {
            for (View view : viewList) {
            }
            viewList = null;
        }
        if (adapters != null && adapters.size() > 0) {
            for (DuiZhangAdapter adapter : adapters) {
            }
            adapters = null;
        }
        isQuestion = null;
        pages = null;
        super.onDestroy();
    }
}
