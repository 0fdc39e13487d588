/*
 * Hosts two switchable pages in one container: all goods quotes and the user's collection. init
 * restores either page by its tag, or adds the all-goods page, and records the visible page as
 * current. The title popup calls the jump methods, which set the title and call switchContent to
 * hide the current page and add or show the target. current is shared state that each switch reads
 * and writes. The static isShowImage flag holds the picture toggle that QuotedDetailFragment reads
 * and writes.
 */
package com.misanix.supplysecretary.goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.util.KeyResize;
import com.misanix.supplysecretary.view.CustomPopWindow;

public class QuotedPriceActivity extends GBaseActivity {

    private CustomPopWindow popWindow;
    /**
     * Static, so every detail page in the process shares one picture setting; it starts as false.
     */
    public static boolean isShowImage = false;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_bar_title)
    TextView tv_bar_title;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;
    /**
     * Index 0 and 1 serve as both popup rows and titles, in the order the popup handler maps to
     * the jump methods.
     */
    final String data[] = {"食材报价", "我的收藏"};
    private QuotedAllFragment quotedAllFragment;//全部食材和报价的fragment
    private QuotedCollectedFragment quotedCollectedFragment;//我的收藏的fragment
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quoted_price);
        KeyResize.assistActivity(this);
        // Must run before the next two calls, because it binds tv_bar_title and tv_bar_right,
        // which they use.
        init();
        initPopuWindow();
        setListener();
    }

    private void setListener() {
        //点击右侧按钮跳转搜索
        tv_bar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchGoodsActivity.class);
            }
        });
    }

    private void initPopuWindow() {
        popWindow = new CustomPopWindow(this);
        popWindow.initWindow(data, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions other than 0 and 1 do nothing.
                if (position == 0) {
                    jumpToQuotedAllFragment();
                } else if (position == 1) {
                    jumpToCollectedFragment();
                }
            }
        });
        tv_bar_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored on the title's parent, so the layout must keep a
                // RelativeLayout there or the cast fails.
                popWindow.showTitlePop((RelativeLayout) v.getParent());
            }
        });
    }

    public void jumpToCollectedFragment() {
        tv_bar_title.setText(data[1]);
        // Made once per activity; switchContent adds it on the first switch and only shows it
        // afterwards.
        if (quotedCollectedFragment == null) {
            quotedCollectedFragment = QuotedCollectedFragment.newInstance();
        }
        switchContent(current, quotedCollectedFragment);
    }

    public void jumpToQuotedAllFragment() {
        tv_bar_title.setText(data[0]);
        if (quotedAllFragment == null) {
            quotedAllFragment = QuotedAllFragment.newInstance();
        }
        switchContent(current, quotedAllFragment);
    }

    private void init() {
        ButterKnife.bind(this);
        backToFinish(iv_back);
        tv_bar_title.setText("食材报价");
        setDrawableRight(tv_bar_title, R.mipmap.arrow_down, 10, 50);
        setDrawableRight(tv_bar_right, R.drawable.icon_search, 15, 60);
        // Tag lookups find pages the FragmentManager restored after recreation; the same
        // class-name tags are used whenever a page is added.
        quotedAllFragment = (QuotedAllFragment) getSupportFragmentManager().findFragmentByTag(QuotedAllFragment.class.getName());
        quotedCollectedFragment = (QuotedCollectedFragment) getSupportFragmentManager().findFragmentByTag(QuotedCollectedFragment.class.getName());
        // The all-goods page is added first (or reused if restored) and becomes current, so
        // switchContent always has a page to hide.
        if (quotedAllFragment == null) {
            quotedAllFragment = QuotedAllFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container, quotedAllFragment, QuotedAllFragment.class.getName()).commitAllowingStateLoss();
        }
        current = quotedAllFragment;
        // A restored collection page that is not hidden was the visible one, so it becomes current
        // and the title follows it.
        if (quotedCollectedFragment != null && !quotedCollectedFragment.isHidden()) {
            current = quotedCollectedFragment;
            tv_bar_title.setText(data[1]);
        }
    }

    /**
     * Does nothing when the target is already current. Callers pass current as from, so the
     * visible page is hidden before the target is added under its class-name tag or shown;
     * commitAllowingStateLoss lets this run even after state has been saved.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (current != to) {
            current = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(R.id.container, to, to.getClass().getName()).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }
}
