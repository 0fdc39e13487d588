/*
 * Empty marker type that lets StockPresenterImpl accept either stock view.
 */
package com.misanix.supplysecretary.stock.view;

public interface IView {
}
