/*
 * Order detail screen contract: fetching data reports success with a result string or failure;
 * updating the order reports a start, success with a string, or failure.
 */
package com.misanix.supplysecretary.order.view;

public interface IOrderDetailView extends IOrderMainView {
    void showGetDatasSuccess(String result);

    void showGetDatasFail();

    void showUpdateOrderStart();

    void setOnStart();

    void showUpdateSuccess(String result);

    void showUpdateFailed();
}
