/*
 * Lets the user pick a statistics type and a date range, then asks a StatisticPresenterImpl for
 * those statistics and opens SearchTongJiActivity with the result. onCreate binds the views, fills
 * the type spinner, presets the dates to seven days ago and today, and wires the clicks. OK runs
 * requestData, which validates the input, opens a loading dialog and starts one query. The
 * presenter answers through an onQuerySuccess overload or onQueryFailed, and each closes the
 * dialog first. The int date fields and the two Calendars, updated together by the picker, seed
 * the dialog and drive its order check.
 */
package com.misanix.supplysecretary.statistics;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.misanix.supplysecretary.statistics.model.domain.SearchOrderStatisticsBean;
import com.misanix.supplysecretary.statistics.model.domain.SearchPurchaseStatisticsBean;
import com.misanix.supplysecretary.statistics.model.domain.SearchRevenuesStatisticsBean;
import com.misanix.supplysecretary.statistics.presenter.StatisticPresenterImpl;
import com.misanix.supplysecretary.statistics.view.IStatisticsQueryView;
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.view.SpinnerTextView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as both the view the presenter reports to and the click handler for the two date rows and
 * the two buttons.
 */
public class TongJiTimeSearchActivity extends GBaseActivity implements IStatisticsQueryView ,View.OnClickListener{

    @BindView(R.id.lin_start_time) LinearLayout lin_start_time;
    @BindView(R.id.lin_end_time) LinearLayout lin_end_time;
    @BindView(R.id.tv_start_time) TextView tv_start_time;
    @BindView(R.id.tv_end_time) TextView tv_end_time;
    @BindView(R.id.tv_qu_xiao) TextView tv_qu_xiao;
    @BindView(R.id.tv_que_ding) TextView tv_que_ding;
    @BindView(R.id.tv_style_statistics) SpinnerTextView tv_style_statistics;

    /**
     * STARTTIME and ENDTIME pick which date createDialog edits.
     */
    private static final int STARTTIME = 0 ;
    private static final int ENDTIME = 1 ;
    /**
     * ORDER, PRUCHASE and REVENUES (1, 2, 3) are sent as the statisticsType extra, so the next
     * screen can tell which list of figures it received.
     */
    private static int ORDER = 1 ;
    private static int PRUCHASE = 2 ;
    private static int REVENUES = 3 ;

