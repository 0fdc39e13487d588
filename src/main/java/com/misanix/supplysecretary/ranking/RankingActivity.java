/*
 * Hosts the ranking fragments in one container and lets the title bar switch among them. onCreate
 * binds the views before the title bar and popup setup use them, and initData shows the dish
 * ranking first. Picking a popup entry renames the title and swaps fragments through
 * switchContent, which hides the current one and adds or shows the target, so each fragment keeps
 * its state while hidden. The right title button opens the search ranking screen.
 */
package com.misanix.supplysecretary.ranking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.ranking.view.IRankView;
import com.misanix.supplysecretary.view.CustomPopWindow;

public class RankingActivity extends GBaseActivity implements IRankView {
    /**
     * These fields are package-visible so that RankingActivity_ViewBinding can assign them during
     * ButterKnife.bind.
     */
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;
    @BindView(R.id.tv_bar_title)
    TextView tv_bar_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Each fragment is created lazily on first selection and then reused; current tracks the
     * fragment last added or shown.
     */
    private CustomerRankingFragment customerRankingFragment;
    private DishesRankingFragment dishesRankingFragment;
    private OrderRankingFragment orderRankingFragment;
    private Fragment current;

    private CustomPopWindow popWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        // This must come before initTitleBar and initPopuWindow, which dereference the bound title
        // views.
        ButterKnife.bind(this);
        initData();
        initTitleBar();
        initPopuWindow();
    }

    private void initData() {
        setIsCanFinish(this, true);
        dishesRankingFragment = new DishesRankingFragment();
        current = dishesRankingFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments restored into the container are removed so the dish ranking starts alone.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        // The null check covers a manager that reports no fragment list at all.
        if (restored != null) {
            for (Fragment fragment : restored) {
                if (fragment != null && fragment.getId() == R.id.container) {
                    transaction.remove(fragment);
                }
            }
        }
        // commitAllowingStateLoss runs even after state is saved, at the cost of losing this
        // change if the activity is then restored.
        transaction.add(R.id.container, dishesRankingFragment).commitAllowingStateLoss();
    }

    private void initTitleBar() {
        tv_bar_right.setText("");
        tv_bar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankingActivity.this.startActivity(SearchRankActivity.class);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankingActivity.this.finish();
            }
        });
        // The initial title matches the dish fragment added in initData.
        tv_bar_title.setText("菜品排行榜");
        setDrawableRight(tv_bar_title, R.mipmap.arrow_down, 10, 50);
        setDrawableLeft(tv_bar_right, R.mipmap.statistics_calendar, 10, 60);
    }

    private void initPopuWindow() {
        // Popup positions 0, 1 and 2 index this array and select the dishes, customer and order
        // fragments in that order.
        final String[] data = {"菜品排行榜", "客户排行榜", "订单排行榜"};
        popWindow = new CustomPopWindow(this);
        popWindow.initWindow(data, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title is set even when the already visible fragment is picked again, which
                // switchContent then ignores.
                tv_bar_title.setText(data[position]);
                if (position == 0) {
                    // 菜品排行榜
                    if (dishesRankingFragment == null)
                        dishesRankingFragment = new DishesRankingFragment();
                    switchContent(current, dishesRankingFragment);

                } else if (position == 1) {
                    // 客户排行榜
                    if (customerRankingFragment == null)
                        customerRankingFragment = new CustomerRankingFragment();
                    switchContent(current, customerRankingFragment);

                } else if (position == 2) {
                    // 订单排行榜
                    if (orderRankingFragment == null)
                        orderRankingFragment = new OrderRankingFragment();
                    switchContent(current, orderRankingFragment);
                }
            }
        });
        tv_bar_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's parent must be a RelativeLayout, or this cast throws
                // ClassCastException.
                popWindow.showTitlePop((RelativeLayout) v.getParent());
            }
        });
    }

    /**
     * Fragment切换
     */
    public void switchContent(Fragment from, Fragment to) {
        // Choosing the same target does nothing. For example, the first switch from dishes to
        // customer hides dishes and adds customer; switching back hides customer and shows the
        // already added dishes. Callers pass current as from.
        if (current != to) {
            current = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.container, to).commitAllowingStateLoss();
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }
}
