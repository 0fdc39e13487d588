/*
 * Maps the reply listing the per-restaurant orders of one goods item onto nested objects. Status
 * holds a code and a message. Data holds the restaurant list plus the restaurant count and the
 * total money. Nothing is computed here, so ResCount and TotalMoney are the reply's own figures
 * and are never checked against RestaurantList.
 */
package com.misanix.supplysecretary.order.bean;

import java.util.List;

/**
 * Reply of GetGoodsOrderDetail: the restaurants that ordered one goods item.
 */
public class GoodsOrderDetailBean {

    /**
     * Both stay null if the reply lacks them.
     */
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
     * Unlike base.StatusEntity this block has no isSuccess, and the code is read only through
     * getCode.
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
         * Stays null unless set. Nothing here ties its size to ResCount.
         */
        private List<RestaurantListBean> RestaurantList;
        private int ResCount;          //餐馆数量
        private double TotalMoney;     //合计

        public List<RestaurantListBean> getRestaurantList() {
            return RestaurantList;
        }

        public void setRestaurantList(List<RestaurantListBean> RestaurantList) {
            this.RestaurantList = RestaurantList;
        }

        public int getResCount() {
            return ResCount;
        }

        public void setResCount(int ResCount) {
            this.ResCount = ResCount;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        /**
         * One restaurant: its name, the price and quantity it ordered, and the money.
         */
        public static class RestaurantListBean {
            private String Name;
            /**
             * Price, Quantity and Moneys are doubles, so a quantity can be fractional, for example
             * 2.5 in the given Unit.
             */
            private double Price;
            private double Quantity;
            /**
             * Unit is a free string that goes with Quantity.
             */
            private String Unit;
            /**
             * Moneys is carried as sent and is not recomputed from Price times Quantity.
             */
            private double Moneys;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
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

            public double getMoneys() {
                return Moneys;
            }

            public void setMoneys(double Moneys) {
                this.Moneys = Moneys;
            }
        }
    }
}
