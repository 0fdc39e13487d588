/*
 * Callback contract for print order data: success delivers the whole bean, and failure delivers a
 * message.
 */
package com.misanix.supplysecretary.order.view;

import com.misanix.supplysecretary.order.bean.PrintOrdersBean;

public interface IPrintOrdersView extends INewOrderView {

    void onGetPrintOrderSuccess(PrintOrdersBean data);

    void onGetPrintOrderFail(String errorMessage);

}
