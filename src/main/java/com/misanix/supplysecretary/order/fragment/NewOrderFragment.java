/*
 * Hosts two child order lists, restaurant orders and goods orders, toggled by a radio group, above
 * a bar of three sort headers. init builds both children, removes any child fragments the child
 * manager already holds, adds the restaurant list and wires the tab listener. A tab switch hides
 * one child and adds or shows the other through switchContent, then relabels the headers with
 * changeTvSort. Each header click updates the shared sortField, isAscending and per-header flags,
 * then passes them to whichever child is visible through refreshData.
 */
package com.misanix.supplysecretary.order.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.BaseTabFragment;
import com.misanix.supplysecretary.util.BaseCompat;

public class NewOrderFragment extends BaseTabFragment {
    private static final String SEARCH_TAG = "SEARCH_TAG";

    @BindView(R.id.goods)
    RadioButton goods;
    @BindView(R.id.restaurant)
    RadioButton restaurant;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tv_sort1)
    TextView tvSort1;
    @BindView(R.id.tv_sort2)
    TextView tvSort2;
    @BindView(R.id.tv_sort3)
    TextView tvSort3;
    @BindView(R.id.rg_order)
    RadioGroup rgOrder;
    /**
     * Created in init with the host activity; setDrawableRight delegates every sort icon to it.
     */
    private BaseCompat baseCompat;

    /**
     * Both children are created in init; the tab listener recreates either one if its reference is
     * null.
     */
    ReturantOrderFragment returantOrderFragment;

    GoodsOrderFragment goodsOrderFragment;
    /**
     * The child now shown. changeTvSort reads it to pick labels and the default key, and
     * switchContent replaces it before committing.
     */
    private Fragment current;
    /**
     * Server-side sort key handed to the visible child. It starts at the restaurant tab's time
     * key, matching the header that init marks active.
     */
    private String sortField = "TimeOperate";
    /**
     * Direction passed alongside sortField; false matches the down arrow that init puts on the
     * second header.
     */
    private boolean isAscending = false;
    private int pageIndex = 1;
    /**
     * Which header is active. The click handler keeps exactly one of these true, and the second
     * header starts active.
     */
    private boolean isTvSort1Checked = false, isTvSort2Checked = true, isTvSort3Checked = false;
    /**
     * Direction of each header as "asc" or "desc". A header's value is set when it becomes active
     * (sort2 in init), and later clicks on the same header flip it.
     */
    private String sort1, sort2, sort3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_order_new, container, false);
        // Views must be bound before init, which uses the headers and radio buttons.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        baseCompat = new BaseCompat(getActivity());
        // The second header gets the down arrow and accent colour because the list opens sorted by
        // it in descending order, matching sort2 below.
        setDrawableRight(tvSort2, R.mipmap.sort_down, 5, 30);
        setDrawableRight(tvSort1, R.mipmap.sort, 5, 30);
        setDrawableRight(tvSort3, R.mipmap.sort, 5, 30);
        tvSort2.setTextColor(Color.parseColor("#0fb1ea"));
        sort2 = "desc";
        // The restaurant tab is checked before setListener runs, so this does not trigger
        // switchContent.
        restaurant.setChecked(true);
        returantOrderFragment = new ReturantOrderFragment();
        goodsOrderFragment = new GoodsOrderFragment();
        // Set before changeTvSort so the headers take the restaurant labels and the TimeOperate
        // key.
        current = returantOrderFragment;
        changeTvSort();
        setDrawableLeft(restaurant, R.drawable.goods_order_selector, 10, 80);
        goods.setButtonDrawable(null);
        setDrawableLeft(goods, R.drawable.restaurant_order_selector, 10, 80);
        restaurant.setButtonDrawable(null);
        // Child fragments the manager already holds are removed in the same transaction that adds
        // the new restaurant list, so only the instance referenced by returantOrderFragment ends
        // up in the container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (getChildFragmentManager().getFragments() != null) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
        }
        // commitAllowingStateLoss lets the commit go through even after state has been saved, but
        // the transaction is then not kept in the saved state.
        transaction.add(R.id.container, returantOrderFragment)
                .commitAllowingStateLoss();
        setListener();
    }

    /**
     * Relabels the second and third headers for the current tab and resets sortField to that tab's
     * default, Quantity for goods or TimeOperate for restaurants. The first header's label stays
     * as laid out.
     */
    private void changeTvSort() {
        if (current == goodsOrderFragment) {
            tvSort2.setText("数量");
            tvSort3.setText("商品名称");
            sortField = "Quantity";
        } else {
            tvSort2.setText("时间");
            tvSort3.setText("商户");
            sortField = "TimeOperate";
        }
    }

    private void setListener() {
        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // switchContent must run before changeTvSort, because changeTvSort reads the
                // updated current.
                switch (checkedId) {
                    case R.id.goods:
                        if (goodsOrderFragment == null) {
                            goodsOrderFragment = new GoodsOrderFragment();
                        }
                        switchContent(current, goodsOrderFragment);
                        changeTvSort();
                        break;
                    case R.id.restaurant:
                        if (returantOrderFragment == null) {
                            returantOrderFragment = new ReturantOrderFragment();
                        }
                        switchContent(current, returantOrderFragment);
                        changeTvSort();
                        break;
                }
            }
        });
    }


    /**
     * Does nothing when to is already current. Otherwise current is updated first, then from is
     * hidden and to is added the first time or only shown after that, so each child keeps its view
     * and loaded rows across tab switches. Last, the visibility hint is set on the new child.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (current != to) {
            current = to;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.container, to).commitAllowingStateLoss();
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
            current.setUserVisibleHint(true);
        }
    }


    /**
     * An inactive header becomes active in ascending order with an up arrow, and the others turn
     * grey. Clicking the active header flips its direction. For example, the second header starts
     * active with sort2 "desc", so the first click on it sets sort2 to "asc", isAscending to true
     * and shows the up arrow. Headers one and three call changeTvSort first and then override
     * sortField (Total or Money, Name or RealName).
     */
    @OnClick({R.id.tv_sort2, R.id.tv_sort3, R.id.tv_sort1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort1:
                changeTvSort();
                if (current == goodsOrderFragment) {
                    sortField = "Total";
                } else {
                    sortField = "Money";
                }
                if (!isTvSort1Checked) {
                    setDrawableRight(tvSort2, R.mipmap.sort, 5, 30);
                    setDrawableRight(tvSort3, R.mipmap.sort, 5, 30);
                    setDrawableRight(tvSort1, R.mipmap.sort_up, 5, 30);
                    tvSort1.setTextColor(Color.parseColor("#0fb1ea"));
                    tvSort2.setTextColor(Color.parseColor("#808080"));
                    tvSort3.setTextColor(Color.parseColor("#808080"));
                    isTvSort1Checked = true;
                    isTvSort2Checked = false;
                    isTvSort3Checked = false;
                    isAscending = true;
                    sort1 = "asc";
                } else {
                    if (sort1.equals("asc")) {
                        sort1 = "desc";
                        isAscending = false;
                        setDrawableRight(tvSort1, R.mipmap.sort_down, 5, 30);
                    } else {
                        sort1 = "asc";
                        isAscending = true;
                        setDrawableRight(tvSort1, R.mipmap.sort_up, 5, 30);
                    }
                }
                break;
            case R.id.tv_sort3:
                changeTvSort();
                if (current == goodsOrderFragment) {
                    sortField = "Name";
                } else {
                    sortField = "RealName";
                }
                if (!isTvSort3Checked) {
                    setDrawableRight(tvSort2, R.mipmap.sort, 5, 30);
                    setDrawableRight(tvSort1, R.mipmap.sort, 5, 30);
                    setDrawableRight(tvSort3, R.mipmap.sort_up, 5, 30);
                    tvSort3.setTextColor(Color.parseColor("#0fb1ea"));
                    tvSort1.setTextColor(Color.parseColor("#808080"));
                    tvSort2.setTextColor(Color.parseColor("#808080"));
                    isTvSort1Checked = false;
                    isTvSort2Checked = false;
                    isTvSort3Checked = true;
                    sort3 = "asc";
                    isAscending = true;
                } else {
                    if (sort3.equals("asc")) {
                        sort3 = "desc";
                        isAscending = false;
                        setDrawableRight(tvSort3, R.mipmap.sort_down, 5, 30);
                    } else {
                        sort3 = "asc";
                        isAscending = true;
                        setDrawableRight(tvSort3, R.mipmap.sort_up, 5, 30);
                    }
                }
                break;
            case R.id.tv_sort2:
                // changeTvSort runs only on activation, so clicking the active header again keeps
                // the key already set.
                if (!isTvSort2Checked) {
                    changeTvSort();
                    setDrawableRight(tvSort2, R.mipmap.sort_up, 5, 30);
                    setDrawableRight(tvSort1, R.mipmap.sort, 5, 30);
                    setDrawableRight(tvSort3, R.mipmap.sort, 5, 30);
                    tvSort2.setTextColor(Color.parseColor("#0fb1ea"));
                    tvSort1.setTextColor(Color.parseColor("#808080"));
                    tvSort3.setTextColor(Color.parseColor("#808080"));
                    isTvSort1Checked = false;
                    isTvSort2Checked = true;
                    isTvSort3Checked = false;
                    sort2 = "asc";
                    isAscending = true;
                } else {
                    if (sort2.equals("asc")) {
                        sort2 = "desc";
                        isAscending = false;
                        setDrawableRight(tvSort2, R.mipmap.sort_down, 5, 30);
                    } else {
                        isAscending = true;
                        sort2 = "asc";
                        setDrawableRight(tvSort2, R.mipmap.sort_up, 5, 30);
                    }
                }
                break;
        }
        // Only the visible child is refreshed. The hidden one keeps its last sort until it is
        // refreshed again.
        if (returantOrderFragment.isVisible()) {
            returantOrderFragment.refreshData(sortField, isAscending);
        } else {
            goodsOrderFragment.refreshData(sortField, isAscending);
        }

    }


    @Override
    public void setDrawableRight(TextView textView, int resId, int padding, int bounds) {
        baseCompat.setDrawableRight(textView, resId, padding, bounds);
    }

    /**
     * Forwards only a true hint, and only once the view exists and a child is current, so the
     * shown child learns it became visible along with this tab.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (view != null && isVisibleToUser && current != null) {
            current.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * Stores searchType in the arguments under SEARCH_TAG. Arguments set with setArguments are
     * restored by the framework when the fragment is recreated.
     */
    public static NewOrderFragment newInstance(int searchType) {
        Bundle args = new Bundle();
        NewOrderFragment fragment = new NewOrderFragment();
        args.putInt(SEARCH_TAG, searchType);
        fragment.setArguments(args);
        return fragment;
    }
}
