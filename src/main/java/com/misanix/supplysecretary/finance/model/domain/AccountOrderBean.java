/*
 * Holds one order line within a reconciliation, with every value kept as a string. toString
 * renders the line as labelled text over several lines.
 */
package com.misanix.supplysecretary.finance.model.domain;

/**
 * 对账申请统计 对象
 * 
 */
public class AccountOrderBean {
	private   String DealSN;
    private String GoodsName;
    /**
     * Prices, quantity and total are Strings, so no arithmetic happens here. TotalSale is stored
     * as given, not computed from PriceSale and QuantitySale.
     */
    private String PriceCost;
    private String PriceSale;
    private String QuantitySale;
    private String OperateTime;
    private String TotalSale;
	private String PayType;//支付方式


    public AccountOrderBean() {
       }

	public String getDealSN() {
		return DealSN;
	}

	public void setDealSN(String dealSN) {
		DealSN = dealSN;
	}

	public String getGoodsName() {
		return GoodsName;
	}

	public void setGoodsName(String goodsName) {
		GoodsName = goodsName;
	}

	public String getPriceCost() {
		return PriceCost;
	}

	public void setPriceCost(String priceCost) {
		PriceCost = priceCost;
	}

	public String getPriceSale() {
		return PriceSale;
	}

	public void setPriceSale(String priceSale) {
		PriceSale = priceSale;
	}

	public String getQuantitySale() {
		return QuantitySale;
	}

	public void setQuantitySale(String quantitySale) {
		QuantitySale = quantitySale;
	}

	public String getOperateTime() {
		return OperateTime;
	}

	public void setOperateTime(String operateTime) {
		OperateTime = operateTime;
	}

	public String getTotalSale() {
		return TotalSale;
	}

	public void setTotalSale(String totalSale) {
		TotalSale = totalSale;
	}

	public String getPayType() {
		return PayType;
	}

	public void setPayType(String payType) {
		PayType = payType;
	}

	@Override
	public String toString() {
		// Builds eight label:value lines joined by "\n", with no trailing newline. For DealSN "D1"
		// and GoodsName "Rice", the output starts "订单编号:D1\n商品名称:Rice\n", and any unset field
		// shows as "null".
		return "订单编号:"+DealSN+"\n"+
				"商品名称:"+GoodsName+"\n"+
				" 当时报价:"+PriceCost+"\n"+
				"购买价格:"+PriceSale+"\n"+
				"购买数量:"+QuantitySale+"\n"+
				"购买时间:"+OperateTime+"\n"+
				"销售总额:"+TotalSale+"\n"+
				"支付方式说明："+PayType;
	}

}
