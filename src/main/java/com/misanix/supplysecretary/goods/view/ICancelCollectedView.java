package com.misanix.supplysecretary.goods.view;

/**
 * @desc 取消收藏商品
 */

public interface ICancelCollectedView extends IGoodsView {

    /**
     * 取消收藏成功回调
     */
    void onCancelCollectedSuccess();

    /**
     * 取消收藏失败
     */
    void onCancelCollectedFailed(String formatMessage);
}
