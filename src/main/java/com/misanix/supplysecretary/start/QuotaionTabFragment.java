/*
 * Runs the quotation tab, where a single container swaps between two child fragments: a list of
 * all quotes and a collected list. init adds the all-quotes fragment as the first current page.
 * Tapping the title opens a popup whose item 0 and item 1 call the two jump methods, and each jump
 * sets the title text and calls switchContent. switchContent hides the current child and adds or
 * shows the target. A "CHANGE_TO_PRICE" event from the EventBus also returns to the all-quotes
 * page.
 */
package com.misanix.supplysecretary.start;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.BaseTabFragment;
import com.misanix.supplysecretary.goods.QuotedAllFragment;
import com.misanix.supplysecretary.goods.QuotedCollectedFragment;
import com.misanix.supplysecretary.goods.SearchGoodsActivity;
import com.misanix.supplysecretary.view.CustomPopWindow;

import de.greenrobot.event.EventBus;

public class QuotaionTabFragment extends BaseTabFragment {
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
    @BindView(R.id.container)
    FrameLayout container;
    public static boolean isShowImage = false;
    /**
     * The child fragment now visible in the container. switchContent keeps it equal to the last
     * target.
     */
    private Fragment current;
    /**
     * Popup labels. Index 0 maps to the all-quotes page and index 1 to the collected page, both in
     * onItemClick and in the title text.
     */
    final String[] data = {"食材报价", "我的收藏"};
    private CustomPopWindow popWindow;
    private QuotedAllFragment quotedAllFragment;
    private QuotedCollectedFragment quotedCollectedFragment;
    public static QuotaionTabFragment newInstance() {
        Bundle args = new Bundle();
        QuotaionTabFragment fragment = new QuotaionTabFragment();

        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_quoted_price, container, false);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        // init must come first, because it sets current, which every later switchContent call
        // hides.
        init();
        initPopuWindow();
        setListener();
        return view;
    }

    public void onEventMainThread(String msg) {
        if (msg.equals("CHANGE_TO_PRICE")) {
            jumpToQuotedAllFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void setListener() {
        tvBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchGoodsActivity.class);
            }
        });
    }

    private void initPopuWindow() {
        popWindow = new CustomPopWindow(getActivity());
        popWindow.initWindow(data, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    jumpToQuotedAllFragment();
                } else if (position == 1) {
                    jumpToCollectedFragment();
                }
            }
        });
        tvBarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's parent must be a RelativeLayout, or this cast throws
                // ClassCastException.
                popWindow.showTitlePop((RelativeLayout) v.getParent());
            }
        });
    }

    public void jumpToCollectedFragment() {
        tvBarTitle.setText(data[1]);
        // The collected page is made once and reused on later switches.
        if (quotedCollectedFragment == null) {
            quotedCollectedFragment = QuotedCollectedFragment.newInstance();
        }
        switchContent(current, quotedCollectedFragment);
    }

    public void jumpToQuotedAllFragment() {
        tvBarTitle.setText(data[0]);
        // init already creates this fragment, so this branch only matters if the field is null
        // again.
        if (quotedAllFragment == null) {
            quotedAllFragment = QuotedAllFragment.newInstance();
        }
        switchContent(current, quotedAllFragment);
    }

    private void init() {
        ivBack.setVisibility(View.GONE);
        tvBarTitle.setText("食材报价");
        setDrawableRight(tvBarTitle, R.mipmap.arrow_down, 10, 50);
        setDrawableRight(tvBarRight, R.drawable.icon_search, 15, 60);
        quotedAllFragment = QuotedAllFragment.newInstance();
        current = quotedAllFragment;
        // commitAllowingStateLoss does not throw if the state is already saved, but the
        // transaction may then be lost when the state is restored.
        getChildFragmentManager().beginTransaction().add(R.id.container, quotedAllFragment).commitAllowingStateLoss();
    }

    public void switchContent(Fragment from, Fragment to) {
        // The check uses the field current, not from, and switching to the fragment already shown
        // does nothing. Callers pass current as from.
        if (current != to) {
            current = to;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // A target's first visit adds it to the container. Later visits only show it, so
            // hidden fragments keep their state between switches.
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.container, to).commitAllowingStateLoss();
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

}
