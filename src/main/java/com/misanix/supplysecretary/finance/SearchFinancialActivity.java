/*
 * Lets the user choose a bill type, a bill state and a start and end date, then opens the search
 * result screen with those choices. The type spinner decides which list the state spinner offers.
 * Each date is kept three ways: a Calendar, year/month/day ints and the text of a view. The date
 * dialog opens at the ints and, on a valid pick, updates all three together. Confirm reads the
 * four view texts back, checks that none is empty and that the start is not after the end, then
 * passes them on as Bundle extras.
 */
package com.misanix.supplysecretary.finance;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.view.SpinnerTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchFinancialActivity extends GBaseActivity implements View.OnClickListener {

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
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.lin_start_time)
    LinearLayout lin_start_time;
    @BindView(R.id.lin_end_time)
    LinearLayout lin_end_time;
    @BindView(R.id.rl_style)
    RelativeLayout rlStyle;
    @BindView(R.id.tv_style_statistics)
    SpinnerTextView tv_style_statistics;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_fiancial_state)
    TextView tvFiancialState;
    @BindView(R.id.st_fiancial_state)
    SpinnerTextView stFiancialState;
    @BindView(R.id.rl_style1)
    RelativeLayout rlStyle1;

    /**
     * Selector for createDialog: STARTTIME edits the start date, and any other value edits the end
     * date.
     */
    private static final int STARTTIME = 0;
    private static final int ENDTIME = 1;
    private static int ORDER=1;
    private static int PRUCHASE=2;
    private static  int REVENUES=3;
    /**
     * State choices offered while the first bill type is selected; its first entry is also the
     * starting state.
     */
    List<String> stringList1 = new ArrayList<String>() {
        {
            add("未对账");
            add("已对账");
            add("转款中");
            add("已转款");
        }
    };
    /**
     * State choices for any bill type other than position 0.
     */
    List<String> stringList2 = new ArrayList<String>() {
        {
            add("未收货");
            add("待付款");
            add("已完成");
        }
    };
    /**
     * The two bill types; the selected position picks stringList1 or stringList2 for the state
     * spinner.
     */
    List<String> stringList = new ArrayList<String>() {
        {
            add("平台对账");
            add("餐馆对账");
        }
    };

    @BindView(R.id.order_btn_cancle)
    TextView orderBtnCancle;
    @BindView(R.id.order_btn_sure)
    TextView orderBtnSure;
    /**
     * Compared with each other when a date is picked, so the start can never be moved past the end
     * or the end before the start.
     */
    private Calendar startCalendar, endCalendar;
    /**
     * Months are zero-based as in Calendar, so 1 is added wherever they are shown.
     */
    private int endYear, endMonth, endDay, startYear, startMonth, startDay;
    private List<String> statisticsString = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finacial_search);
        // Must run before the init calls, which all read fields filled in by binding.
        ButterKnife.bind(this);
        initSpinner();
        initTitleBar();
        initView();
        initListener();
    }

    private void initSpinner() {
        // The default type and state list are set only while the type text is empty; if it already
        // holds text, the state spinner gets no list until a type is selected.
        if (TextUtils.isEmpty(tv_style_statistics.getText().toString())) {
            tv_style_statistics.setText(stringList.get(0));
            stFiancialState.setText(stringList1.get(0));
            stFiancialState.setData(stringList1);
        }
        tv_style_statistics.setData(stringList);
        tv_style_statistics.setOnItemSelectListener(new SpinnerTextView.OnItemSelectListener() {
            @Override
            public void onItemSelectListener(int position) {
                // Each switch resets the state text to the first entry of the new list, so a state
                // from the other list is never kept.
                if (position == 0) {
                    stFiancialState.clearComposingText();
                    stFiancialState.setText(stringList1.get(0));
                    stFiancialState.setData(stringList1);
                } else {
                    stFiancialState.setText(stringList2.get(0));
                    stFiancialState.setData(stringList2);
                }
            }

        });
    }

    private void initTitleBar() {
        // Looks up the same title-bar ids that binding already filled into ivBack, tvBarTitle and
        // tvBarRight.
        ImageView tv_back = (ImageView) findViewById(R.id.iv_back);
        TextView tv_Title = (TextView) findViewById(R.id.tv_bar_title);
        TextView tv_Right = (TextView) findViewById(R.id.tv_bar_right);
        tv_Right.setVisibility(View.GONE);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_Title.setText("账单查询");

    }

    /**
     * All four views route to this activity's onClick, which tells them apart by id.
     */
    protected void initListener() {
        orderBtnSure.setOnClickListener(this);
        orderBtnCancle.setOnClickListener(this);
        lin_start_time.setOnClickListener(this);
        lin_end_time.setOnClickListener(this);
    }


    public void initView() {
        startCalendar = Calendar.getInstance();
        // 7 * 24 * 3600 * 1000 = 604,800,000, which fits in an int, so the default start is
        // exactly seven days before now, at the current time of day.
        startCalendar.setTimeInMillis(System.currentTimeMillis()
                - (long) (7 * 24 * 3600 * 1000));
        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH);
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        endCalendar = Calendar.getInstance();
        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH);
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        // Written without zero padding, for example year y, month index 2 and day 7 show as
        // "y-3-7". SimpleDateFormat ignores the letter count when parsing numbers, so requestData
        // can still read this back with yyyy-MM-dd.
        tv_start_time.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
        tv_end_time.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.lin_start_time:
                createDialog(STARTTIME);
                break;
            case R.id.lin_end_time:
                createDialog(ENDTIME);
                break;
            case R.id.order_btn_cancle:
                finish();
                break;
            case R.id.order_btn_sure:
                requestData();
                break;
        }
    }

    private void requestData() {
        // Checked in order; the first empty field shows its toast and nothing else happens.
        if(TextUtils.isEmpty(tv_style_statistics.getText().toString())){
            ToastUtils.show(this,"请选择账单类型");
        }else if(TextUtils.isEmpty(stFiancialState.getText().toString())){
            ToastUtils.show(this,"请选择账单状态");
        }else if(TextUtils.isEmpty(tv_start_time.getText().toString())){
            ToastUtils.show(this,"请选择开始时间");
        }else if(TextUtils.isEmpty(tv_end_time.getText().toString())){
            ToastUtils.show(this,"请选择结束时间");
        }else {
            String orderType=tv_style_statistics.getText().toString();
            String orderstate=stFiancialState.getText().toString();
            String start=tv_start_time.getText().toString();
            String  end=tv_end_time.getText().toString();

            //时间转换和判断
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
            Calendar startC=Calendar.getInstance();
            Calendar endC=Calendar.getInstance();
            try {
                // The parsed dates fall at midnight, so the same day on both sides compares as 0
                // and is accepted. If parsing throws, the trace is printed and the search still
                // starts.
                startC.setTime(sdf.parse(start));
                endC.setTime(sdf.parse(end));
                if (startC.compareTo(endC) > 0) {
                    ToastUtil.show(this,"开始时间不能大于结束时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The extras carry the displayed strings under the keys TYPE, STATE, START and END;
            // startActivity with a Class and a Bundle is inherited from GBaseActivity.
            Bundle bundle=new Bundle();
            bundle.putString("TYPE",orderType);
            bundle.putString("STATE",orderstate);
            bundle.putString("START",start);
            bundle.putString("END",end);
            startActivity(SearchFinancialResultActivity.class,bundle);
        }



    }

    private void createDialog(final int type) {
        int year, month, day;
        // The dialog opens at the side's current pick, for example at the day seven days back on
        // first use of the start date.
        if (type == STARTTIME) {
            year = startYear;
            month = startMonth;
            day = startDay;
        } else {
            year = endYear;
            month = endMonth;
            day = endDay;
        }

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The pick is checked on a copy first, so a refused date changes nothing. The
                // calendars keep the time of day from when they were created, so equal dates can
                // compare either way.
                Calendar picked = (Calendar) (type == STARTTIME ? startCalendar : endCalendar).clone();
                picked.set(year, monthOfYear, dayOfMonth);
                // A new start is checked against the current end, and a new end against the
                // current start. For example, with the end on day 10, picking day 12 as the start
                // is refused with a toast.
                if (type == STARTTIME ? picked.compareTo(endCalendar) > 0 : startCalendar.compareTo(picked) > 0) {
                    ToastUtil.show(SearchFinancialActivity.this, "开始时间不能大于结束时间");
                    return;
                }
                if (type == STARTTIME) {
                    startYear = year;
                    startMonth = monthOfYear;
                    startDay = dayOfMonth;
                    // The ints and the calendar are updated together, so the next dialog opens at
                    // this date and later checks compare against it.
                    startCalendar.set(year, monthOfYear, dayOfMonth);
                    tv_start_time.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
                } else {
                    endYear = year;
                    endMonth = monthOfYear;
                    endDay = dayOfMonth;
                    endCalendar.set(year, monthOfYear, dayOfMonth);
                    tv_end_time.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
                }
            }
        }, year, month, day);
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        // Only delegates; the bound views are not unbound here.
        super.onDestroy();
    }


}
