/*
 * Callbacks for two settings requests, receive-message and check-pay-password; successes get the
 * result object, failures a message.
 */
package com.misanix.supplysecretary.user.view;

import com.misanix.supplysecretary.base.NetResultObjBean;

public interface ISettingView extends ISetView {
    void onSetReceiveMessageSuccess(NetResultObjBean resultObjBean);

    void onSetReceiveMessageFailed(String message);

    void onSetCheckPayPassWordSuccess(NetResultObjBean resultObjBean);

    void onSetCheckPayPassWordFailed(String message);
}