    /**
     * These calendars hold the chosen dates for the order check in the date picker. Their time of
     * day stays whatever it was when initView created them.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Month values are zero-based, as Calendar gives them; one is added only when they are shown.
     */
    private int startYear , startMonth , startDay , endYear , endMonth , endDay;
    StatisticPresenterImpl presenter;
    /**
     * Reused for each result: it is cleared and refilled before being put into the intent.
     */
    private List<String> statisticsString = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tong_ji_time_search);
        // Binding must come before the init calls, because they use the bound views.
        ButterKnife.bind(this);
        initSpinner();
        initTitleBar();
        initView();
        initListener();
        presenter = new StatisticPresenterImpl(this);
    }

    /**
     * 初始化 Spinner
     */
    private void initSpinner() {
        // requestData matches the selected text exactly against its case labels, so these entries
        // and those labels must stay identical.
        List<String> stringList = new ArrayList<>();
        stringList.add("订单统计");
        stringList.add("商户统计");
        tv_style_statistics.setData(stringList);
    }

    private void initTitleBar() {
        ImageView tv_back = (ImageView) findViewById(R.id.iv_back);
        TextView tv_Title = (TextView) findViewById(R.id.tv_bar_title);
        TextView tv_right = (TextView) findViewById(R.id.tv_bar_right);

        // The title bar's right-hand button is not used on this screen.
        tv_right.setVisibility(View.GONE);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_Title.setText("查询统计");
    }

    protected void initListener() {
        tv_qu_xiao.setOnClickListener(this);
        tv_que_ding.setOnClickListener(this);
        lin_start_time.setOnClickListener(this);
        lin_end_time.setOnClickListener(this);
    }

    public void initView() {
        startCalendar = Calendar.getInstance();
        // 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week, so the range defaults to the seven
        // days up to now.
        startCalendar.setTimeInMillis(System.currentTimeMillis() - 604800000L);
        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH);
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);

        endCalendar = Calendar.getInstance();
        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH);
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        // Shown as year-month-day with the month plus one and no zero padding; requestData parses
        // this text back.
        tv_start_time.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
        tv_end_time.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
    }

    @Override
    public void onClick(View v) {
        // Clicks on the start row, end row, cancel and OK are routed here by view id.
        switch (v.getId()) {
            case R.id.lin_start_time://开始日期选择
                createDialog(STARTTIME);
                break;
            case R.id.lin_end_time://结束日期选择
                createDialog(ENDTIME);
                break;
            case R.id.tv_qu_xiao:
                finish();
                break;
            case R.id.tv_que_ding:
                requestData();
                break;

            default :
                break;

        }
    }

    private void requestData() {
        // Type, start and end are checked in that order, and only the first empty one is reported.
        if(TextUtils.isEmpty(tv_style_statistics.getText().toString())){
            ToastUtils.show(this,"请选择统计类型");
        }else if (TextUtils.isEmpty(tv_start_time.getText().toString())) {
            ToastUtils.show(this,"请选择开始时间");
        }else if (TextUtils.isEmpty(tv_end_time.getText().toString())) {
            ToastUtils.show(this,"请选择结束时间");
        }else{
            String start = tv_start_time.getText().toString();
            String end = tv_end_time.getText().toString();
            // Parsing accepts the unpadded display text, since the dashes separate the fields.
            // Formatting then gives zero-padded yyyy-MM-dd strings for the query.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar s = Calendar.getInstance();
            Calendar e = Calendar.getInstance();
            // A calendar not reached because a parse failed keeps the time from
            // Calendar.getInstance(). The stack trace is printed, and the query below still runs.
            try {
                s.setTime(sdf.parse(start));
                e.setTime(sdf.parse(end));
                // Parsed dates are at midnight, so two equal days compare as equal here.
                if(s.compareTo(e) > 0){
                    ToastUtil.show(this,"开始时间不能大于结束时间");
                    return ;
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            // The loading dialog opened here is closed only in the presenter's callbacks.
            presenter.openLoadingDialog(this);
            switch (tv_style_statistics.getText().toString()){
                case "营收统计":
                    presenter.doQueryRevenuesStatistic(sdf.format(s.getTime()),sdf.format(e.getTime()));
                    break;
                case "订单统计":
                    presenter.doQueryOrderStatistic(sdf.format(s.getTime()),sdf.format(e.getTime()));
                    break;
                case "商户统计":
                    presenter.doQueryPurchaseStatistic(sdf.format(s.getTime()),sdf.format(e.getTime()));
                    break;
            }
        }
    }

    /**
     * Seeds the picker from the int fields of the chosen side, so it opens at the last accepted
     * date for that side.
     */
    private void createDialog(final int type) {
        int year, month, day;
        if (type == STARTTIME) {
            year = startYear;
            month = startMonth;
            day = startDay;
        } else {
            year = endYear;
            month = endMonth;
            day = endDay;
        }
        DatePickerDialog dialog= new DatePickerDialog(TongJiTimeSearchActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The pick is checked on a copy first, so a refused date changes nothing.
                // Calendar.set with three fields changes only the date, so the time of day
                // from creation stays. With both calendars compared this way, the same
                // calendar day can still differ by the original clock times.
                Calendar picked = (Calendar) (type == STARTTIME ? startCalendar : endCalendar).clone();
                picked.set(year, monthOfYear, dayOfMonth);
                // A start may not pass the end, and an end may not precede the start. On refusal
                // only the toast appears; neither the fields nor the label change.
                if (type == STARTTIME ? picked.compareTo(endCalendar) > 0 : startCalendar.compareTo(picked) > 0) {
                    ToastUtil.show(TongJiTimeSearchActivity.this, "开始时间不能大于结束时间");
                    return;
                }
                if (type == STARTTIME) {
                    startYear = year;
                    startMonth = monthOfYear;
                    startDay = dayOfMonth;
                    // The Calendar is updated along with the ints, so later checks compare against
                    // the new date.
                    startCalendar.set(year, monthOfYear, dayOfMonth);
                    tv_start_time.setText(startYear + "-" + (startMonth+1) + "-" + startDay);
                } else {
                    endYear = year;
                    endMonth = monthOfYear;
                    endDay = dayOfMonth;
                    endCalendar.set(year, monthOfYear, dayOfMonth);
                    tv_end_time.setText(endYear + "-" + (endMonth+1) + "-" + endDay);
                }
            }
        }, year, month, day);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Packs the four revenue figures as strings in this fixed order. The list order is the only
     * thing that tells the figures apart in the intent.
     */
    @Override
    public void onQuerySuccess(SearchRevenuesStatisticsBean bean) {
        presenter.closeLoadingDialog();
        statisticsString.clear();
        statisticsString.add(bean.getTotalIncome()+"");
        statisticsString.add(bean.getTotalOutgo()+"");
        statisticsString.add(bean.getTotalBenefit()+"");
        statisticsString.add(bean.getAvgBenefit()+"");
        Intent intent = new Intent(TongJiTimeSearchActivity.this,SearchTongJiActivity.class);
        intent.putExtra("statisticsType",REVENUES);
        // The cast holds because statisticsString is an ArrayList, which is Serializable.
        intent.putExtra("bean", (Serializable) statisticsString);
        // Start and end are passed as the unpadded display text, not as the formatted query
        // strings.
        intent.putExtra("startTime",tv_start_time.getText().toString());
        intent.putExtra("endTime",tv_end_time.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onQuerySuccess(SearchOrderStatisticsBean bean) {
        presenter.closeLoadingDialog();
        statisticsString.clear();
        statisticsString.add(bean.getTotalCount()+"");
        statisticsString.add(bean.getTotalMoney()+"");
        statisticsString.add(bean.getDayAvgCount()+"");
        statisticsString.add(bean.getDayAvgMoney()+"");
        statisticsString.add(bean.getDayMaxCount()+"");
        statisticsString.add(bean.getDayMaxMoney()+"");
        Intent intent = new Intent(TongJiTimeSearchActivity.this,SearchTongJiActivity.class);
        intent.putExtra("statisticsType",ORDER);
        intent.putExtra("bean", (Serializable) statisticsString);
        intent.putExtra("startTime",tv_start_time.getText().toString());
        intent.putExtra("endTime",tv_end_time.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onQuerySuccess(SearchPurchaseStatisticsBean bean) {
        presenter.closeLoadingDialog();
        statisticsString.clear();
        statisticsString.add(bean.getNewCount()+"");
        statisticsString.add(bean.getTotalCount()+"");
        statisticsString.add(bean.getAvgCount()+"");
        statisticsString.add(bean.getNewPercent()+"");
        Intent intent = new Intent(TongJiTimeSearchActivity.this,SearchTongJiActivity.class);
        intent.putExtra("statisticsType",PRUCHASE);
        intent.putExtra("bean", (Serializable) statisticsString);
        intent.putExtra("startTime",tv_start_time.getText().toString());
        intent.putExtra("endTime",tv_end_time.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onQueryFailed(String errorMessage) {
        presenter.closeLoadingDialog();
        ToastUtil.show(this,errorMessage);
    }
}
