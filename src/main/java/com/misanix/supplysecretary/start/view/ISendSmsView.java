/*
 * Callbacks for sending an SMS code and for checking a code, each with success and failure
 * variants.
 */
package com.misanix.supplysecretary.start.view;

public interface ISendSmsView extends IStartView {


    void onSendSmsSuccess();

    void onSendCodeFail(String msg);


    void onCheckCodeSuccess();

    void onCheckCodeFail(String msg);
}
