/*
 * Declares no members, so all behaviour comes from BaseRemoteModel.
 */
package com.misanix.supplysecretary.finance.model;

import com.commonslibrary.commons.net.BaseRemoteModel;

public class FinanceModel extends BaseRemoteModel {
}
