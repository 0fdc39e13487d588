/*
 * Holds one order's detail record: customer contact, invoice fields, money totals, timestamps and
 * a list of GoodsListBean rows. Values go in and out through plain getters and setters with no
 * checks. The nested GoodsListBean holds one goods line each. The one method with logic is
 * toString(float, float, TextView), which reads the restaurant name, phone and address plus the
 * goods list, lays out columns through TextFormatUtil, and sums each row's price times count into
 * the printed total. Both classes are Serializable, so the whole object, goods rows included, can
 * be serialized together.
 */
package com.misanix.supplysecretary.order.bean;

import android.text.TextUtils;
import android.widget.TextView;

import com.commonslibrary.commons.utils.ArithUtils;
import com.misanix.supplysecretary.util.TextFormatUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:订单详情结果类
 */
public class OrdeDetailsBean implements Serializable {
    /**
     * Order-level cost, separate from each row's own TotalCost; toString does not read it.
     */
    private double TotalCost;
    private String TDealID;
    private String TUserID;
    private String DealSN;
    private String DealStateName;
    //  操作时间
    private String OperateTime;
    //    预计送货时间
    private String SendTimeTypeTxt;
    /*客户信息*/
    //     餐馆名称
    private String RestaurantName;
    //      地区名称
    private String AreaName;
    //      联系人
    private String ReceiveName;
    //        联系地址
    private String RestaurantAddress;
    /**
     * Printed by toString after the phone label; a null or empty value leaves the label on its own
     * line.
     */
    private String RestaurantPhone;
    //    if 发票不为空 就显示
    private String Invoice;
    //    发票类型
    private int InvoiceType; //发票类型（-1：不开发票；0：普通发票；1：电子发票；2：专用发票）
    //    发票抬头
    private String InvoiceHead;
    //    发票内容
    private String InvoiceContent;
//   开票备注
    private String InvoiceMemo;
    /**
     * toString prints the remark label followed by blank lines and does not read this field.
     */
    private String Memo;
    /*总计信息*/
      /*商品列表*/
    private List<GoodsListBean> GoodsList;
    /*商品种类数量*/
    private double DealGoodsCount ;
    /*商品共计*/
    private double DealGoodsTotalMoney ;
    /*项目采购最低金显示*/
    private double DealGoodsTotalMinGeneralMoney ;
    /*见证采购最高限价显示*/
    private double DealGoodsTotalMaxGeneralMoney ;
    /*诚意金*/
    private double DealGoodsTotalMoneyLowest ;
    /**
     * Dimension and Longitude are kept as text; nothing here converts them to numbers.
     */
    private String  Dimension  ;
    /**
     * Kept as given; it is not the total toString computes, which is rebuilt from the goods rows.
     */
    private double    ActualPayMoney  ;
    private String  Longitude ;


    /**
     * Sender name and phone are plain text copied in by the setters; no method here formats them.
     */
    private String  SendUserName ;
    private String  SendUserPhone ;

//    订单时间
    private String  OrderTime ;
//    完成时间
    private String  CompleteTime ;
//    确认时间
    private String  ConfirmTime ;
    /**
     * Like the other time fields, a String taken as delivered, with no parsing and no check on the
     * order of events.
     */
    private String  CancelTime ;
//    出发时间
    private String  SendTime ;
//    送达时间
    private String  GetTime ;
//    付款时间
    private String  PayFinishTime ;
    /**
     * Kept as a bare code; this class has no mapping from the number to text.
     */
    private int  PayType ;
    //餐厅定级
    private String  RestaurantLevel ;




    /**
     * Every accessor from here on is a direct field read or write with no validation, so setters
     * can be called in any order.
     */
    public String getRestaurantLevel() {
        return RestaurantLevel;
    }

    public void setRestaurantLevel(String restaurantLevel) {
        RestaurantLevel = restaurantLevel;
    }

    public double getActualPayMoney() {
        return ActualPayMoney;
    }

