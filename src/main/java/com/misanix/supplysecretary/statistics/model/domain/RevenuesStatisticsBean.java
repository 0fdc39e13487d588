/*
 * Holds a revenue statistics summary: the daily average, the daily maximum, the total cost and the
 * per-period chart points. The points use the same ChartDataBean type as the order summary. Each
 * field is private, and the values are stored as given.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import java.io.Serializable;
import java.util.List;

/**
 * @desc : 营收统计
 */
public class RevenuesStatisticsBean implements Serializable {
    private double DayAverage;
    private double DayMax;
    private double TotalCost;
    /**
     * Null until set. Each point's order count is also present, though this summary carries only
     * amounts.
     */
    private List<ChartDataBean> StatisticsData;

    public double getDayAverage() {
        return DayAverage;
    }

    public void setDayAverage(double dayAverage) {
        DayAverage = dayAverage;
    }

    public double getDayMax() {
        return DayMax;
    }

    public void setDayMax(double dayMax) {
        DayMax = dayMax;
    }

    public List<ChartDataBean> getStatisticsData() {
        return StatisticsData;
    }

    public void setStatisticsData(List<ChartDataBean> statisticsData) {
        StatisticsData = statisticsData;
    }

    public double getTotalCost() {
        return TotalCost;
    }

    public void setTotalCost(double totalCost) {
        TotalCost = totalCost;
    }
}
