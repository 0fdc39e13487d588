/*
 * Carries one check-order line as two Strings: a paid quantity and the order detail id it belongs
 * to. Neither value is parsed or validated.
 */
package com.misanix.supplysecretary.order.bean;

/**
 * Describe:订单验货-保存底部条目的信息
 */
public class CheckOrderBean {
     //付款数量
    private String QuantitySale ;
  //商品的id
    private String TDealDetailID ;

    public String getQuantitySale() {
        return QuantitySale;
    }

    public void setQuantitySale(String quantitySale) {
        QuantitySale = quantitySale;
    }

    public String getTDealDetailID() {
        return TDealDetailID;
    }

    public void setTDealDetailID(String TDealDetailID) {
        this.TDealDetailID = TDealDetailID;
    }

}
