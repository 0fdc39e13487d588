/*
 * Holds the combined order figures for a searched range: the total count and money, the single-day
 * maxima and the daily averages for both. Each field is public and has a getter and setter, and
 * the values are stored as given with no derivation here.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import java.io.Serializable;

/**
 * @desc : 下单量统计  右上角综合列表
 */
public class SearchOrderStatisticsBean implements Serializable {
    public int TotalCount;
    /**
     * The single-day maximum count is an int, but the daily average count is a double, so an
     * average can be fractional, e.g. 7 orders over 2 days gives 3.5.
     */
    public int DayMaxCount;//单日下单量最高
    public double DayAvgCount;//日均下单量
    /**
     * The money figures are all doubles.
     */
    public double TotalMoney;//总入账额
    public double DayMaxMoney;//单日下单额最高
    public double DayAvgMoney;//日均下单额

    public double getDayAvgCount() {
        return DayAvgCount;
    }

    public void setDayAvgCount(double dayAvgCount) {
        DayAvgCount = dayAvgCount;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        TotalMoney = totalMoney;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public double getDayMaxMoney() {
        return DayMaxMoney;
    }

    public void setDayMaxMoney(double dayMaxMoney) {
        DayMaxMoney = dayMaxMoney;
    }

    public int getDayMaxCount() {
        return DayMaxCount;
    }

    public void setDayMaxCount(int dayMaxCount) {
        DayMaxCount = dayMaxCount;
    }

    public double getDayAvgMoney() {
        return DayAvgMoney;
    }

    public void setDayAvgMoney(double dayAvgMoney) {
        DayAvgMoney = dayAvgMoney;
    }
}
