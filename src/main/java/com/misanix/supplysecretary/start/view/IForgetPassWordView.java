/*
 * Callbacks reporting whether setting a new password succeeded, with a message on failure.
 */
package com.misanix.supplysecretary.start.view;

public interface IForgetPassWordView extends IStartView {

    void onSetPassSuccess();

    void onSetPassFail(String msg);
}
