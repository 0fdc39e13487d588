/*
 * Adds no fields or methods to BaseRemoteModel, so all of its behavior is inherited.
 */
package com.misanix.supplysecretary.goods.model;

import com.commonslibrary.commons.net.BaseRemoteModel;

public class GoodsModel extends BaseRemoteModel {
}
