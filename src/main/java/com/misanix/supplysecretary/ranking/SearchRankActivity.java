/*
 * Collects a ranking query and hands it to SearchResultActivity. onCreate binds views, fills the
 * three-entry type spinner, sets up the title bar, seeds a default range covering the last seven
 * days, then wires the clicks. Each end of the range is held twice: as year/month/day ints that
 * open the date picker on the current choice, and as a Calendar used for the order check. Each
 * accepted pick updates both, plus the shown text. Confirming re-parses the shown texts, checks
 * the order again, packs the query into a bundle and closes this screen.
 */
package com.misanix.supplysecretary.ranking;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.view.SpinnerTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchRankActivity extends GBaseActivity implements
        View.OnClickListener {

    /**
     * Ranking code sent as the "type" extra, one of 1, 2 or 3 from getType; it holds -1 until
     * initSpinner sets it.
     */
    private int type = -1;

    @BindView(R.id.lin_start_time)
    LinearLayout lin_start_time;

    @BindView(R.id.lin_end_time)
    LinearLayout lin_end_time;


    @BindView(R.id.tv_start_time)
    TextView tv_start_time;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.tv_qu_xiao)
    TextView tv_qu_xiao;

    @BindView(R.id.tv_que_ding)
    TextView tv_que_ding;

    @BindView(R.id.tv_style_statistics)
    SpinnerTextView tv_style_statistics;

    @BindView(R.id.tv_start)
    TextView tv_start;

    /**
     * Which end of the range a date dialog edits; passed to createDialog and captured by its
     * listener.
     */
    private static final int STARTTIME = 0;
    private static final int ENDTIME = 1;

    /**
     * Kept in step with the int fields below, and the dialog listener compares against them to
     * keep the start on or before the end. The start one carries the time of day of the moment
     * seven days back, the end one the time it was created.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Year, zero-based month and day of each end, used to open the picker on the current choice
     * and to build the shown text.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tong_ji_time_search);
        // Must come before the init calls, since each of them uses bound fields such as
        // tv_style_statistics, tv_start and tv_start_time.
        ButterKnife.bind(this);
        initSpinner();
        initTitleBar();
        initView();
        initListener();
    }

    private void initSpinner() {
        List<String> list = new ArrayList<>();
        list.add("菜品排行榜");
        list.add("客户排行榜");
        list.add("订单排行榜");
        // Matches the label shown first, so confirming without touching the spinner asks for type
        // 1.
        type = getType(0);
        tv_style_statistics.setText(list.get(0));
        tv_style_statistics.setData(list);
        tv_style_statistics.setOnItemSelectListener(new SpinnerTextView.OnItemSelectListener() {
            @Override
            public void onItemSelectListener(int position) {
                // Only the code is stored here; getData reads the label from the spinner's text
                // when it sends typeName.
                type = getType(position);
            }
        });
    }

    /**
     * Maps a spinner position to the code SearchResultActivity switches on: 0 gives 1
     * (getRankGoods), 1 gives 2 (getRankRestaurant), and any other position gives 3 (getRankDeal).
     */
    private int getType(int position) {
        int type;
        if (position == 0) {
            type = 1;
        } else if (position == 1) {
            type = 2;
        } else {
            type = 3;
        }
        return type;
    }

    private void initTitleBar() {
        // These title bar views are looked up by id rather than bound, and the right-hand bar text
        // is hidden on this screen.
        ImageView tv_back = (ImageView) findViewById(R.id.iv_back);
        TextView tv_Title = (TextView) findViewById(R.id.tv_bar_title);
        TextView tv_bar_right = (TextView) findViewById(R.id.tv_bar_right);
        tv_bar_right.setVisibility(View.GONE);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchRankActivity.this.finish();
            }
        });
        tv_Title.setText("查询排行榜");
        tv_start.setText("查询类型");
    }

    protected void initListener() {
        tv_qu_xiao.setOnClickListener(this);
        tv_que_ding.setOnClickListener(this);
        lin_start_time.setOnClickListener(this);
        lin_end_time.setOnClickListener(this);
    }

    public void initView() {
        startCalendar = Calendar.getInstance();
        // Seven days in milliseconds is 604,800,000, which still fits in an int, so the product
        // does not overflow; the start lands seven days before now, at the same time of day.
        startCalendar.setTimeInMillis(System.currentTimeMillis() - 1000
                * 60 * 60 * 24 * 7);
        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH);
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        endCalendar = Calendar.getInstance();
        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH);
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        // Shown as year-month-day with no zero padding, so month index 2 and day 5 give "-3-5";
        // getData parses this text back with yyyy-MM-dd.
        tv_start_time.setText(startYear + "-" + (startMonth + 1) + "-"
                + startDay);
        tv_end_time.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_start_time:
                createDialog(STARTTIME);
                break;
            case R.id.lin_end_time:
                createDialog(ENDTIME);
                break;
            case R.id.tv_qu_xiao:
                finish();
                break;
            case R.id.tv_que_ding:
                getData();
                break;
        }
    }

    private void getData() {
        String start_time = tv_start_time.getText().toString();
        String end_time = tv_end_time.getText().toString();
        // Parsing yields midnight of each date, so unlike the dialog check only the dates are
        // compared here, and equal dates pass.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar_start = Calendar.getInstance();
        Calendar calendar_end = Calendar.getInstance();
        try {
            calendar_start.setTime(sdf.parse(start_time));
            calendar_end.setTime(sdf.parse(end_time));
            if (calendar_start.compareTo(calendar_end) > 0) {// 开始时间不能大于结束时间
                ToastUtil.show(this, "开始时间不能大于结束时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (type == -1) {
            ToastUtils.show(this, "请选择排行榜类型");
        } else {
            Bundle bundle = new Bundle();
            // Formatting pads single digits, so a shown "-3-5" is sent as "-03-05".
            bundle.putString("startTimes", sdf.format(calendar_start.getTime()));
            bundle.putString("endTimes", sdf.format(calendar_end.getTime()));
            bundle.putString("typeName", tv_style_statistics.getText().toString());
            bundle.putInt("type", type);
            // The keys match the ones SearchResultActivity reads from its intent. Finishing here
            // means that screen's back button starts a fresh query screen instead of returning to
            // this one.
            startActivity(SearchResultActivity.class, bundle);
            finish();
        }
    }

    /**
     * The parameter shadows the ranking type field and holds STARTTIME or ENDTIME. dYear, dMonth
     * and dDay choose the date the dialog opens on: the stored start or the stored end.
     */
    private void createDialog(final int type) {
        int dYear = startYear;
        int dMonth = startMonth;
        int dDay = startDay;
        if (type == STARTTIME) {
            dYear = startYear;
            dMonth = startMonth;
            dDay = startDay;
        } else if (type == ENDTIME) {
            dYear = endYear;
            dMonth = endMonth;
            dDay = endDay;
        }
        DatePickerDialog dp = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // The pick is checked on a copy first, so a refused date changes nothing.
                        // The picked values keep the current time of day, while the other calendar
                        // may hold a different time. On the same date, the time of day can decide
                        // the result.
                        Calendar picked = (Calendar) (type == STARTTIME ? startCalendar : endCalendar).clone();
                        picked.set(year, monthOfYear, dayOfMonth);
                        // For a start pick the copy must not be after endCalendar; for an end pick
                        // startCalendar must not be after the copy. Equal moments pass, because
                        // only compareTo > 0 refuses.
                        if (type == STARTTIME ? picked.compareTo(endCalendar) > 0 : startCalendar.compareTo(picked) > 0) {
                            ToastUtil.show(SearchRankActivity.this, "开始时间不能大于结束时间");
                            return;
                        }
                        // An accepted pick updates the ints, the Calendar and the text together,
                        // so the next dialog opens on it and later checks see it.
                        if (type == STARTTIME) {
                            startYear = year;
                            startMonth = monthOfYear;
                            startDay = dayOfMonth;
                            startCalendar.set(year, monthOfYear, dayOfMonth);
                            tv_start_time.setText(startYear + "-"
                                    + (startMonth + 1) + "-" + startDay);
                        } else {
                            endYear = year;
                            endMonth = monthOfYear;
                            endDay = dayOfMonth;
                            endCalendar.set(year, monthOfYear, dayOfMonth);
                            tv_end_time.setText(endYear + "-"
                                    + (endMonth + 1) + "-" + endDay);
                        }
                    }
                }, dYear, dMonth, dDay);
        dp.show();
    }

    @Override
    protected void onDestroy() {
        endCalendar = null;
        startCalendar = null;
        super.onDestroy();
    }
}
