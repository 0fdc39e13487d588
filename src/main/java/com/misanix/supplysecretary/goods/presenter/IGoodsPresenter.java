/*
 * Declares the goods request operations a presenter offers; each is fire-and-forget, and results
 * come back through view callbacks, either on the presenter's own view or on the view passed in.
 */
package com.misanix.supplysecretary.goods.presenter;

import com.misanix.supplysecretary.goods.view.IAddCollectedView;
import com.misanix.supplysecretary.goods.view.ICancelCollectedView;
import com.misanix.supplysecretary.goods.view.IDoQuotationView;
import com.misanix.supplysecretary.goods.view.ISetDefectView;

import java.util.Map;

public interface IGoodsPresenter {
    // 获取报价分类
    public void doGetQuotationCategory();

    // 获取商品分类，根据是否报价
    public void doGetIsQuotationCategory(int IsAuoPrice);

    //获取报价列表
    public void doGetQuotationList(Map<String, Object> map);

    //获取报价列表
    public void doGetQuotationList(String goodsCategoryId, String goodsName, int pageIndex, int pageSize, String amountSort, String timeSort, String firstSort);

    //获取常购分类
    public void doGetCollectedCategory();

    //获取常购列表
    public void doGetCollectedList(int pageIndex, int pageSize, String sortId, String goodsName, String amountSort, String timeSort, String firstSort);

    //添加常购
    public void doAddCollected(String goods_sort_id, String goods_id, String goods_property_id, IAddCollectedView collectedView);

    //取消常购
    public void doCancelCollected(String goods_id, String goods_attr_id, ICancelCollectedView cancelCollectedView);

    //获取不同状态下的商品列表
    public void doGetIsQuoationGoods(String goodsCategoryId, int IsAuoPrice, int pageIndex, int pageSize, String amountSort, String timeSort, String firstSort);

    //     报价操作
    public void doQuotedGoods(String json, IDoQuotationView quotationView);

    /**
     * Sets or clears the defect flag on one goods item and reports to the given view; the
     * implementation shown does not fall back to the presenter's own view when setDefectView is
     * null.
     */
    public void doSetDefect(String good_id, boolean IsDefect, ISetDefectView setDefectView);
}
