/*
 * Delivers a TransferListBean on success; failures go through onGetAccountListFailed, a name other
 * views also declare.
 */
package com.misanix.supplysecretary.finance.view;

import com.misanix.supplysecretary.finance.model.domain.TransferListBean;

public interface ITransferListView extends IFinanceView {
    void onGetTransferListCSuccess(TransferListBean entity);

    void onGetAccountListFailed(String msg);
}
