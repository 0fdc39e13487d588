/*
 * Empty marker type that the view callback interfaces in this package extend.
 */
package com.misanix.supplysecretary.start.view;

public interface IStartView {
}
