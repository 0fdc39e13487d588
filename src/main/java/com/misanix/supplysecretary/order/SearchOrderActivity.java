/*
 * Lets the user pick an order status and a start and end date, then opens the result screen with
 * that choice. onCreate binds the views, fills the status selector, sets up the title bar, sets
 * the range to the last seven days and wires up the clicks. The date pickers write into the start
 * and end year, month and day fields and their Calendars. Both initView and the picker show dates
 * as year-month-day text with a one-based month. On search, requestData reads the shown text back,
 * checks the order of the dates, packs everything into a SearchOrderBean, starts
 * SearchOrderResultActivity and closes this screen.
 */
package com.misanix.supplysecretary.order;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.order.bean.SearchOrderBean;
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.view.SpinnerTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 订单查询
 */
public class SearchOrderActivity extends GBaseActivity implements View.OnClickListener {


    /**
     * Clickable rows that open the start and end date pickers; onClick tells them apart by view
     * id.
     */
    @BindView(R.id.lin_start_time)
    LinearLayout lin_start_time;
    @BindView(R.id.lin_end_time)
    LinearLayout lin_end_time;

    /**
     * These show the chosen dates, and requestData reads this text rather than the int fields, so
     * a date only counts once it appears here.
     */
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    /**
     * Status selector; requestData matches its current text against the labels set in initSpinner.
     */
    @BindView(R.id.tv_style_statistics)
    SpinnerTextView tv_style_statistics;
    private List<String> statisticsString = new ArrayList<>();

