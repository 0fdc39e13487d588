/*
 * Holds a status block and a list of orders, each with contact fields and goods lines, and renders
 * every order into one text block. toString walks Data in list order. For each order it writes
 * restaurant, phone and address lines, a column header, a name line plus a spec/price/amount row
 * per goods line, a kind-count and total row, and a remarks footer, with 31-dash rules between
 * sections. Each row comes from a fresh TextFormatUtil whose endLine output is appended with a
 * newline. The status getter creates a StatusBean on first call, so reading the status through it
 * never yields null.
 */
package com.misanix.supplysecretary.order.bean;

import android.text.TextUtils;
import android.widget.TextView;

import com.commonslibrary.commons.utils.ArithUtils;
import com.misanix.supplysecretary.util.TextFormatUtil;

import java.util.List;

/**
 * Top-level container for a batch of orders; a null or empty Data makes toString return an empty
 * string.
 */
public class PrintOrdersBean {

    /**
     * Stays null until setStatus is called or getStatus is first called.
     */
    private StatusBean Status;
    private List<DataBean> Data;

    /**
     * Creates an empty StatusBean (Code 0, Message null) when none is set and keeps it in the
     * field, so later calls return the same object and getStatus().getCode() works even when no
     * status was supplied.
     */
    public StatusBean getStatus() {
        if (Status == null) {
            Status = new StatusBean();
        }
        return Status;
    }

