/*
 * Reports loading of a quotations goods list: success gives a QuotedGoodsBean, failure a formatted
 * message.
 */
package com.misanix.supplysecretary.goods.view;

import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsBean;

public interface IGetIsQuotationsGoodsListView extends IGoodsView {
    void onGetIsGoodListSuccess(QuotedGoodsBean quotedGoodsBean);

    void onGetIsGoodsListFailed(String formatMessage);
}