    /**
     * Passed to createDialog so it and its listener know which end of the range to read and
     * update.
     */
    private final static int STARTTIME = 0;
    private final static int ENDTIME = 1;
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
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.rl_style)
    RelativeLayout rlStyle;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.bt_search)
    Button btSearch;

    /**
     * The two Calendars are compared in the date listener to keep start no later than end. The int
     * fields below copy their values, seed the picker and build the shown text. Months are
     * zero-based, as Calendar.MONTH gives them.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;//用来装日期的
    private int   startYear;
    private int   startMonth;
    private int   startDay;
    private int   endYear;
    private int   endMonth;
    private int   endDay;
    /**
     * 已下单
     */
    private static int ORDER = 1;
    /**
     * 已采购
     */
    private static int PRUCHASE = 2;
    /**
     * 已入账
     */
    private static int REVENUES = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_search);
        // Binding must happen after setContentView and before the init methods, since they all use
        // the bound fields.
        ButterKnife.bind(this);
        initSpinner();
        initTitleBar();
        initView();
        initListener();
    }

    private void initSpinner() {
        List<String> stringList=new ArrayList<>();
        stringList.add("待核单");
        stringList.add("待发货");
        stringList.add("配送中");
        stringList.add("待付款");
        stringList.add("已取消");
        stringList.add("已完成");
        // The first label is preselected, so the status text starts out non-empty.
        tv_style_statistics.setText(stringList.get(0));
        tv_style_statistics.setData(stringList);
    }


    private void initTitleBar() {
        ImageView tv_back = (ImageView) findViewById(R.id.iv_back);
        TextView tv_Title = (TextView) findViewById(R.id.tv_bar_title);
        TextView tv_bar_right = (TextView) findViewById(R.id.tv_bar_right);
        // The right-hand bar text is hidden and the back icon just closes this screen.
        tv_bar_right.setVisibility(View.GONE);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_Title.setText("订单查询");
    }

    protected void initListener() {
        btSearch.setOnClickListener(this);
        lin_start_time.setOnClickListener(this);
        lin_end_time.setOnClickListener(this);
    }

    public void initView() {
        startCalendar = Calendar.getInstance();
        // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, which is seven days and still fits in an int,
        // so the start date defaults to the same time one week ago.
        startCalendar.setTimeInMillis(System.currentTimeMillis() -7 * 24 * 60 * 60 * 1000);
        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH);
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);

        endCalendar = Calendar.getInstance();
        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH);
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        // Calendar months run 0 to 11, so one is added for display: a MONTH value of 0 is shown as
        // 1.
        tv_start_time.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
        tv_end_time.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_start_time:
                createDialog(STARTTIME);
                break;
            case R.id.lin_end_time:
                createDialog(ENDTIME);
                break;
            case R.id.bt_search:
                requestData();
                break;
        }
    }

    private void requestData() {
        // The checks run in order (type, then start, then end), and only the first empty one shows
        // a toast.
        if (TextUtils.isEmpty(tv_style_statistics.getText().toString())) {
            ToastUtils.show(this, "请选择订单类型");
        } else if (TextUtils.isEmpty(tv_start_time.getText().toString())) {
            ToastUtils.show(this, "请选择开始时间");
        } else if (TextUtils.isEmpty(tv_end_time.getText().toString())) {
            ToastUtils.show(this, "请选择结束时间");
        } else {
            String orderType = tv_style_statistics.getText().toString();
            String start = tv_start_time.getText().toString();
            String end = tv_end_time.getText().toString();

            // The pattern also parses the unpadded text written by initView and the picker,
            // because SimpleDateFormat does not need two digits when parsing numbers. If the start
            // parses later than the end, a toast is shown and nothing is sent.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar dateTime = Calendar.getInstance();
            Calendar dateTime2 = Calendar.getInstance();
            try {
                dateTime.setTime(format.parse(start));
                dateTime2.setTime(format.parse(end));

                if (dateTime.compareTo(dateTime2) > 0) {
                    ToastUtil.show(SearchOrderActivity.this, "开始时间不能大于结束时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Status codes follow the label order from initSpinner. The first four labels give 1
            // to 4, the fifth gives 6 and the sixth gives 5. A label that matches none of them
            // leaves the status unset on the bean.
            SearchOrderBean bean = new SearchOrderBean();
            bean.setOperateTimeStart(start);
            bean.setOperateTimeEnd(end);
            if (orderType.contentEquals("待核单")){
                bean.setStatusSale(1);
            }else if(orderType.contentEquals("待发货")){
                bean.setStatusSale(2);
            }else if(orderType.contentEquals("配送中")){
                bean.setStatusSale(3);
            }else if(orderType.contentEquals("待付款")){
                bean.setStatusSale(4);
            }else if(orderType.contentEquals("已取消")){
                bean.setStatusSale(6);
            }else if (orderType.contentEquals("已完成")){
                bean.setStatusSale(5);
            }
            // The key "SearchOrderBean" must match the one SearchOrderResultActivity.init reads.
            // This screen then finishes, and the result screen's back button starts a new one.
            Bundle bundle = new Bundle();
            bundle.putSerializable("SearchOrderBean", bean);
            startActivity(SearchOrderResultActivity.class, bundle);
            finish();
        }
    }


    /**
     * Opens a DatePickerDialog preset to the stored date of the chosen end of the range. type is
     * final so the listener can still read it when a date is picked.
     */
    private void createDialog(final int type) {
        //创建一个DatePickerDialog实例，并把它显示出来
        final int year;
        final int month;
        final int day;
        if (type == STARTTIME) {
            year = startYear;//选择dialog显示的年月日
            month = startMonth;
            day = startDay;
        } else {
            year = endYear;//选择dialog显示的年月日
            month = endMonth;
            day = endDay;
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(SearchOrderActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        /* 保存设置的年月日 */
                        if (type == STARTTIME) {
                            // The stored fields and the Calendar are updated before the range
                            // check, so the next picker for this end opens at the picked date
                            // whatever the check decides.
                            startYear = year;
                            startMonth = monthOfYear;
                            startDay = dayOfMonth;
                            //设置选中的日期
                            startCalendar.set(year, monthOfYear, dayOfMonth);
                        } else {
                            endYear = year;
                            endMonth = monthOfYear;
                            endDay = dayOfMonth;
                            //设置选中的日期
                            endCalendar.set(year, monthOfYear, dayOfMonth);
                        }
                        // Only the Calendars are compared. If the start would come after the end,
                        // a toast is shown and the shown text stays as it was, so requestData
                        // still sees the old date.
                        if (startCalendar.compareTo(endCalendar) > 0) {
                            ToastUtil.show(SearchOrderActivity.this, "开始时间不能大于结束时间");
                        } else {
                            if (type == STARTTIME) {
                                tv_start_time.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
                            } else {
                                tv_end_time.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
                            }
                        }
                    }
                }, year, month, day);
        datePickerDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
