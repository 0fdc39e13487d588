/*
 * Reports loading of the collected-category list: success delivers a
 * QuotedGoodsCollectedCategoryBean to display, failure delivers a message for the user.
 */
package com.misanix.supplysecretary.goods.view;

import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsCollectedCategoryBean;

public interface IGetCollectedCategoryView extends IGoodsView {

    /**
     * 获取收藏分类列表
     */
    void onGetCollectedSuccess(QuotedGoodsCollectedCategoryBean quotedGoodsCollectedCategoryBean);


    /**
     * 获取收藏分类失败
     */
    void onGetCollectedFailed(String message);
}
