package com.misanix.supplysecretary.goods.view;

/**
 * @desc 定义商品的UI接口
 */

public interface IGoodsView {
}
