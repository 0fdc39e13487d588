/*
 * Reports a goods list load: success hands over a QuotedGoodsBean, failure a message.
 */
package com.misanix.supplysecretary.goods.view;

import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsBean;

public interface IGetGoodsListView extends IGoodsView {
    void onGetGoodListSuccess(QuotedGoodsBean quotedGoodsBean);

    void onGetGoodsListFailed(String formatMessage);
}
