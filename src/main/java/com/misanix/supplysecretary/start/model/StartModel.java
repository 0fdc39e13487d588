package com.misanix.supplysecretary.start.model;

import com.commonslibrary.commons.net.BaseRemoteModel;

/**
 * start相关的数据
 */
public class StartModel extends BaseRemoteModel {
}
