/*
 * Shows yesterday's figures and 7-, 30- and 90-day line charts for one of three statistics modes:
 * orders, new merchants or revenue. The title bar text is the mode: the drop-down menu writes the
 * chosen label into the title, and getData compares that text to pick which presenter request to
 * send. Each presenter success callback rebuilds the shared value tables sized by numberOfLines,
 * fills the label and value arrays from the response, redraws all three charts through setLine and
 * rewrites the header through setTopText. getData opens the loading dialog, and every success and
 * failure callback closes it.
 */
package com.misanix.supplysecretary.statistics;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.statistics.model.domain.BaseOrderStaticsData;
import com.misanix.supplysecretary.statistics.model.domain.BasePurchaseStaticsData;
import com.misanix.supplysecretary.statistics.model.domain.BaseRevenuesStatisticsData;
import com.misanix.supplysecretary.statistics.model.domain.MpAndroidMarkBean;
import com.misanix.supplysecretary.statistics.model.domain.OrderStatisticsDomain;
import com.misanix.supplysecretary.statistics.model.domain.PurchaseStatisticsDomain;
import com.misanix.supplysecretary.statistics.model.domain.RevenuesStatisticsDomain;
import com.misanix.supplysecretary.statistics.presenter.StatisticPresenterImpl;
import com.misanix.supplysecretary.statistics.view.IStatisticsDataView;
import com.misanix.supplysecretary.view.MyMarkerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StatisticsActivity extends GBaseActivity implements IStatisticsDataView, View.OnClickListener{
    /**
     * Rows per value table: 2 for orders (count and amount), 1 otherwise. getOrderRandom writes
     * row 1 and getMarkViewData reads this count, so each callback sets it before reallocating the
     * tables.
     */
    private int numberOfLines = 1;
    /**
     * Every chart holds exactly this many points, the 30- and 90-day ones included. All fill loops
     * run to this count, so a response list must supply at least seven entries.
     */
    private int numberOfPoints = 7;
    private PopupWindow popupWindow;//头部的下拉菜单
    /**
     * Value tables for the 7-, 30- and 90-day charts, indexed [line][point]. Only row 0 is
     * plotted; row 1 feeds the marker text.
     */
    private double [][]randomNumbersTab = new double[numberOfLines][numberOfPoints];// 将Y数据一个个的传入
    private double [][]randomNumbersTabMonth = new double[numberOfLines][numberOfPoints];// 将Y数据一个个的传入
    private double [][]randomNumbersTabNinety = new double[numberOfLines][numberOfPoints];// 将Y数据一个个的传入

    /**
     * Per-point date labels matching the tables above; they are shown only in the marker popup,
     * never on the x axis.
     */
    private String[] days = new String[numberOfPoints];//记录日期的数据
    private String[] daysMonth = new String[numberOfPoints];//记录日期的数据
    private String[] daysNinety = new String[numberOfPoints];//记录日期的数据

    /**
     * Header labels per mode, in the order setTopText reads them: two yesterday captions, three
     * top captions, then the week, month and 90-day chart titles.
     */
    private String[] orderString = {"昨日订单成交(笔)","昨日订单总额(元)","昨日订单总量(笔)","昨日订单总额(元)",
            "单笔最高额(元)","过去一周订单成交统计","最近一个月订单成交统计","最近90天订单成交统计"};
    private String[] purchaseString = {"昨日新增商户(个)","历史累计总商户(个)","新增用户(个)","累计总商户(个)",
            "日均新增比(%)","过去一周新增商户统计","过去一个月新增商户统计","过去90天新增商户统计"};
    private String[] revenuesString = {"昨日毛利润(元)","昨日总收入(元)","昨日总收入(元)","昨日总支出(元)",
            "毛利润(元)","过去一周营收统计","最近一个月营收统计","最近90天营收统计"};
    private List<MpAndroidMarkBean> markList = new ArrayList<>();
    private StatisticPresenterImpl presenter;
    /**
     * Mode codes accepted by setTopText.
     */
    private final int ORDER = 1;
    private final int PURCHASE = 2;
    private final int REVENUES = 3;
    /**
     * Shared by getStartTime and getNowTimeString. Each resets it to the current time before
     * shifting, so their call order does not matter.
     */
    private Calendar calendar;

    @BindView(R.id.tv_week) TextView tv_week;
    @BindView(R.id.tv_month) TextView tv_month;
    @BindView(R.id.tv_months) TextView tv_months;
    @BindView(R.id.tv_yesterday_data1) TextView tv_yesterday_data1;
    @BindView(R.id.tv_yesterday_data2) TextView tv_yesterday_data2;
    @BindView(R.id.tv_yesterday_data_num1) TextView tv_yesterday_data_num1;
    @BindView(R.id.tv_yesterday_data_num2) TextView tv_yesterday_data_num2;
    @BindView(R.id.mao_li_run) TextView tv_top_left_num;
    @BindView(R.id.dan_ri_zui_gao) TextView tv_top_center_num;
    @BindView(R.id.ri_jun) TextView tv_top_right_num;
    @BindView(R.id.mao_li_run_text) TextView tv_top_left_text;
    @BindView(R.id.dan_ri_zui_gao_text) TextView tv_top_center_text;
    @BindView(R.id.ri_jun_text) TextView tv_top_right_text;
    @BindView(R.id.tv_xian) TextView tv_xian;
    private TextView tv_Title;
    @BindView(R.id.lineChart) LineChart lineChartView;
    @BindView(R.id.lineChart_month) LineChart lineChart_month;
    @BindView(R.id.lineChart_ninety) LineChart lineChart_ninety;
    @BindView(R.id.tv_startTime) TextView tv_start_time;
    @BindView(R.id.tv_endTime) TextView tv_end_time;
    @BindView(R.id.tv_startTime_month) TextView tv_startTime_month;
    @BindView(R.id.tv_endTime_month) TextView tv_endTime_month;
    @BindView(R.id.tv_startTime_ninety) TextView tv_startTime_ninety;
    @BindView(R.id.tv_endTime_ninety) TextView tv_endTime_ninety;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before initView runs, since initTime formats dates with it.
        calendar = Calendar.getInstance();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics1);
        ButterKnife.bind(this);
        presenter = new StatisticPresenterImpl(this);
        initTitleBar();
        initView();
        // Shows the order captions with zero values until the first response arrives.
        setTopText(ORDER, "0.0", "0.0", "0.0", "0.0", "0.0");
    }

    /**
     * 设置头部的文字
     * type = 1 订单统计，type = 2 商户统计，type = 3 营收统计
     */
    private void setTopText(int type, String num1, String num2, String num3, String num4, String num5) {
        // An unknown type changes no labels but still writes the five numbers.
        switch (type) {
            case ORDER:
                tv_yesterday_data1.setText(orderString[0]);
                tv_yesterday_data2.setText(orderString[1]);
                tv_top_left_text.setText(orderString[2]);
                tv_top_center_text.setText(orderString[3]);
                tv_top_right_text.setText(orderString[4]);
                tv_week.setText(orderString[5]);
                tv_month.setText(orderString[6]);
                tv_months.setText(orderString[7]);
                break;
            case PURCHASE:
                tv_yesterday_data1.setText(purchaseString[0]);
                tv_yesterday_data2.setText(purchaseString[1]);
                tv_top_left_text.setText(purchaseString[2]);
                tv_top_center_text.setText(purchaseString[3]);
                tv_top_right_text.setText(purchaseString[4]);
                tv_week.setText(purchaseString[5]);
                tv_month.setText(purchaseString[6]);
                tv_months.setText(purchaseString[7]);
                break;
            case REVENUES:
                tv_yesterday_data1.setText(revenuesString[0]);
                tv_yesterday_data2.setText(revenuesString[1]);
                tv_top_left_text.setText(revenuesString[2]);
                tv_top_center_text.setText(revenuesString[3]);
                tv_top_right_text.setText(revenuesString[4]);
                tv_week.setText(revenuesString[5]);
                tv_month.setText(revenuesString[6]);
                tv_months.setText(revenuesString[7]);
                break;
        }
        // Values map to slots by position, and callers pass some figures twice; orders, for
        // example, put the day count in both num1 and num3.
        tv_yesterday_data_num1.setText(num1);
        tv_yesterday_data_num2.setText(num2);
        tv_top_left_num.setText(num3);
        tv_top_center_num.setText(num4);
        tv_top_right_num.setText(num5);
    }

    private void initTitleBar() {
        ImageView tv_back = (ImageView) findViewById(R.id.iv_back);
        tv_Title = (TextView) findViewById(R.id.tv_bar_title);
        TextView tv_Right = (TextView) findViewById(R.id.tv_bar_right);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This text is the starting mode, so the first getData call from initView requests order
        // statistics. It must equal the string compared in getData.
        tv_Title.setText("订单统计");
        Drawable draw = getResources().getDrawable(R.drawable.icon_xia);
        // setCompoundDrawables draws a drawable only within bounds already set on it, so the arrow
        // gets an explicit 50x50 px box.
        draw.setBounds(0, 0, 50, 50);
        tv_Title.setCompoundDrawables(null, null, draw, null);
        setDrawableLeft(tv_Right, R.drawable.icon_rili, 10, 80);
        tv_Right.setOnClickListener(this);
        tv_Title.setOnClickListener(this);
    }

    public void initView() {
        // Order matters: initTime blanks the day labels, initLineChart draws placeholder charts
        // from them, then getData starts the first request.
        updatePopWin();
        initTime();
        initLineChart();
        getData();
    }

    private void initLineChart() {
        // All three charts start with seven zero points and blank labels, so they are drawn before
        // any data loads.
        initArray(randomNumbersTab);
        initArray(randomNumbersTabMonth);
        initArray(randomNumbersTabNinety);

        setLine(days, randomNumbersTab, lineChartView);
        setLine(daysMonth, randomNumbersTabMonth, lineChart_month);
        setLine(daysNinety, randomNumbersTabNinety, lineChart_ninety);
    }

    private void initArray(double [][]array) {
        // Rebuilds any of the three table fields that is null, then zeroes the given array in
        // place across numberOfLines rows.
        if (randomNumbersTab == null) {
            randomNumbersTab = new double[numberOfLines][numberOfPoints];
        }
        if (randomNumbersTabMonth == null) {
            randomNumbersTabMonth = new double[numberOfLines][numberOfPoints];
        }
        if (randomNumbersTabNinety == null) {
            randomNumbersTabNinety = new double[numberOfLines][numberOfPoints];
        }
        for (int i=0; i<numberOfLines; i++) {
            for (int a=0; a<numberOfPoints; a++) {
                array[i][a] = 0;
            }
        }
    }

    private void initPopWin(String str1, String str2, String str3) {
        // Inflates the three-item mode menu. Each item sends its clicks to onClick, and the menu
        // is kept in the single popupWindow field.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_view, null);
        TextView tv_text1 = (TextView) view.findViewById(R.id.tv_text1);
        TextView tv_text2 = (TextView) view.findViewById(R.id.tv_text2);
        TextView tv_text3 = (TextView) view.findViewById(R.id.tv_text3);

        tv_text1.setText(str1);
        tv_text2.setText(str2);
        tv_text3.setText(str3);

        tv_text1.setOnClickListener(this);
        tv_text2.setOnClickListener(this);
        tv_text3.setOnClickListener(this);
        // Full width and content height; onClick shows it below tv_xian.
        popupWindow = new PopupWindow(view,WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void updatePopWin() {
        // Item order fixes the ids: tv_text1 is revenue, tv_text2 orders and tv_text3 merchants.
        // The labels must equal the strings getData compares.
        initPopWin("营收统计", "订单统计", "商户统计");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_bar_title:
                // Clicking the title toggles the menu.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(tv_xian);
                }
                break;
            case R.id.tv_text1:
                // Copying the item label into the title switches the mode; getData then reads the
                // title back to choose the request.
                tv_Title.setText(((TextView) v).getText().toString());
                popupWindow.dismiss();
                getData();
                break;
            case R.id.tv_text2:
                tv_Title.setText(((TextView) v).getText().toString());
                popupWindow.dismiss();
                getData();
                break;
            case R.id.tv_text3:
                tv_Title.setText(((TextView) v).getText().toString());
                popupWindow.dismiss();
                getData();
                break;
            // Opens the date-range search screen.
            case R.id.tv_bar_right:
                Intent intent = new Intent(this, TongJiTimeSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void initTime() {
        // All three charts end on yesterday; getStartTime gives each span its start date.
        tv_end_time.setText(getNowTimeString());
        tv_endTime_month.setText(getNowTimeString());
        tv_endTime_ninety.setText(getNowTimeString());

        tv_start_time.setText(getStartTime(7));
        tv_startTime_month.setText(getStartTime(30));
        tv_startTime_ninety.setText(getStartTime(90));
        initDaysArray(days);
        initDaysArray(daysMonth);
        initDaysArray(daysNinety);
    }

    private void initDaysArray(String[] days) {
        for (int i=0; i<days.length;i++) {
            days[i] = "";
        }
    }

    /**
     * Returns the first day of a span of dayType days that ends yesterday. With today on the 10th,
     * getStartTime(7) steps back to the 9th and then 6 more days to the 3rd, so the span covers
     * the 3rd through the 9th inclusive.
     */
    private String getStartTime(int dayType) {
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_YEAR, -1);//当前时间减一天后的值
        calendar.add(Calendar.DAY_OF_YEAR, -dayType + 1);//再往前推 dayType-1 天
        // Calendar.MONTH is zero-based, hence the +1. The result is the month, 月, the day and 日,
        // with no zero padding.
        return calendar.get(Calendar.MONTH)+1+"月"+calendar.get(Calendar.DATE)+"日";
    }

    /**
     * Yesterday, in the same format as getStartTime, used as the end date of every chart.
     */
    private String getNowTimeString() {
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_YEAR, -1);//当前时间减一天后的值
        return calendar.get(Calendar.MONTH)+1+"月"+calendar.get(Calendar.DATE)+"日";
    }

    private void getData() {
        // Recreates the presenter if it is missing, so the request below always has a target.
        if (presenter == null) {
            presenter = new StatisticPresenterImpl(this);
        }
        presenter.openLoadingDialog(this);
        // The title text is the only mode state. Text matching none of the three labels sends no
        // request.
        if (tv_Title.getText().toString().equals("订单统计")) {
            presenter.getOrderStatistic();
        } else if (tv_Title.getText().toString().equals("商户统计")) {
            presenter.getPurchaseStatistic();
        } else if (tv_Title.getText().toString().equals("营收统计")){
            presenter.getRevenuesStatistic();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the activity's references to its tables, labels, marker list, popup and calendar
        // before the base teardown.
        randomNumbersTab = null;
        days = null;
        markList = null;
        popupWindow= null;
        calendar = null;
        super.onDestroy();
    }

    @Override
    public void onGetOrderStatisticSuccess(OrderStatisticsDomain bean) {
        presenter.closeLoadingDialog();
        // Orders use two rows, count and amount, so numberOfLines becomes 2 before the tables are
        // reallocated. getMarkViewData later reads this value and shows both figures.
        numberOfLines = 2;
        randomNumbersTab = new double[numberOfLines][numberOfPoints];
        randomNumbersTabMonth = new double[numberOfLines][numberOfPoints];
        randomNumbersTabNinety = new double[numberOfLines][numberOfPoints];
        // A null bean leaves the charts and header as they were, although the table fields have
        // already been replaced with zeroed ones.
        if (bean != null ) {
            // Each chart's labels and values are written into the matching field arrays, then
            // drawn. Only row 0, the deal counts, forms the line.
            setLine(getOrderDays(bean.getDataSeven(), days), getOrderRandom(bean.getDataSeven(), randomNumbersTab), lineChartView);
            setLine(getOrderDays(bean.getDataThirty(), daysMonth), getOrderRandom(bean.getDataThirty(), randomNumbersTabMonth), lineChart_month);
            setLine(getOrderDays(bean.getDataNinety(), daysNinety), getOrderRandom(bean.getDataNinety(), randomNumbersTabNinety), lineChart_ninety);
            // Day count and day sum each fill two header slots; the last slot shows the highest
            // single order.
            setTopText(ORDER, bean.getDayCount()+"", bean.getDaySum()+"", bean.getDayCount()+"", bean.getDaySum()+"", bean.getDayMax() + "");
        }
    }

    /**
     * Copies the first numberOfPoints date labels into the given array and returns it. The list
     * must be non-null with at least that many entries; a null entry gives an empty label.
     */
    public String[] getOrderDays(List<BaseOrderStaticsData> list, String[] days) {
        for (int i = 0; i< numberOfPoints; i++) {
            if (list.get(i) == null) {
                days[i] = "";
            }else {
                days[i] = list.get(i).getDateDuration();
            }
        }
        return days;
    }

    /**
     * Row 0 gets the deal count and row 1 the deal amount for each point. The table needs at least
     * two rows, which onGetOrderStatisticSuccess provides.
     */
    public double[][] getOrderRandom(List<BaseOrderStaticsData> list, double[][] randomNumbersTab) {
        for (int i = 0; i< numberOfPoints; i++) {
            if (list.get(i) == null) {
                randomNumbersTab[0][i] = 0;
                randomNumbersTab[1][i] = 0;
            }else {
                randomNumbersTab[0][i] = list.get(i).getTotalDealCountDuration();
                randomNumbersTab[1][i] = list.get(i).getTotalDealCostDuration();
            }
        }
        return randomNumbersTab;
    }

    @Override
    public void onGetOrderStatisticFailed(String err) {
        // Charts and header keep their previous content.
        ToastUtils.show(this, err);
        presenter.closeLoadingDialog();
    }

    @Override
    public void onGetPurchaseStatisticSuccess(PurchaseStatisticsDomain bean) {
        presenter.closeLoadingDialog();
        // Merchant counts use a single row.
        numberOfLines = 1;
        randomNumbersTab = new double[numberOfLines][numberOfPoints];
        randomNumbersTabMonth = new double[numberOfLines][numberOfPoints];
        randomNumbersTabNinety = new double[numberOfLines][numberOfPoints];
        setLine(getPurchaseDays(days, bean.getDataSeven()), getPurchaseRandom(randomNumbersTab, bean.getDataSeven()), lineChartView);
        setLine(getPurchaseDays(daysMonth, bean.getDataThirty()), getPurchaseRandom(randomNumbersTabMonth, bean.getDataThirty()), lineChart_month);
        setLine(getPurchaseDays(daysNinety, bean.getDataNinety()), getPurchaseRandom(randomNumbersTabNinety, bean.getDataNinety()), lineChart_ninety);

        // Yesterday's new count and the running total each appear twice; the last slot holds the
        // daily new percentage.
        setTopText(PURCHASE, bean.getDayNewCount()+"", bean.getTotalCount()+"", bean.getDayNewCount()+"", bean.getTotalCount()+"", bean.getDayNewPercent()+"");
    }

    @Override
    public void onGetPurchaseStatisticFailed(String err) {
        presenter.closeLoadingDialog();
        ToastUtils.show(this, err);
    }

    @Override
    public void onGetRevenuesStatisticSuccess(RevenuesStatisticsDomain bean) {
        presenter.closeLoadingDialog();
        // Revenue uses a single row.
        numberOfLines = 1;
        randomNumbersTab = new double[numberOfLines][numberOfPoints];
        randomNumbersTabMonth = new double[numberOfLines][numberOfPoints];
        randomNumbersTabNinety = new double[numberOfLines][numberOfPoints];
        setLine(getRevenuesDays(days, bean.getDataSeven()), getRevenuesRandom(randomNumbersTab, bean.getDataSeven()), lineChartView);
        setLine(getRevenuesDays(daysMonth, bean.getDataThirty()), getRevenuesRandom(randomNumbersTabMonth, bean.getDataThirty()), lineChart_month);
        setLine(getRevenuesDays(daysNinety, bean.getDataNinety()), getRevenuesRandom(randomNumbersTabNinety, bean.getDataNinety()), lineChart_ninety);

        // Gross profit fills the first and last slots, income the second and third, and expenses
        // the fourth.
        setTopText(REVENUES, bean.getDayBenefit()+"", bean.getDayIncome()+"", bean.getDayIncome()+"", bean.getDayOutgo()+"", bean.getDayBenefit()+"");
    }

    /**
     * A null or empty list keeps the labels left from the previous load. Otherwise the first
     * numberOfPoints entries are copied, and the list must hold at least that many.
     */
    public String[] getRevenuesDays(String[] days, List<BaseRevenuesStatisticsData> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < numberOfPoints; i++) {
                if (list.get(i) == null) {
                    days[i] = "";
                } else {
                    days[i] = list.get(i).getDateDuration();
                }
            }
        }
        return days;
    }

    /**
     * Writes the total cost for each point into row 0. A null or empty list leaves the freshly
     * zeroed table as it is.
     */
    public double[][] getRevenuesRandom(double[][] randomNumbersTab, List<BaseRevenuesStatisticsData> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < numberOfPoints; i++) {
                if (list.get(i) == null) {
                    randomNumbersTab[0][i] = 0;
                } else {
                    randomNumbersTab[0][i] = list.get(i).getTotalCostDuration();
                }
            }
        }
        return randomNumbersTab;
    }

    /**
     * Writes the new merchant count for each point into row 0; null entries become 0. A null or
     * empty list leaves the table zeroed.
     */
    public double[][] getPurchaseRandom(double[][] randomNumbersTab, List<BasePurchaseStaticsData> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < numberOfPoints; i++) {
                if (list.get(i) == null) {
                    randomNumbersTab[0][i] = 0;
                } else {
                    randomNumbersTab[0][i] = list.get(i).getNewPurchaseCount();
                }
            }
        }
        return randomNumbersTab;
    }

    public String[] getPurchaseDays(String[] days, List<BasePurchaseStaticsData> list) {
        if (list != null && list.size() > 0) {
            for (int i=0; i<numberOfPoints; i++) {
                // A null entry keeps whatever label that slot held before, which the other label
                // fillers do not do. Only a present entry with a null date blanks its slot.
                if (list.get(i) != null) {
                    if (list.get(i).getDateDuration() != null) {
                        days[i] = list.get(i).getDateDuration();
                    } else {
                        days[i] = "";
                    }
                }

            }
        }
        return days;
    }

    /**
     * Builds one marker entry per point, pairing its date label with the values formatted for the
     * current mode.
     */
    private List<MpAndroidMarkBean> getMarkViewData(String[] days, double[][] randomNumbersTab) {
        List<MpAndroidMarkBean> list = new ArrayList<>();
        for (int i=0;i<numberOfPoints;i++) {
            MpAndroidMarkBean bean = new MpAndroidMarkBean();
            bean.setTime(days[i]);
            // Single-row modes: merchant counts are cut to whole numbers, so 3.0 shows as 3, while
            // revenue keeps the double form and shows 3.0.
            if (numberOfLines == 1) {
                if (tv_Title.getText().toString().equals("商户统计")) {
                    bean.setText1Data((int)randomNumbersTab[0][i] +"");
                } else {
                    bean.setText1Data(randomNumbersTab[0][i] + "");
                }
            } else if (numberOfLines > 1){
                bean.setText1Data((int)randomNumbersTab[0][i] + "");
                bean.setText2Data(randomNumbersTab[1][i]+"");
            }
            // Captions follow the title at the moment the chart is drawn. Only orders set a second
            // caption.
            if (tv_Title.getText().toString().equals("订单统计")) {
                bean.setText1("订单总量");
                bean.setText2("订单总额");
            } else if (tv_Title.getText().toString().equals("商户统计")) {
                bean.setText1("新增商户");
            } else if (tv_Title.getText().toString().equals("营收统计")) {
                bean.setText1("营收总额");
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Replaces the chart's data with one line built from row 0 of the table, and attaches a marker
     * view over the per-point details from getMarkViewData.
     */
    private void setLine(String[] days, double[][] randomNumbersTab, LineChart lineChartView) {
        List<MpAndroidMarkBean> list = new ArrayList<>();
        list.addAll(getMarkViewData(days, randomNumbersTab));
        ArrayList<String> xVals = new ArrayList<>();
        // X values are placeholder strings, one per point; the dates appear only in the marker.
        for (int i=0;i<numberOfPoints;i++) {
            xVals.add("O");
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        //每个line显示数据的图
        ArrayList<Entry> yVals = new ArrayList<>();
        for (int j=0; j<numberOfPoints; j++) {
            // This Entry constructor takes the value first and the x index second.
            yVals.add(new Entry((float) randomNumbersTab[0][j], j));
        }
        LineDataSet lineSet = new LineDataSet(yVals, "DataSet 1");
        lineSet.disableDashedLine();
        lineSet.setColor(Color.parseColor("#FF0fb1ea"));
        lineSet.setCircleColor(Color.parseColor("#FF0fb1ea"));
        lineSet.setLineWidth(2f);
        lineSet.setCircleRadius(1f);
        lineSet.setCircleColorHole(Color.parseColor("#FF0fb1ea"));
        lineSet.setDrawCircleHole(true);
        lineSet.setValueTextSize(14f);
        // Point values are not printed on the chart; the marker shows them on touch.
        lineSet.setDrawValues(false);
        lineSet.setDrawCubic(false);
        lineSet.setDrawFilled(false);

        dataSets.add(lineSet);
        LineData data = new LineData(xVals, dataSets);// 把x轴值和y轴值传入
        lineChartView.setData(data);
        // The x axis sits at the bottom with no axis line; its text and grid use the same color as
        // the y axis lines.
        lineChartView.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChartView.getXAxis().setGridLineWidth(0f);
        lineChartView.getXAxis().setDrawAxisLine(false);
        lineChartView.getXAxis().setTextColor(Color.parseColor("#FFDFDFDF"));
        lineChartView.getXAxis().setGridColor(Color.parseColor("#FFDFDFDF"));

        lineChartView.getAxisLeft().setAxisLineColor(Color.parseColor("#FFDFDFDF"));
        lineChartView.getAxisLeft().setDrawGridLines(false);
        lineChartView.getAxisLeft().setDrawZeroLine(false);
        lineChartView.getAxisLeft().setDrawLabels(false);// 左面Y轴数据不显示

        lineChartView.getAxisRight().setAxisLineColor(Color.parseColor("#FFDFDFDF"));
        lineChartView.getAxisRight().setDrawLabels(false);// 右面Y轴数据不显示
        lineChartView.getAxisRight().setDrawGridLines(false);
        lineChartView.getAxisRight().setDrawZeroLine(false);

        lineChartView.setDescription("");
        lineChartView.setNoDataTextDescription("You need to provide data for the chart.");
        lineChartView.setDrawMarkerViews(true);// 显示点击后的弹窗
        lineChartView.setDrawGridBackground(false);// 不显示背景格子色
        lineChartView.setTouchEnabled(true);// 设置是否可以触摸
        lineChartView.setDragEnabled(true);// 是否可以拖拽
        lineChartView.setScaleEnabled(false);// 是否可以缩放
        lineChartView.setPinchZoom(false);// 设置x轴和y轴能否同时缩放
        lineChartView.setBackgroundColor(Color.parseColor("#ffffff"));// 设置背景

        // The marker reads the list built above, whose items line up by index with the chart
        // points.
        MyMarkerView view = new MyMarkerView(this, R.layout.mp_android_layout, list);
        lineChartView.setMarkerView(view);

        lineChartView.getLegend().setEnabled(false); // 不显示图例
        // The line is animated in along x over 1000 ms.
        lineChartView.animateX(1000);
    }

    @Override
    public void onGetRevenuesStatisticFailed(String err) {
        // Charts and header keep their previous content.
        presenter.closeLoadingDialog();
        ToastUtils.show(this, err);
    }
}
