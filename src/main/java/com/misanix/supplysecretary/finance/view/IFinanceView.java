/*
 * Empty marker interface that the finance view callback interfaces extend as a common type.
 */
package com.misanix.supplysecretary.finance.view;

public interface IFinanceView {
}
