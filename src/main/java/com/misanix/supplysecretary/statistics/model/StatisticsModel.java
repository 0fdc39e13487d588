package com.misanix.supplysecretary.statistics.model;

import com.commonslibrary.commons.net.BaseRemoteModel;

/**
 * @desc   : 统计
 */
public class StatisticsModel extends BaseRemoteModel {
}
