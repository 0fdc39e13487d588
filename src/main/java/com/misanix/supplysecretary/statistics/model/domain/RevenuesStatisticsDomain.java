/*
 * Holds the day-level revenue figures: benefit, income and outgo. It also holds three lists of
 * BaseRevenuesStatisticsData rows named for their ranges. Each field is public and has a getter
 * and setter. Nothing here computes the benefit from income and outgo.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import java.util.List;

/**
 * @desc : 营收数量统计
 */
public class RevenuesStatisticsDomain {
    public double DayBenefit;//	日纯利润
    public double DayIncome;//	日总入账额
    /**
     * Outgo is text with its unit, while income and benefit are doubles, so the three cannot be
     * combined without parsing outgo first.
     */
    public String DayOutgo;//	string	日总出账额(带单位)
    /**
     * The three lists share one row type and are null until set. The getters return the stored
     * list itself.
     */
    public List<BaseRevenuesStatisticsData> DataSeven;
    public List<BaseRevenuesStatisticsData> DataThirty;
    public List<BaseRevenuesStatisticsData> DataNinety;

    public double getDayIncome() {
        return DayIncome;
    }

    public void setDayIncome(double dayIncome) {
        DayIncome = dayIncome;
    }

    public String getDayOutgo() {
        return DayOutgo;
    }

    public void setDayOutgo(String dayOutgo) {
        DayOutgo = dayOutgo;
    }

    public double getDayBenefit() {
        return DayBenefit;
    }

    public void setDayBenefit(double dayBenefit) {
        DayBenefit = dayBenefit;
    }

    public List<BaseRevenuesStatisticsData> getDataNinety() {
        return DataNinety;
    }

    public void setDataNinety(List<BaseRevenuesStatisticsData> dataNinety) {
        DataNinety = dataNinety;
    }

    public List<BaseRevenuesStatisticsData> getDataThirty() {
        return DataThirty;
    }

    public void setDataThirty(List<BaseRevenuesStatisticsData> dataThirty) {
        DataThirty = dataThirty;
    }

    public List<BaseRevenuesStatisticsData> getDataSeven() {
        return DataSeven;
    }

    public void setDataSeven(List<BaseRevenuesStatisticsData> dataSeven) {
        DataSeven = dataSeven;
    }
}
