/*
 * Delivers a TransferingListBean on success; failures go through onGetAccountListFailed, a name
 * other views also declare.
 */
package com.misanix.supplysecretary.finance.view;

import com.misanix.supplysecretary.finance.model.domain.TransferingListBean;

public interface ITransferingListView extends IFinanceView {
    void onGetTransteringListCSuccess(TransferingListBean entity);

    void onGetAccountListFailed(String msg);
}
