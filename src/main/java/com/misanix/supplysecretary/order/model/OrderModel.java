/*
 * Empty subclass whose request methods, such as doPost, come entirely from BaseRemoteModel.
 */
package com.misanix.supplysecretary.order.model;

import com.commonslibrary.commons.net.BaseRemoteModel;

public class OrderModel extends BaseRemoteModel {
}
