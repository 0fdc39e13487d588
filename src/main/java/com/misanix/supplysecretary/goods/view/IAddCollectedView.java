/*
 * Reports a collect request's outcome: bare success, or failure with a message.
 */
package com.misanix.supplysecretary.goods.view;

public interface IAddCollectedView extends IGoodsView {

    /**
     * 申请收藏成功
     */
    void onAddCollectedSuccess();

    /**
     * 申请收藏失败
     */
    void onAddCollectedFailed(String formatMessage);
}
