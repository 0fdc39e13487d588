/*
 * Two success and failure callback pairs: one delivers a DuiZhangDetailsBean, and the other
 * reports the confirmation outcome as a message string.
 */
package com.misanix.supplysecretary.finance.view;

import com.misanix.supplysecretary.finance.model.domain.DuiZhangDetailsBean;

public interface IDuiZhangView extends IFinanceView {
    void getDuiZhangDetialSuccess(DuiZhangDetailsBean entity);
    void getDuiZhangDetialFailed(String msg);
    void confirmDuiZhangSuccess(String msg);
    void confirmDuiZhangFailed(String msg);
}
