/*
 * Reports a goods-category load with the same shape: success passes a QuotedGoodsCategoryBean,
 * failure a formatted message.
 */
package com.misanix.supplysecretary.goods.view;

import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsCategoryBean;

public interface IGetGoodsIsCategoryView extends IGoodsView {
    void onGetGoodCategorySuccess(QuotedGoodsCategoryBean quotedGoodsCategoryBean);

    void onGetGoodsCategoryFailed(String formatMessage);
}
