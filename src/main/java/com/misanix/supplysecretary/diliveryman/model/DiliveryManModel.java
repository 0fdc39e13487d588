/*
 * Adds nothing to BaseRemoteModel; the presenter posts every request through an instance of it.
 */
package com.misanix.supplysecretary.diliveryman.model;

import com.commonslibrary.commons.net.BaseRemoteModel;

public class DiliveryManModel extends BaseRemoteModel {
}
