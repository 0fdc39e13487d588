/*
 * Empty marker type that the view callback interfaces in this package extend.
 */
package com.misanix.supplysecretary.diliveryman.view;

public interface IDiliveryManView {
}
