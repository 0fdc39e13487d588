package com.misanix.supplysecretary.goods.view;

import com.misanix.supplysecretary.base.NetResultArrayBean;

/**
 * @desc 定义获取商品分类的接口
 */

public interface IBaoJiaView extends IGoodsView {

    /**
     * 商品分类获取成功进行UI页面数据的展示
     * @param responseBody
     */
    void onGetGoodSortSuccess(NetResultArrayBean responseBody);


    /**
     * 商品分类获取失败进行UI提示
     */
    void onGetGoodsSortFail(String message);
}
