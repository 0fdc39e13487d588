/*
 * Order action contract where each step reports on its own: the person lookup toggles loading and
 * returns a string; cancel and showgetFaHuo each report start, success string or failure;
 * showqueRenShouKuan reports success or failure.
 */
package com.misanix.supplysecretary.order.view;

public interface IOrderServiceView extends IOrderMainView {
    void showGetPersonSuccess(String result);

    void showGetPersonLoading();

    void showGetPersoncloseLoading();

    void showcancelOrderStart();

    void showcancelOrderSuccess(String result);

    void showcancelOrderFailure();

    void showgetFaHuoStart();

    void showgetFaHuoSuccess(String result);

    void showgetFaHuoFailure();

    void showqueRenShouKuanSuccess(String result);

    void showqueRenShouKuanFailure();
}
