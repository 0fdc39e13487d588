/*
 * Complaint requests are sent through this; it adds nothing to BaseRemoteModel.
 */
package com.misanix.supplysecretary.complain.model;

import com.commonslibrary.commons.net.BaseRemoteModel;

public class ComplainModel extends BaseRemoteModel {

}
