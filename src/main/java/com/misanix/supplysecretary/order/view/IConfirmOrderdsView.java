/*
 * Callback contract for confirming an order: success, or failure with a message.
 */
package com.misanix.supplysecretary.order.view;

public interface IConfirmOrderdsView extends INewOrderView {

    void onConfirmOrderSuccess();

    void onConfirmOrderFail(String errorMessage);

}
