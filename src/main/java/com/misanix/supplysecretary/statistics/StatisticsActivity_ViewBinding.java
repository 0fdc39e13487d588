/*
 * Binds three LineChart views and twenty TextView fields of a StatisticsActivity to their layout
 * ids, and nulls them again on unbind. The constructor assigns each field from a required,
 * type-checked lookup in source. unbind reverses that field by field and then drops its target, so
 * a second call throws.
 */
package com.misanix.supplysecretary.statistics;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.LineChart;
import com.misanix.supplysecretary.R;

/**
 * T lets subclasses of StatisticsActivity share these bindings. The fields are written directly,
 * so they must be visible from this package.
 */
public class StatisticsActivity_ViewBinding<T extends StatisticsActivity> implements Unbinder {
  protected T target;

  /**
   * An id missing from the layout, or bound to a view of another type, makes its lookup throw. The
   * constructor stops at the first bad one and leaves the earlier fields already set.
   */
  public StatisticsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field lineChartView is bound from the id lineChart; the field and id names differ here.
    target.lineChartView = finder.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChartView'", LineChart.class);
    target.lineChart_month = finder.findRequiredViewAsType(source, R.id.lineChart_month, "field 'lineChart_month'", LineChart.class);
    target.lineChart_ninety = finder.findRequiredViewAsType(source, R.id.lineChart_ninety, "field 'lineChart_ninety'", LineChart.class);
    // The top-row fields take ids whose names differ from the field names. The field-to-id pairing
    // below is the only place that links them.
    target.tv_top_left_num = finder.findRequiredViewAsType(source, R.id.mao_li_run, "field 'tv_top_left_num'", TextView.class);
    target.tv_top_center_num = finder.findRequiredViewAsType(source, R.id.dan_ri_zui_gao, "field 'tv_top_center_num'", TextView.class);
    target.tv_top_right_num = finder.findRequiredViewAsType(source, R.id.ri_jun, "field 'tv_top_right_num'", TextView.class);
    target.tv_top_left_text = finder.findRequiredViewAsType(source, R.id.mao_li_run_text, "field 'tv_top_left_text'", TextView.class);
    target.tv_top_center_text = finder.findRequiredViewAsType(source, R.id.dan_ri_zui_gao_text, "field 'tv_top_center_text'", TextView.class);
    target.tv_top_right_text = finder.findRequiredViewAsType(source, R.id.ri_jun_text, "field 'tv_top_right_text'", TextView.class);
    // tv_start_time reads the id tv_startTime and tv_end_time reads tv_endTime. The month and
    // ninety variants use the id name as the field name.
    target.tv_start_time = finder.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_start_time'", TextView.class);
    target.tv_startTime_month = finder.findRequiredViewAsType(source, R.id.tv_startTime_month, "field 'tv_startTime_month'", TextView.class);
    target.tv_startTime_ninety = finder.findRequiredViewAsType(source, R.id.tv_startTime_ninety, "field 'tv_startTime_ninety'", TextView.class);
    target.tv_end_time = finder.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_end_time'", TextView.class);
    target.tv_xian = finder.findRequiredViewAsType(source, R.id.tv_xian, "field 'tv_xian'", TextView.class);
    target.tv_yesterday_data2 = finder.findRequiredViewAsType(source, R.id.tv_yesterday_data2, "field 'tv_yesterday_data2'", TextView.class);
    target.tv_yesterday_data1 = finder.findRequiredViewAsType(source, R.id.tv_yesterday_data1, "field 'tv_yesterday_data1'", TextView.class);
    target.tv_yesterday_data_num1 = finder.findRequiredViewAsType(source, R.id.tv_yesterday_data_num1, "field 'tv_yesterday_data_num1'", TextView.class);
    target.tv_yesterday_data_num2 = finder.findRequiredViewAsType(source, R.id.tv_yesterday_data_num2, "field 'tv_yesterday_data_num2'", TextView.class);
    target.tv_endTime_month = finder.findRequiredViewAsType(source, R.id.tv_endTime_month, "field 'tv_endTime_month'", TextView.class);
    target.tv_endTime_ninety = finder.findRequiredViewAsType(source, R.id.tv_endTime_ninety, "field 'tv_endTime_ninety'", TextView.class);
    target.tv_week = finder.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_month = finder.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_months = finder.findRequiredViewAsType(source, R.id.tv_months, "field 'tv_months'", TextView.class);
  }

  /**
   * Mirrors the constructor: every field it assigned is set back to null.
   */
  @Override public void unbind() {
    T target = this.target;
    // Throws on a repeated call, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineChartView = null;
    target.lineChart_month = null;
    target.lineChart_ninety = null;
    target.tv_top_left_num = null;
    target.tv_top_center_num = null;
    target.tv_top_right_num = null;
    target.tv_top_left_text = null;
    target.tv_top_center_text = null;
    target.tv_top_right_text = null;
    target.tv_start_time = null;
    target.tv_startTime_month = null;
    target.tv_startTime_ninety = null;
    target.tv_end_time = null;
    target.tv_xian = null;
    target.tv_yesterday_data2 = null;
    target.tv_yesterday_data1 = null;
    target.tv_yesterday_data_num1 = null;
    target.tv_yesterday_data_num2 = null;
    target.tv_endTime_month = null;
    target.tv_endTime_ninety = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_months = null;

    this.target = null;
  }
}
