/*
 * Holds that reply as nested objects: the status block, and Data with the paging arguments and the
 * page's goods rows. Paging reuses RestaurantOrderListBean.DataBean.PageArgsBean, so a change to
 * that class also changes how this reply is read. Each PageDataBean carries only getters and
 * setters plus the public isExpand flag.
 */
package com.misanix.supplysecretary.order.bean;

import java.util.List;

/**
 * Reply of GetGoodsOrders: one page of the new orders summed up per goods item, with the same
 * Status / Data / PageArgs / PageData envelope as the restaurant order list.
 */
public class GoodsOrderListBean {

    private StatusBean Status;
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
     * Only Code and Message, with no success check of its own.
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

    public static class DataBean {
        /**
         * Typed as the restaurant list's PageArgsBean, so both lists share one paging shape.
         */
        private RestaurantOrderListBean.DataBean.PageArgsBean PageArgs;
        private List<PageDataBean> PageData;

        public RestaurantOrderListBean.DataBean.PageArgsBean getPageArgs() {
            return PageArgs;
        }

        public void setPageArgs(RestaurantOrderListBean.DataBean.PageArgsBean PageArgs) {
            this.PageArgs = PageArgs;
        }

        public List<PageDataBean> getPageData() {
            return PageData;
        }

        public void setPageData(List<PageDataBean> PageData) {
            this.PageData = PageData;
        }

        /**
         * One goods item with the quantity ordered of it; isExpand is local row state.
         */
        public static class PageDataBean {
            /**
             * ID is a string, and nothing here parses it.
             */
            private String ID;
            private String Name;
            /**
             * A double, so it can hold fractional amounts such as 1.5.
             */
            private double Quantity;
            private String Unit;
            /**
             * Public and without accessors. It starts false on each new object, so reloading a
             * page resets it for every row.
             */
            public boolean isExpand = false;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public double getQuantity() {
                return Quantity;
            }

            public void setQuantity(double Quantity) {
                this.Quantity = Quantity;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }
        }
    }
}
