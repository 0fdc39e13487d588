/*
 * Reports loading of all goods categories: success passes a QuotedGoodsCategoryBean, failure
 * passes a formatted message.
 */
package com.misanix.supplysecretary.goods.view;

import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsCategoryBean;

public interface IGetGoodsAllCategoryView extends IGoodsView {
    void onGetGoodCategorySuccess(QuotedGoodsCategoryBean quotedGoodsCategoryBean);

    void onGetGoodsCategoryFailed(String formatMessage);
}