    public void setStatus(StatusBean Status) {
        this.Status = Status;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Builds the whole printout in one pass over Data, one block per order. GoodsName of every
     * goods line must be non-null, since it is trimmed without a check.
     */
    public String toString(float maxLength, float numLength, TextView tvTextOk) {
        StringBuffer sb = new StringBuffer();
        // A null or empty list returns at once, so not even separators or footers are emitted.
        if (Data == null || Data.size() == 0) {
            return "";
        }
        for (int i = 0; i < Data.size(); i++) {
            DataBean dataBean = Data.get(i);

            // TextUtils.isEmpty treats null and "" alike; either way the label line still ends
            // with one newline, e.g. a null phone gives "联系电话:\n".
            sb.append("餐　　馆:" + (TextUtils.isEmpty(dataBean.RestaurantName) ? "\n" : dataBean.RestaurantName + "\n"));
            sb.append("联系电话:" + (TextUtils.isEmpty(dataBean.RestaurantPhone) ? "\n" : dataBean.RestaurantPhone + "\n"));
            sb.append("地　　址:" + (TextUtils.isEmpty(dataBean.Address)?"\n":dataBean.Address + "\n"));
            sb.append("-------------------------------\n");

            // The three column titles go through the same threeString call used later for each
            // item row.
            TextFormatUtil nameTitle=new TextFormatUtil();
            nameTitle.threeString(nameTitle,"商品/规格","单价*数量","金额");
            sb.append(nameTitle.endLine()+"\n");
            sb.append("-------------------------------\n");
            List<DataBean.GoodsListBean> goodsList = dataBean.getGoodsList();
            // The goods rows and the total row are written only for a non-empty list; with null or
            // empty goods, the rule under the header is followed directly by the closing rule, so
            // two dash lines appear back to back.
            if(goodsList!=null&&goodsList.size()>0){
                // Reset for each order, so the printed total covers one order, not the whole
                // batch.
                double allMoney=0;
                for (DataBean.GoodsListBean entity:goodsList) {
                    TextFormatUtil title=new TextFormatUtil();
                    // The goods name gets a line of its own as a single element, above its detail
                    // row.
                    title.addLineElement(entity.getGoodsName().trim(),1.0f);
                    sb.append(title.endLine()+"\n");
                    // A blank spec or unit becomes "\n" here, not "", so a blank value adds an
                    // extra line break inside the row text, as in the detail bean.
                    String propertyName=TextUtils.isEmpty(entity.getPropertyName())?"\n":entity.getPropertyName().trim();
                    String unitSale=TextUtils.isEmpty(entity.getUnitSale())?"\n":entity.getUnitSale().trim();
                    // Example: PriceSale 12.5, QuantitySale 2.0 and UnitSale "kg" give
                    // "12.5*2.0kg"; doubles print with a decimal point, so a quantity of 3 shows
                    // as "3.0".
                    String numAndPrice=entity.getPriceSale()+"*"+entity.getQuantitySale()+unitSale;
                    TextFormatUtil t=new TextFormatUtil();
                    // The amount column is TotalSale as supplied, not recomputed from price times
                    // quantity.
                    t.threeString(t,propertyName,numAndPrice,entity.getTotalSale()+"");
                    sb.append(t.endLine()+"\n");

                    // Sums each line's TotalSale through ArithUtils.add; lines of 25.0 and 7.5
                    // give allMoney 32.5, printed as "合计:32.5".
                    allMoney= ArithUtils.add(allMoney,entity.getTotalSale());
                }
                sb.append("-------------------------------\n");//31个“-”
                TextFormatUtil formatLast=new TextFormatUtil();
                // The kind count is goodsList.size(), which counts lines, so two lines for the
                // same goods count as two kinds.
                formatLast.twoString(formatLast,"商品种类："+goodsList.size()+"种","合计:"+allMoney);
                sb.append(formatLast.endLine()+"\n");
            }

            // The closing rule and the remarks label are written for every order, followed by five
            // empty lines that leave blank space under the label.
            sb.append("-------------------------------\n");
            sb.append("备　　注:\n");
            sb.append("\n");
            sb.append("\n");
            sb.append("\n");
            sb.append("\n");
            sb.append("\n");
        }

        return sb.toString();
    }


    /**
     * Code and message pair; nothing in this file interprets Code.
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
     * One order in the batch. toString reads only RestaurantName, RestaurantPhone, Address and
     * GoodsList; the remaining fields are stored and returned unchanged.
     */
    public static class DataBean {
        private String ReceivingPhone;
        private String DealStatusName;
        private String Address;
        private double OrdersMoney;
        private String InvoiceType;
        private String SendTime;
        private String InvoiceGoodsKind;
        /**
         * May be null; toString then skips the item and total rows for this order.
         */
        private List<GoodsListBean> GoodsList;
        private String DealSN;
        private String InvoiceHead;
        private int GoodsCount;
        private String MemoSale;
        private int DealStatus;
        private String OperateTime;
        private String RestaurantName;
        private String ReceivingName;
        private String RestaurantPhone;   //联系电话
        private String RestaurantLevel;   //供应商等级
        public String getRestaurantPhone() {
            return RestaurantPhone;
        }

        public void setRestaurantPhone(String restaurantPhone) {
            RestaurantPhone = restaurantPhone;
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

        public int getDealStatus() {
            return DealStatus;
        }

        public void setDealStatus(int dealStatus) {
            DealStatus = dealStatus;
        }

        public String getRestaurantName() {
            return RestaurantName;
        }

        public void setRestaurantName(String RestaurantName) {
            this.RestaurantName = RestaurantName;
        }

        public int getGoodsCount() {
            return GoodsCount;
        }

        public void setGoodsCount(int GoodsCount) {
            this.GoodsCount = GoodsCount;
        }

        public double getOrdersMoney() {
            return OrdersMoney;
        }

        public void setOrdersMoney(double OrdersMoney) {
            this.OrdersMoney = OrdersMoney;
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


        public List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<GoodsListBean> GoodsList) {
            this.GoodsList = GoodsList;
        }

        /**
         * One goods line. TotalSale serves as the line amount and feeds the order total,
         * independent of PriceSale and QuantitySale.
         */
        public static class GoodsListBean {
            private double TotalSale;
            private double PriceSale;
            private String PropertyName;
            private String GoodsName;
            private double QuantitySale;
            private String UnitSale;


            public double getPriceSale() {
                return PriceSale;
            }

            public void setPriceSale(double priceSale) {
                PriceSale = priceSale;
            }

            public double getTotalSale() {
                return TotalSale;
            }

            public void setTotalSale(double totalSale) {
                TotalSale = totalSale;
            }

            public String getPropertyName() {
                return PropertyName;
            }

            public void setPropertyName(String propertyName) {
                PropertyName = propertyName;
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
        }
    }
}
