/*
 * Contract with a success callback carrying a result string and a failure callback without
 * arguments.
 */
package com.misanix.supplysecretary.order.view;

public interface IOrderConformMoneyView extends IOrderMainView {
    void showqueRenShouKuanSuccess(String result);

    void showqueRenShouKuanFailure();
}
