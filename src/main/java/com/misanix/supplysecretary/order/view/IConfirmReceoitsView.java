/*
 * Callback contract for confirming receipts: success, or failure with an error message.
 */
package com.misanix.supplysecretary.order.view;

public interface IConfirmReceoitsView extends INewOrderView {

    void onConfirmReceoitsSuccess();

    void onConfirmReceoitsFail(String errorMessage);

}
