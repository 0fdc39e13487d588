/*
 * Callback contract for print goods data: success delivers the whole bean, and failure delivers a
 * message.
 */
package com.misanix.supplysecretary.order.view;

import com.misanix.supplysecretary.order.bean.PrintGoodsBean;

public interface IPrintGoodsView extends INewOrderView {

    void onGetPrintGoodsSuccess(PrintGoodsBean data);

    void onGetPrintGoodsFail(String errorMessage);

}
