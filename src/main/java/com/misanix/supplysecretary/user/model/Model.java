/*
 * Concrete BaseRemoteModel subclass that presenters create and post their requests through.
 */
package com.misanix.supplysecretary.user.model;

import com.commonslibrary.commons.net.BaseRemoteModel;

public class Model extends BaseRemoteModel {

}
