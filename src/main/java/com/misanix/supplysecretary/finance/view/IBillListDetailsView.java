/*
 * Callbacks that deliver either a BillListDetailBean or a failure message string to the
 * implementing view.
 */
package com.misanix.supplysecretary.finance.view;

import com.misanix.supplysecretary.finance.model.domain.BillListDetailBean;

public interface IBillListDetailsView extends IFinanceView {
    void getBillListDetailsSuccess(BillListDetailBean entity);
    void getBillListDetailsFailed(String msg);
}
