/*
 * Holds the day-level new-purchase figures and three lists of BasePurchaseStaticsData rows, of
 * which only DataNinety is documented as covering 90 days. Every field is public and also has a
 * getter and setter. Nothing here derives the day figures from the lists or checks that the lists
 * agree.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import java.util.List;

/**
 * @desc : 新采购量统计
 */
public class PurchaseStatisticsDomain {
    /**
     * Kept as text with its unit already attached, so callers must parse it before comparing it
     * with DayNewCount or TotalCount.
     */
    public String DayNewPercent;//	string	日新采购占比(带单位%)
    public int DayNewCount;//	int	日新采购量
    public int TotalCount;
    /**
     * 采购量数据源（90天）
     */
    public List<BasePurchaseStaticsData> DataNinety;
    /**
     * DataThirty and DataSeven hold the same row type as DataNinety in separate lists. Each is
     * null until set, and the getters return the stored list itself.
     */
    public List<BasePurchaseStaticsData> DataThirty;
    public List<BasePurchaseStaticsData> DataSeven;

    public String getDayNewPercent() {
        return DayNewPercent;
    }

    public void setDayNewPercent(String dayNewPercent) {
        DayNewPercent = dayNewPercent;
    }

    public int getDayNewCount() {
        return DayNewCount;
    }

    public void setDayNewCount(int dayNewCount) {
        DayNewCount = dayNewCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<BasePurchaseStaticsData> getDataNinety() {
        return DataNinety;
    }

    public void setDataNinety(List<BasePurchaseStaticsData> dataNinety) {
        DataNinety = dataNinety;
    }

    public List<BasePurchaseStaticsData> getDataThirty() {
        return DataThirty;
    }

    public void setDataThirty(List<BasePurchaseStaticsData> dataThirty) {
        DataThirty = dataThirty;
    }

    public List<BasePurchaseStaticsData> getDataSeven() {
        return DataSeven;
    }

    public void setDataSeven(List<BasePurchaseStaticsData> dataSeven) {
        DataSeven = dataSeven;
    }
}
