/*
 * Callbacks delivering a list of AccountShopCheckBean items on success, or a failure message
 * string otherwise.
 */
package com.misanix.supplysecretary.finance.view;

import com.misanix.supplysecretary.finance.model.domain.AccountShopCheckBean;

import java.util.List;

public interface IShopAccountView extends IFinanceView {
    void getShopAccountListSuccess(List<AccountShopCheckBean> entity);
    void getShopAccountListFailed(String msg);
}
