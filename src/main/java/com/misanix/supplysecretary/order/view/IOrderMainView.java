/*
 * Empty base type extended by IOrderView, IOrderListView and the other order screen contracts.
 */
package com.misanix.supplysecretary.order.view;

public interface IOrderMainView {
    //用于公用接口的基本interface
}
