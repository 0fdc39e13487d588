/*
 * Reports a quotation attempt's outcome: bare success, or failure with a message.
 */
package com.misanix.supplysecretary.goods.view;

public interface IDoQuotationView extends IGoodsView {

    /**
     * 做报价成功
     */
    void onQuotationSuccess();


    /**
     * 做报价时失败
     */
    void onQuotationFailed(String message);
}
