/*
 * Read-only holder for the goods sales summary. Status says whether the call worked, and the rows
 * are reached through Data, then PageData, then Table. Each step of that path can be null, since
 * nothing in this class builds defaults, so callers must check every level.
 */
package com.misanix.supplysecretary.statistics.model.domain;

import java.util.List;

/**
 * Goods sales summary of a date range (compatible API GoodsSaleStatistics.ashx): one row per goods
 * item and attribute, with amounts and quantities of finished, unfinished and unchecked orders.
 */
public class GoodsStatisticBean {

    private StatusBean Status;
    private DataBean Data;

    public StatusBean getStatus() {
        return Status;
    }

    public DataBean getData() {
        return Data;
    }

    public static class StatusBean {
        private int Code;
        private String Message;

        /**
         * Success means Code equals 200 exactly; any other value, including 0 when Code was never
         * filled, reads as failure.
         */
        public boolean isSuccess() {
            return Code == 200;
        }

        /**
         * The message is returned as received and is the only detail given when isSuccess is
         * false.
         */
        public String getMessage() {
            return Message;
        }
    }

    public static class DataBean {
        private PageDataBean PageData;

        public PageDataBean getPageData() {
            return PageData;
        }

        public static class PageDataBean {
            private List<TableBean> Table;

            /**
             * Returns null if the page carries no Table; an empty result and a missing one are not
             * told apart here.
             */
            public List<TableBean> getTable() {
                return Table;
            }

            public static class TableBean {
                private String GoodsName;
                /**
                 * The field keeps the spelling PropertyCaptiON; if the reply reader maps keys by
                 * field name, renaming it would stop this field from being filled.
                 */
                private String PropertyCaptiON;
                /**
                 * Amounts and quantities come as doubles, one per order state plus a total each;
                 * nothing here checks that a total equals the sum of its three parts.
                 */
                private double FulfillPrice;
                private double NotVerifiedPrice;
                private double UndonePrice;
                private double TotalPrice;
                private double FulfillQuantity;
                private double NotVerifiedQuantity;
                private double UndoneQuantity;
                private double TotalQuantity;

                public String getGoodsName() {
                    return GoodsName;
                }

                public String getPropertyCaptiON() {
                    return PropertyCaptiON;
                }

                public double getFulfillPrice() {
                    return FulfillPrice;
                }

                public double getNotVerifiedPrice() {
                    return NotVerifiedPrice;
                }

                public double getUndonePrice() {
                    return UndonePrice;
                }

                public double getTotalPrice() {
                    return TotalPrice;
                }

                public double getFulfillQuantity() {
                    return FulfillQuantity;
                }

                public double getNotVerifiedQuantity() {
                    return NotVerifiedQuantity;
                }

                public double getUndoneQuantity() {
                    return UndoneQuantity;
                }

                public double getTotalQuantity() {
                    return TotalQuantity;
                }
            }
        }
    }
}
