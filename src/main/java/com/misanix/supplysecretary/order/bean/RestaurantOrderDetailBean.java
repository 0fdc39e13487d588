/*
 * Holds a status block and a single order's detail, and the order's DataBean renders itself as a
 * text block laid out like the batch print bean. The layout runs restaurant, phone and address
 * lines, a column header, a name line plus a spec/price/amount row per goods line, a kind-count
 * and total row, and a remarks footer. Rows come from fresh TextFormatUtil instances whose endLine
 * output is appended with a newline. The total is accumulated with ArithUtils.add over each line's
 * TotalSale. Blank spec or unit values become empty strings here rather than line breaks.
 */
package com.misanix.supplysecretary.order.bean;

import android.text.TextUtils;
import android.widget.TextView;

import com.commonslibrary.commons.utils.ArithUtils;
import com.misanix.supplysecretary.util.TextFormatUtil;

import java.util.List;

public class RestaurantOrderDetailBean {

    /**
     * getStatus returns this field as is, so it is null until setStatus is called.
     */
    private StatusBean Status;
    /**
     * A single order, not a list as in PrintOrdersBean.
     */
    private DataBean Data;

    public StatusBean getStatus() {
        return Status;
    }

    public void setStatus(StatusBean Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Same Code and Message pair as the other order beans, declared separately in this class.
     */
    public static class StatusBean {
        private int Code;
        private String Message;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }

    /**
     * One order's detail. toString reads RealNameRestaurant, RestaurantPhone, Address and
     * GoodsList; the other fields, including invoice data and coordinates, are only stored and
     * returned.
     */
    public static class DataBean {
        public String getTDealID() {
            return TDealID;
        }

        public void setTDealID(String TDealID) {
            this.TDealID = TDealID;
        }

        /**
         * Same field name and type as TDealID in the list bean's PageDataBean.
         */
        private String TDealID;
        private String Address;
        private String DealSN;
        private String InvoiceGoodsKind;
        private String InvoiceHead;
        private String InvoiceType;
        private String MemoSale;
        private String OperateTime;
        /**
         * The order amount as supplied; toString does not print it and computes its own total from
         * the goods lines.
         */
        private double Money;
        private String RealNameRestaurant;
        private String ReceivingName;
        private String ReceivingPhone;
        private String SendTime;
        /**
         * A double here, while PrintOrdersBean.DataBean holds GoodsCount as an int; toString
         * ignores it and counts lines with GoodsList.size().
         */
        private double GoodsCount;
        /**
         * A String here, while PrintOrdersBean.DataBean holds DealStatus as an int.
         */
        private String DealStatus;
        private String DealStatusName;
        private String InvoiceMemo;      //发票备注
        private String DealSendTime;              //配送时间
        private String ReceiveTime;              //收货时间
        private String RestaurantLevel;   //供应商等级
        private String RestaurantPhone;    //联系电话
        private String ContactsName;    //真实名称
        private String Invoice;
        /**
         * Both coordinates are kept as Strings and returned unchanged; nothing in this class
         * parses them.
         */
        private String longitude;
        private String dimension;

        public String getContactsName() {
            return ContactsName;
        }

        public void setContactsName(String contactsName) {
            ContactsName = contactsName;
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

        public String getRestaurantLevel() {
            return RestaurantLevel;
        }

        public void setRestaurantLevel(String restaurantLevel) {
            RestaurantLevel = restaurantLevel;
        }

        public String getDealStatusName() {
            return DealStatusName;
        }

        public void setDealStatusName(String dealStatusName) {
            DealStatusName = dealStatusName;
        }

        public String getDealStatus() {
            return DealStatus;
        }

        public void setDealStatus(String dealStatus) {
            DealStatus = dealStatus;
        }

        public String getReceiveTime() {
            return ReceiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            ReceiveTime = receiveTime;
        }

        public String getDealSendTime() {
            return DealSendTime;
        }

        public void setDealSendTime(String dealSendTime) {
            DealSendTime = dealSendTime;
        }

        public String getInvoiceMemo() {
            return InvoiceMemo;
        }

        public void setInvoiceMemo(String invoiceMemo) {
            InvoiceMemo = invoiceMemo;
        }

        /**
         * Must be non-null before toString runs, because the loop and the size() call read it
         * without a check. An empty list renders the header, no item rows and a total of 0.0.
         */
        private List<GoodsListBean> GoodsList;

        public String getRealNameRestaurant() {
            return RealNameRestaurant;
        }

        public void setRealNameRestaurant(String RealNameRestaurant) {
            this.RealNameRestaurant = RealNameRestaurant;
        }

        public String getReceivingName() {
            return ReceivingName;
        }

        public void setReceivingName(String ReceivingName) {
            this.ReceivingName = ReceivingName;
        }

        public String getReceivingPhone() {
            return ReceivingPhone;
        }

        public void setReceivingPhone(String ReceivingPhone) {
            this.ReceivingPhone = ReceivingPhone;
        }

        public String getSendTime() {
            return SendTime;
        }

        public void setSendTime(String SendTime) {
            this.SendTime = SendTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getInvoiceHead() {
            return InvoiceHead;
        }

        public void setInvoiceHead(String InvoiceHead) {
            this.InvoiceHead = InvoiceHead;
        }

        public String getInvoiceType() {
            return InvoiceType;
        }

        public void setInvoiceType(String InvoiceType) {
            this.InvoiceType = InvoiceType;
        }

        public String getInvoiceGoodsKind() {
            return InvoiceGoodsKind;
        }

        public void setInvoiceGoodsKind(String InvoiceGoodsKind) {
            this.InvoiceGoodsKind = InvoiceGoodsKind;
        }

        public String getMemoSale() {
            return MemoSale;
        }

        public void setMemoSale(String MemoSale) {
            this.MemoSale = MemoSale;
        }

        public String getDealSN() {
            return DealSN;
        }

        public void setDealSN(String DealSN) {
            this.DealSN = DealSN;
        }

        public String getOperateTime() {
            return OperateTime;
        }

        public void setOperateTime(String OperateTime) {
            this.OperateTime = OperateTime;
        }

        public double getGoodsCount() {
            return GoodsCount;
        }

        public void setGoodsCount(double GoodsCount) {
            this.GoodsCount = GoodsCount;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDimension() {
            return dimension;
        }

        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

        public List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<GoodsListBean> GoodsList) {
            this.GoodsList = GoodsList;
        }

        /**
         * One goods line of the detail; toString trims GoodsName, so it must be non-null.
         */
        public static class GoodsListBean {
            /**
             * Only stored and returned; toString does not print it.
             */
            private String TDealDetailID;
            /**
             * Used as the line amount and summed into the order total; nothing checks it against
             * PriceSale times QuantitySale.
             */
            private double TotalSale;
            private double PriceSale;
            private String GoodsName;
            private double QuantitySale;
            private String UnitSale;
            private String PropertyName;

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

            public double getPriceSale() {
                return PriceSale;
            }

            public void setPriceSale(double PriceSale) {
                this.PriceSale = PriceSale;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public double getQuantitySale() {
                return QuantitySale;
            }

            public void setQuantitySale(double QuantitySale) {
                this.QuantitySale = QuantitySale;
            }

            public String getUnitSale() {
                return UnitSale;
            }

            public void setUnitSale(String UnitSale) {
                this.UnitSale = UnitSale;
            }

            public double getTotalSale() {
                return TotalSale;
            }

            public void setTotalSale(double TotalSale) {
                this.TotalSale = TotalSale;
            }
        }

        /**
         * Writes the block top to bottom in one pass. The restaurant, phone and address labels are
         * always written, and each line ends with one newline even when its value is blank.
         */
        public String toString(float maxLength, float numLength, TextView tvTextOk) {
            StringBuffer sb=new StringBuffer();

            // The restaurant line shows RealNameRestaurant; this bean has no RestaurantName field.
            sb.append("餐　　馆:" + (TextUtils.isEmpty(RealNameRestaurant) ? "\n" : RealNameRestaurant + "\n"));
            sb.append("联系电话:" + (TextUtils.isEmpty(RestaurantPhone) ? "\n" : RestaurantPhone + "\n"));
            sb.append("地　　址:" + (TextUtils.isEmpty(Address)?"\n":Address + "\n"));
            sb.append("-------------------------------\n");

            TextFormatUtil nameTitle=new TextFormatUtil();
            nameTitle.threeString(nameTitle,"商品/规格","单价*数量","金额");
            sb.append(nameTitle.endLine()+"\n");
            sb.append("-------------------------------\n");
            // Starts at 0, so an empty goods list prints "合计:0.0".
            double allMoney=0;
            for (GoodsListBean entity:GoodsList) {
                TextFormatUtil title=new TextFormatUtil();
                title.addLineElement(entity.getGoodsName().trim(),1.0f);
                sb.append(title.endLine()+"\n");
                // Blank spec or unit become "" here, so each detail row stays on one line; e.g.
                // PriceSale 8.0, QuantitySale 3.0 and no unit give "8.0*3.0".
                String propertyName=TextUtils.isEmpty(entity.getPropertyName())?"":entity.getPropertyName().trim();
                String unitSale=TextUtils.isEmpty(entity.getUnitSale())?"":entity.getUnitSale().trim();
                String numAndPrice=entity.getPriceSale()+"*"+entity.getQuantitySale()+unitSale;
                TextFormatUtil t=new TextFormatUtil();
                // The amount is turned into text with +"", so a TotalSale of 24 prints as "24.0".
                t.threeString(t,propertyName,numAndPrice,entity.getTotalSale()+"");
                sb.append(t.endLine()+"\n");

                // Accumulates through ArithUtils.add; line amounts 24.0 then 8.0 give 32.0,
                // printed as "合计:32.0".
                allMoney= ArithUtils.add(allMoney,entity.getTotalSale());
            }
            sb.append("-------------------------------\n");//31个“-”

            TextFormatUtil formatLast=new TextFormatUtil();
            // The kind count is the list size, so two lines for the same goods count as two.
            formatLast.twoString(formatLast,"商品种类："+GoodsList.size()+"种","合计:"+allMoney);
            sb.append(formatLast.endLine()+"\n");

            sb.append("-------------------------------\n");
            // The footer leaves two empty lines after the remarks label, against five in the batch
            // printout.
            sb.append("备　　注:\n");
            sb.append("\n");
            sb.append("\n");
            return sb.toString();
        }
    }
}
