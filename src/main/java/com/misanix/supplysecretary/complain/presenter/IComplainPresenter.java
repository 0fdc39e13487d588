/*
 * Presenter calls for the complaint screens: fetch one page of appeals, or one appeal's detail.
 */
package com.misanix.supplysecretary.complain.presenter;

import com.commonslibrary.commons.net.RequestCallBack;

public interface IComplainPresenter {

    void doGetComplainList(String appeal_Type, int page);

    void doGetComplainDetail(String appealId, RequestCallBack<String> callBack);
}
