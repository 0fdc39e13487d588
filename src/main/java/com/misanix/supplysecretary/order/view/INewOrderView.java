/*
 * Empty base type that the newer order callback contracts extend; it declares nothing.
 */
package com.misanix.supplysecretary.order.view;

public interface INewOrderView {
    //用于公用接口的基本interface
}
