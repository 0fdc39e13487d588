package com.misanix.supplysecretary.statistics.view;

/**
 * 统计页面接口
 */

public interface IStatisticsView {

}
