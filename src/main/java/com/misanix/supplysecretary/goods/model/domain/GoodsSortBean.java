package com.misanix.supplysecretary.goods.model.domain;

/**
 * One goods category of the supplier (GetSellGoodsCategory.ashx), read by JsonUtils.parseGoodsSortBean.
 */
public class GoodsSortBean {
    /**
     * There are no setters. These names must match the category keys the parser fills.
     */
    private String TGoodsCategoryID;
    private String CategoryCaption;

    public String getTGoodsCategoryID() {
        return TGoodsCategoryID;
    }

    public String getCategoryCaption() {
        return CategoryCaption;
    }
}
