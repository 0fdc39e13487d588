/*
 * Interface with no methods, so implementers have nothing to provide.
 */
package com.misanix.supplysecretary.order.presenter;

public interface IOrderPresenter {
}
