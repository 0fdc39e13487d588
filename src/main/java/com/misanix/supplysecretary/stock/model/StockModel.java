/*
 * Adds nothing to BaseRemoteModel; the presenter calls its inherited doPost.
 */
package com.misanix.supplysecretary.stock.model;

import com.commonslibrary.commons.net.BaseRemoteModel;

public class StockModel extends BaseRemoteModel {
    public StockModel() {
    }
}
