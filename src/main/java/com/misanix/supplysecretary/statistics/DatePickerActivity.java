/*
 * Screen for picking a start and an end date, defaulting to seven days ago through today, and
 * handing them back as yyyy-MM-dd extras. Tapping either date row opens a DatePickerDialog seeded
 * from the stored year, month and day fields. Its listener rejects a start later than the end, and
 * otherwise updates the fields, the matching Calendar and the label together. Confirming re-parses
 * the two labels, checks the order again and returns RESULT_OK with "start" and "end" on the
 * launching intent. Back and cancel finish without setting a result.
 */
package com.misanix.supplysecretary.statistics;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickerActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.lin_start_time)
    LinearLayout linStartTime;
    @BindView(R.id.titleBar_line)
    TextView titleBarLine;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.lin_end_time)
    LinearLayout linEndTime;
    @BindView(R.id.tv_qu_xiao)
    TextView tvQuXiao;
    @BindView(R.id.tv_que_ding)
    TextView tvQueDing;

    /**
     * Current start and end selections; the dialog listener compares these, so they must track
     * every accepted pick, including the time of day they were created with.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;

    /**
     * Mirrors of the selected dates used to seed the dialog and build the labels; months are
     * zero-based as in Calendar.MONTH.
     */
    private int startYear;
    private int startMonth;
    private int startDay;

    private int endYear;
    private int endMonth;
    private int endDay;
    /**
     * Selector passed to createDialog to say which of the two dates the dialog edits.
     */
    private static final int STARTTIME =0, ENDTIME=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_picker);
        ButterKnife.bind(this);
        tvBarTitle.setText("选择时间");

        startCalendar = Calendar.getInstance();
        // Seven days in milliseconds is 7*24*60*60*1000 = 604,800,000, which still fits in int
        // arithmetic (max 2,147,483,647), so the subtraction is not overflowed.
        startCalendar.setTimeInMillis(System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000));
        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH);
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);

        endCalendar = Calendar.getInstance();
        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH);
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        // Month gets +1 because Calendar months start at 0; labels are unpadded, e.g. March 5
        // shows as "2024-3-5".
        tvStartTime.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
        tvEndTime.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
    }

    /**
     * Works from the label text rather than the fields, so whatever the labels show is what is
     * returned.
     */
    public void returnGoodsStatistic() {
        String start = tvStartTime.getText().toString();
        String end = tvEndTime.getText().toString();
        // Parsing with this pattern accepts unpadded labels such as "2024-3-5", since the hyphens
        // separate the numeric fields.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar startC = Calendar.getInstance();
        Calendar endC = Calendar.getInstance();
        try {
            startC.setTime(sdf.parse(start));
            endC.setTime(sdf.parse(end));
            // Both calendars come from parsing a date with no time, so they sit at midnight and
            // only the dates are compared; equal dates pass.
            if (startC.compareTo(endC) > 0) {
                ToastUtil.show(this,"开始时间不能大于结束时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The launching intent is reused to carry the result back to the caller.
        Intent intent = getIntent();
        // Formatting zero-pads, so a label "2024-3-5" is returned as "2024-03-05".
        intent.putExtra("start",sdf.format(startC.getTime()));
        intent.putExtra("end",sdf.format(endC.getTime()));
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.lin_start_time, R.id.lin_end_time, R.id.tv_qu_xiao, R.id.tv_que_ding})
    public void onClick(View view) {
        // Back and cancel share one branch; only confirm produces a result.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_qu_xiao:
                finish();
                break;
            case R.id.lin_start_time:
                createDialog(STARTTIME);
                break;
            case R.id.lin_end_time:
                createDialog(ENDTIME);
                break;
            case R.id.tv_que_ding:
                //确定
                returnGoodsStatistic();
                break;
        }
    }

    /**
     * The dialog opens at the stored fields for the chosen date, not at the calendars, which is
     * why the fields are kept in step on every accepted pick.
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
        // The listener's year, monthOfYear and dayOfMonth parameters shadow the locals used to
        // seed the dialog.
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The pick is checked on a copy first, so a refused date changes nothing. Only the
                // date fields are set; the time of day stays as it was when the calendar was created.
                Calendar picked = (Calendar) (type == STARTTIME ? startCalendar : endCalendar).clone();
                picked.set(year, monthOfYear, dayOfMonth);
                // A start pick is checked against the current end, and an end pick against the
                // current start; either way the refused pick shows the same toast.
                if (type == STARTTIME ? picked.compareTo(endCalendar) > 0 : startCalendar.compareTo(picked) > 0) {
                    ToastUtil.show(DatePickerActivity.this, "开始时间不能大于结束时间");
                    return;
                }
                // Fields, calendar and label are updated together, so the next dialog, the next
                // order check and the confirmed value all agree.
                if (type == STARTTIME) {
                    startYear = year;
                    startMonth = monthOfYear;
                    startDay = dayOfMonth;
                    startCalendar.set(year, monthOfYear, dayOfMonth);
                    tvStartTime.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
                } else {
                    endYear = year;
                    endMonth = monthOfYear;
                    endDay = dayOfMonth;
                    endCalendar.set(year, monthOfYear, dayOfMonth);
                    tvEndTime.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
                }
            }
        }, year, month, day);
        dialog.show();

    }


}
