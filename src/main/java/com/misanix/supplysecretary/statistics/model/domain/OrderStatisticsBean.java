/*
 * Holds an order statistics summary for one range: total cost and deal count, daily averages and
 * daily maxima for both cost and count, and the per-period chart points in StatisticsData. Each
 * field is private and is reached only through its getter and setter. Nothing here computes or
 * checks these figures, so they stay exactly as set.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import java.io.Serializable;
import java.util.List;

/**
 * @desc : 订单统计
 */
public class OrderStatisticsBean implements Serializable {
    private double DayAverageCost;
    private double DayAverageCount;
    private double DayMaxCost;
    private double DayMaxCount;
    /**
     * Null until set. The getter returns the stored list itself, so changes a caller makes to that
     * list show up here.
     */
    private List<ChartDataBean> StatisticsData;
    private double TotalCost;
    /**
     * The total is an int, but the daily maximum and average counts are doubles, so totals and
     * daily figures differ in type.
     */
    private int TotalDealCount;

    public double getDayAverageCost() {
        return DayAverageCost;
    }

    public void setDayAverageCost(double dayAverageCost) {
        DayAverageCost = dayAverageCost;
    }

    public double getDayAverageCount() {
        return DayAverageCount;
    }

    public void setDayAverageCount(double dayAverageCount) {
        DayAverageCount = dayAverageCount;
    }

    public double getDayMaxCost() {
        return DayMaxCost;
    }

    public void setDayMaxCost(double dayMaxCost) {
        DayMaxCost = dayMaxCost;
    }

    public double getDayMaxCount() {
        return DayMaxCount;
    }

    public void setDayMaxCount(double dayMaxCount) {
        DayMaxCount = dayMaxCount;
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

    public int getTotalDealCount() {
        return TotalDealCount;
    }

    public void setTotalDealCount(int totalDealCount) {
        TotalDealCount = totalDealCount;
    }
}