    public void setActualPayMoney(double actualPayMoney) {
        ActualPayMoney = actualPayMoney;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getDimension() {
        return Dimension;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public void setDimension(String dimension) {
        Dimension = dimension;
    }

    public double getTotalCost() {
        return TotalCost;
    }

    public void setTotalCost(double totalCost) {
        TotalCost = totalCost;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public String getCompleteTime() {
        return CompleteTime;
    }

    public void setCompleteTime(String completeTime) {
        CompleteTime = completeTime;
    }

    public String getConfirmTime() {
        return ConfirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        ConfirmTime = confirmTime;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getGetTime() {
        return GetTime;
    }

    public void setGetTime(String getTime) {
        GetTime = getTime;
    }

    public String getPayFinishTime() {
        return PayFinishTime;
    }

    public void setPayFinishTime(String payFinishTime) {
        PayFinishTime = payFinishTime;
    }

    public String getTDealID() {
        return TDealID;
    }

    public void setTDealID(String TDealID) {
        this.TDealID = TDealID;
    }

    public String getTUserID() {
        return TUserID;
    }

    public void setTUserID(String TUserID) {
        this.TUserID = TUserID;
    }

    public String getDealSN() {
        return DealSN;
    }

    public void setDealSN(String dealSN) {
        DealSN = dealSN;
    }

    public String getDealStateName() {
        return DealStateName;
    }

    public void setDealStateName(String dealStateName) {
        DealStateName = dealStateName;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String operateTime) {
        OperateTime = operateTime;
    }

    public String getSendTimeTypeTxt() {
        return SendTimeTypeTxt;
    }

    public void setSendTimeTypeTxt(String sendTimeTypeTxt) {
        SendTimeTypeTxt = sendTimeTypeTxt;
    }

    public String getRestaurantName() {
        return RestaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        RestaurantName = restaurantName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getReceiveName() {
        return ReceiveName;
    }

    public void setReceiveName(String receiveName) {
        ReceiveName = receiveName;
    }

    public String getRestaurantAddress() {
        return RestaurantAddress;
    }

    public void setRestaurantAddress(String restaurantAddress) {
        RestaurantAddress = restaurantAddress;
    }

    public String getRestaurantPhone() {
        return RestaurantPhone;
    }

    public void setRestaurantPhone(String restaurantPhone) {
        RestaurantPhone = restaurantPhone;
    }

    public String getInvoice() {
        return Invoice;
    }

    public void setInvoice(String invoice) {
        Invoice = invoice;
    }

    public int getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getInvoiceHead() {
        return InvoiceHead;
    }

    public void setInvoiceHead(String invoiceHead) {
        InvoiceHead = invoiceHead;
    }

    public String getInvoiceContent() {
        return InvoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        InvoiceContent = invoiceContent;
    }

    public String getInvoiceMemo() {
        return InvoiceMemo;
    }

    public void setInvoiceMemo(String invoiceMemo) {
        InvoiceMemo = invoiceMemo;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public double getDealGoodsCount() {
        return DealGoodsCount;
    }

    public void setDealGoodsCount(double dealGoodsCount) {
        DealGoodsCount = dealGoodsCount;
    }

    public double getDealGoodsTotalMoney() {
        return DealGoodsTotalMoney;
    }

    public void setDealGoodsTotalMoney(double dealGoodsTotalMoney) {
        DealGoodsTotalMoney = dealGoodsTotalMoney;
    }

    public double getDealGoodsTotalMinGeneralMoney() {
        return DealGoodsTotalMinGeneralMoney;
    }

    public void setDealGoodsTotalMinGeneralMoney(double dealGoodsTotalMinGeneralMoney) {
        DealGoodsTotalMinGeneralMoney = dealGoodsTotalMinGeneralMoney;
    }

    public double getDealGoodsTotalMaxGeneralMoney() {
        return DealGoodsTotalMaxGeneralMoney;
    }

    public void setDealGoodsTotalMaxGeneralMoney(double dealGoodsTotalMaxGeneralMoney) {
        DealGoodsTotalMaxGeneralMoney = dealGoodsTotalMaxGeneralMoney;
    }

    public double getDealGoodsTotalMoneyLowest() {
        return DealGoodsTotalMoneyLowest;
    }

    public void setDealGoodsTotalMoneyLowest(double dealGoodsTotalMoneyLowest) {
        DealGoodsTotalMoneyLowest = dealGoodsTotalMoneyLowest;
    }

    public String getSendUserName() {
        return SendUserName;
    }

    public void setSendUserName(String sendUserName) {
        SendUserName = sendUserName;
    }

    public String getSendUserPhone() {
        return SendUserPhone;
    }

    public void setSendUserPhone(String sendUserPhone) {
        SendUserPhone = sendUserPhone;
    }

    public String getCancelTime() {
        return CancelTime;
    }

    public void setCancelTime(String cancelTime) {
        CancelTime = cancelTime;
    }

    /**
     * Returns the stored list itself, so a caller who edits it also changes what toString prints.
     */
    public List<GoodsListBean> getGoodsList() {
        return GoodsList;
    }

    /**
     * Stores the given reference as is; toString needs it to be non-null because it loops over the
     * list and calls size().
     */
    public void setGoodsList(List<GoodsListBean> goodsList) {
        GoodsList = goodsList;
    }


    /**
     * One goods line of the order. It is Serializable so the outer bean's list can be serialized
     * with it. Field names match the keys in the sample above, so renames must stay in step with
     * that data.
     */
    public static class GoodsListBean implements Serializable {
        /**
         * TDealDetailID : 8c0122f9074444bca27969ff4b43b3d7
         * GoodsId : 3652
         * GoodsName : 店庆2980商品一
         * GoodsUnitSale : 份
         * GoodsUnit_buy : 瓶
         * GoodsPrice : 2280
         * GoodsCount : 20
         * GoodsTotalPrice : 45600
         * IsWeighing : 0
         * GoodsLowestPrice : 2180
         * GoodsOriginalPrice : 2380
         * GoodsPriceCost : 100
         * TotalCost :
         * ShipedCount : 0
         * PropertyName : 红色
         */

        private String TDealDetailID;
        private String GoodsId;
        private String GoodsName;
        private String GoodsUnitSale;
        private String GoodsUnit_buy;
        /**
         * Unit price; toString multiplies it by GoodsCount for the row amount.
         */
        private double GoodsPrice;
        /**
         * A double, so when concatenated into text it prints with a decimal part, for example 20
         * shows as 20.0.
         */
        private double GoodsCount;
        /**
         * toString does not read this value and recomputes price times count instead. In the
         * sample, 2280 times 20 gives 45600, which matches this field.
         */
        private double GoodsTotalPrice;
        /**
         * Int flag (0 in the sample); this class attaches no meaning to its values.
         */
        private int IsWeighing;
        private double GoodsLowestPrice;
        private double GoodsOriginalPrice;
        private double GoodsPriceCost;
        /**
         * Row-level cost, kept apart from the outer bean's TotalCost.
         */
        private double TotalCost;
        /**
         * Double, so fractional shipped amounts can be held.
         */
        private double ShipedCount;
        /**
         * Printed in the first column of the row's second line in toString, trimmed and followed
         * by two ideographic spaces.
         */
        private String PropertyName;



        public double getShipedCount() {
            return ShipedCount;
        }

        public void setShipedCount(double shipedCount) {
            ShipedCount = shipedCount;
        }

        public double getTotalCost() {
            return TotalCost;
        }

        public void setTotalCost(double totalCost) {
            TotalCost = totalCost;
        }

        public double getGoodsPriceCost() {
            return GoodsPriceCost;
        }

        public void setGoodsPriceCost(double goodsPriceCost) {
            GoodsPriceCost = goodsPriceCost;
        }

        public String getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(String propertyName) {
            PropertyName = propertyName;
        }

        public String getTDealDetailID() {
            return TDealDetailID;
        }

        public void setTDealDetailID(String TDealDetailID) {
            this.TDealDetailID = TDealDetailID;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsUnitSale() {
            return GoodsUnitSale;
        }

        public void setGoodsUnitSale(String GoodsUnitSale) {
            this.GoodsUnitSale = GoodsUnitSale;
        }

        public String getGoodsUnit_buy() {
            return GoodsUnit_buy;
        }

        public void setGoodsUnit_buy(String GoodsUnit_buy) {
            this.GoodsUnit_buy = GoodsUnit_buy;
        }

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(double GoodsPrice) {
            this.GoodsPrice = GoodsPrice;
        }

        public double getGoodsCount() {
            return GoodsCount;
        }

        public void setGoodsCount(double GoodsCount) {
            this.GoodsCount = GoodsCount;
        }

        public double getGoodsTotalPrice() {
            return GoodsTotalPrice;
        }

        public void setGoodsTotalPrice(double GoodsTotalPrice) {
            this.GoodsTotalPrice = GoodsTotalPrice;
        }

        public int getIsWeighing() {
            return IsWeighing;
        }

        public void setIsWeighing(int IsWeighing) {
            this.IsWeighing = IsWeighing;
        }

        public double getGoodsLowestPrice() {
            return GoodsLowestPrice;
        }

        public void setGoodsLowestPrice(double GoodsLowestPrice) {
            this.GoodsLowestPrice = GoodsLowestPrice;
        }

        public double getGoodsOriginalPrice() {
            return GoodsOriginalPrice;
        }

        public void setGoodsOriginalPrice(double GoodsOriginalPrice) {
            this.GoodsOriginalPrice = GoodsOriginalPrice;
        }
    }


    /**
     * Builds receipt text in order: header lines, a column title row, two lines per goods row, a
     * summary line with the kind count and total, then a remark label. Only the bean's fields feed
     * the output.
     */
    public String toString(float maxLength, float numLength, TextView tvTextOk) {
        StringBuffer sb = new StringBuffer();
        // TextUtils.isEmpty treats null and "" alike, so a missing value prints the label with
        // nothing after it rather than the word null.
        sb.append("餐　　馆:" + (TextUtils.isEmpty(RestaurantName) ? "\n" : RestaurantName + "\n"));
        sb.append("联系电话:" + (TextUtils.isEmpty(RestaurantPhone) ? "\n" : RestaurantPhone + "\n"));
        sb.append("地　　址:" + (TextUtils.isEmpty(RestaurantAddress) ? "\n" : RestaurantAddress + "\n"));
        sb.append("-------------------------------\n");

        // Running total starts at 0, so an empty goods list prints a total of 0.0.
        double allMoney = 0;
        TextFormatUtil  nameTitle = new TextFormatUtil();
        // Column title row (goods/spec, price*count, amount), laid out by TextFormatUtil and ended
        // with endLine.
        TextFormatUtil.threeString(nameTitle,"商品/规格",  "单价*数量","金额");

        sb.append(nameTitle.endLine() + "\n");
        sb.append("-------------------------------\n");

        // GoodsList must be non-null here. Each row adds a name line, then a line with property,
        // price*count+unit and amount.
        for (GoodsListBean entity : GoodsList) {
            TextFormatUtil  title = new TextFormatUtil();
            // The goods name must be non-null because trim() is called on it; it gets a line of
            // its own.
            title.addLineElement(entity.getGoodsName().trim(),1f);
            sb.append(title.endLine() + "\n");
            // An empty property puts a newline in the first column instead of text.
            String propertyName = TextUtils.isEmpty(entity.getPropertyName()) ? "\n" : entity.getPropertyName().trim() + "　　　";
            // An empty unit also becomes a newline, which then ends the price*count text below.
            String GoodsUnitSale = TextUtils.isEmpty(entity.getGoodsUnitSale()) ? "\n" : entity.getGoodsUnitSale().trim() ;
            // Doubles are concatenated as is. With price 2280, count 20 and unit 份, this gives
            // "2280.0*20.0份".
            String subString = entity.getGoodsPrice() + "*" + entity.getGoodsCount() + GoodsUnitSale;
            // The row amount comes from price and count, not from GoodsTotalPrice; in the sample
            // that is 2280 times 20.
            double moneySale = ArithUtils.mul(entity.getGoodsPrice(), entity.getGoodsCount());
            TextFormatUtil  formatUtil = new TextFormatUtil();
            // The amount column is the double's text, for example "45600.0".
            TextFormatUtil.threeString(formatUtil,propertyName, subString, moneySale + "");
            sb.append(formatUtil.endLine() + "\n");
            // Adds the row amount to the total printed after the loop.
            allMoney = ArithUtils.add(allMoney, moneySale);

        }
        sb.append("-------------------------------\n");
        TextFormatUtil formatLast = new TextFormatUtil();
        // The kind count is the number of rows in the list, not DealGoodsCount. For three rows
        // totalling 100 this prints "商品种类：3种" and "合计:100.0".
        TextFormatUtil.twoString(formatLast,"商品种类：" + GoodsList.size()+"种","合计:"+allMoney);

        sb.append(formatLast.endLine() + "\n");
        sb.append("-------------------------------\n");
        // Only the remark label is printed, followed by two empty lines; Memo is not included.
        sb.append("备　　注:"  + "\n");
        sb.append("\n");
        sb.append("\n");
           return sb.toString();
    }


}
