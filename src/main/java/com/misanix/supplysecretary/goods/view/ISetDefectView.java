/*
 * Reports a set-defect request's outcome: bare success, or failure with a message.
 */
package com.misanix.supplysecretary.goods.view;

public interface ISetDefectView extends IGoodsView {

    void onSetDefectSuccess();


    void onSetDefectFail(String message);
}
