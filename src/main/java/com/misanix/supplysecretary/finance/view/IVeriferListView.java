/*
 * Delivers a VeriferListBean on success; failures go through onGetAccountListFailed, a name other
 * views also declare.
 */
package com.misanix.supplysecretary.finance.view;

import com.misanix.supplysecretary.finance.model.domain.VeriferListBean;

public interface IVeriferListView extends IFinanceView {
    void onGetVeriferListBSuccess(VeriferListBean entity);

    void onGetAccountListFailed(String msg);
}
