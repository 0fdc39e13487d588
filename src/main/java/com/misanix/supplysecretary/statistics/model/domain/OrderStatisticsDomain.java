/*
 * Holds the day-level order figures together with three series of BaseOrderStaticsData rows. The
 * field comments label these series as the 90-day, 30-day and 7-day ranges. A caller picks the
 * list for the selected range, and nothing here ties the three lists together or checks their
 * lengths.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import java.io.Serializable;
import java.util.List;

/**
 * @desc : 下单量数据源
 */
public class OrderStatisticsDomain implements Serializable {
    /**
     * DayCount is an int, while DayMax and DaySum are doubles.
     */
    public int DayCount;//	int	日均下单量
    public double DayMax;//	单日下单量最高
    public double DaySum;//	今日下单总量
    /**
     * Each list is null until set, and each getter returns the stored list rather than a copy.
     */
    public List<BaseOrderStaticsData> DataNinety;//	[...]	下单量数据源（90天）
    public List<BaseOrderStaticsData> DataThirty;//	[...]	下单量数据源（30天）
    public List<BaseOrderStaticsData> DataSeven;//	[...]	下单量数据源（7天）

    public List<BaseOrderStaticsData> getDataNinety() {
        return DataNinety;
    }

    public void setDataNinety(List<BaseOrderStaticsData> dataNinety) {
        DataNinety = dataNinety;
    }

    public List<BaseOrderStaticsData> getDataThirty() {
        return DataThirty;
    }

    public void setDataThirty(List<BaseOrderStaticsData> dataThirty) {
        DataThirty = dataThirty;
    }

    public List<BaseOrderStaticsData> getDataSeven() {
        return DataSeven;
    }

    public void setDataSeven(List<BaseOrderStaticsData> dataSeven) {
        DataSeven = dataSeven;
    }

    public double getDayMax() {
        return DayMax;
    }

    public void setDayMax(double dayMax) {
        DayMax = dayMax;
    }

    public int getDayCount() {
        return DayCount;
    }

    public void setDayCount(int dayCount) {
        DayCount = dayCount;
    }

    public double getDaySum() {
        return DaySum;
    }

    public void setDaySum(double daySum) {
        DaySum = daySum;
    }
}
