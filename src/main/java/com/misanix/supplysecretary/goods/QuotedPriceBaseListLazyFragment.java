/*
 * Drives a screen with a side menu and a panel, where each menu item swaps in its own detail
 * fragment. Subclasses fill `textViews`, `fragments` and `len` in `initView`, which runs only
 * after the lazy layout is set and `ll_slide` is found. Each menu view stores its index as its
 * view id and its detail fragment as its tag. A click recolors the labels by that index and moves
 * `currentFragment` to the tagged fragment by hiding the old one and adding or showing the new one
 * in `fl_container`. The soft keyboard is closed whenever the fragment lazily stops.
 */
package com.misanix.supplysecretary.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.commonslibrary.commons.utils.KeyBoadUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.LazyFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class QuotedPriceBaseListLazyFragment extends LazyFragment {

    /**
     * One label per side item, at the same index as the item's view id; `changeTextColor` reads it
     * by that index.
     */
    protected TextView[] textViews;

    protected List<QuotedDetailFragment> fragments = new ArrayList<>();

    protected static final String ARG_PARAM1 = "goodsCategoryId";
    protected static final String ARG_PARAM2 = "selectList";

    protected String goodsCategoryId;
    /**
     * Number of side items. `changeTextColor` loops up to it, so it must match the length of
     * `textViews`.
     */
    int len;

    protected LinearLayout ll_slide;


    protected Fragment currentFragment;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_quoted_list_price);
        // Must be found before `initView`, because subclasses add their menu items into it.
        ll_slide = (LinearLayout) findViewById(R.id.ll_slide);
        initView();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in `onCreate`, which runs before the lazy view callback, so `initView` can already
        // use `goodsCategoryId`.
        if (getArguments() != null) {
            goodsCategoryId = getArguments().getString(ARG_PARAM1);

        }
    }


    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        // Closes the soft keyboard when the page lazily stops, so it does not stay open over the
        // next screen.
        KeyBoadUtils.closeSoftKeyboard(getContext());
    }

    public abstract void initView();

    /**
     * `id` is an item index and must lie in `[0, len)`. For example, with `len` 3 and `id` 1,
     * items 0 and 2 get the plain background and text colors and item 1 gets the highlight pair.
     */
    public void changeTextColor(int id) {
        for (int i = 0; i < len; i++) {
            if (id != i) {
                textViews[i].setBackgroundColor(ContextCompat.getColor(getContext(), R.color.C_FFFFFF));
                textViews[i].setTextColor(ContextCompat.getColor(getContext(), R.color.C_4c4c4c));
            }
        }
        textViews[id].setBackgroundColor(ContextCompat.getColor(getContext(), R.color.C_F5EEF2));
        textViews[id].setTextColor(ContextCompat.getColor(getContext(), R.color.C_0fb1ea));
    }


    public View.OnClickListener slideItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v != null) {
                // The subclass sets each item's view id to its index, so the id doubles as the
                // index into `textViews`.
                int id = v.getId();
                changeTextColor(id);
                // The tag holds the detail fragment the subclass paired with this item.
                QuotedDetailFragment fragment = (QuotedDetailFragment) v.getTag();
                jumpFragment(currentFragment, fragment);
            }
        }
    };

    public void jumpFragment(Fragment fromFragment, Fragment toFragment) {
//1、先判断是否需要切换
        if (currentFragment != toFragment) {
            // Updated before the commit, so the next switch hides this fragment.
            currentFragment = toFragment;
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            //2、判断toFragment是否添加
            if (!toFragment.isAdded()) {
                //没有添加，就隐藏from，添加to
                ft.hide(fromFragment)
                        .add(R.id.fl_container, toFragment)
                        .commitAllowingStateLoss();
            } else {

                ft.hide(fromFragment)
                        .show(toFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * With no saved state it adds `currentFragment`. On restore it shows the first fragment, hides
     * every other one and makes the first current. `fragments.get(0)` needs a non-empty list.
     */
    private void stateCheck(Bundle bundle) {
        if (bundle == null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.fl_container, currentFragment).commitAllowingStateLoss();
        } else {
            //只显示第一个，隐藏其余
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (fragments != null) {
                QuotedDetailFragment defaultFragment = fragments.get(0);
                ft = ft.show(defaultFragment);
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) != defaultFragment) {
                        ft = ft.hide(fragments.get(i));
                    }
                }
                ft.commitAllowingStateLoss();
                currentFragment = defaultFragment;
            }
        }
    }
}
