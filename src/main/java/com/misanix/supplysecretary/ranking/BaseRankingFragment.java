/*
 * Shared base of the ranking screens: it shows a vertical list, takes a start date from a radio
 * group and requests the ranking chosen by getRankType, always ending yesterday. onCreateView
 * creates the presenter, computes the date offsets, installs the radio listener and sends the
 * first request; each radio change resets startDate and requests again. Subclass callbacks refill
 * list and call setData, which builds the adapter once and later only notifies it.
 */
package com.misanix.supplysecretary.ranking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.ranking.adpaer.RankingAdapter;
import com.misanix.supplysecretary.ranking.presenter.RankPresenterImpl;
import com.misanix.supplysecretary.ranking.view.IRankView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class BaseRankingFragment extends Fragment implements IRankView {

    protected RankingAdapter adapter;
    protected XRecyclerView xRecyclerView;
    protected Date startDate, endDate;
    protected RadioGroup radioGroup;
    /**
     * TYPE_SEVEN is 1, so TYPE_MONTH is 2 and TYPE_THREE_MONTH is 3.
     */
    public int TYPE_SEVEN = 1;
    public int TYPE_MONTH = TYPE_SEVEN + 1;
    public int TYPE_THREE_MONTH = TYPE_MONTH + 1;
    public int type_status = TYPE_SEVEN;
    /**
     * Epoch milliseconds taken once per onCreateView, so the ranges stay relative to when the view
     * was created.
     */
    private long yesterday;
    private long beforeSeven;
    private long beforeMonth;
    private long beforeThreeMonth;
    protected SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * getRankType must return one of these; getData sends nothing for any other value.
     */
    public static final int DISHES = 1;
    public static final int CUSTOMER = 2;
    public static final int ORDER = 3;
    /**
     * The adapter keeps this list, so subclasses must change it in place and not reassign it.
     */
    public List<Object> list = new ArrayList<>();

    protected RankPresenterImpl presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_ranking, container, false);
        presenter = new RankPresenterImpl(this);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.ranking_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group_date);
        Calendar nowCalendar = Calendar.getInstance();
        // The L suffix keeps the products long: 90 * 24 * 3600000 is 7,776,000,000, above the int
        // maximum of 2,147,483,647.
        yesterday = nowCalendar.getTimeInMillis() - 24 * 3600000L;
        beforeSeven = nowCalendar.getTimeInMillis() - 7 * 24 * 3600000L;
        beforeMonth = nowCalendar.getTimeInMillis() - 30 * 24 * 3600000L;
        beforeThreeMonth = nowCalendar.getTimeInMillis() - 90 * 24 * 3600000L;
        startDate = new Date(beforeSeven);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_week) {
                    startDate = new Date(beforeSeven);
                } else if (checkedId == R.id.radio_month) {
                    startDate = new Date(beforeMonth);
                } else {
                    startDate = new Date(beforeThreeMonth);
                }
                getData();
            }
        });

        initData();
        return view;
    }

    /**
     * With the default range, start is seven days back and end is one day back, both as
     * yyyy-MM-dd, so seven calendar days are covered.
     */
    public void getData() {
        if (getRankType() == CUSTOMER) {
            presenter.getRankRestaurant(sdf.format(startDate), sdf.format(new Date(yesterday)));
        } else if (getRankType() == DISHES) {
            presenter.getRankGoods(sdf.format(startDate), sdf.format(new Date(yesterday)));
        } else if (getRankType() == ORDER) {
            presenter.getRankDeal(sdf.format(startDate), sdf.format(new Date(yesterday)));
        }
    }

    /**
     * 初始化数据请求
     */
    private void initData() {
        getData();
    }

    /**
     * 得到菜品/客户/订单排行榜 1：菜品。2：客户。3：订单
     */
    public abstract int getRankType();

    /**
     * 设置数据 通知刷新
     */
    public void setData() {
        // xRecyclerView must already be set by onCreateView before the first call.
        if (adapter == null) {
            adapter = new RankingAdapter(getContext(), list, getRankType());
            xRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
