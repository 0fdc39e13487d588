/*
 * Callbacks for a send-area request: success delivers a list of SendAddressBean, failure delivers
 * an error message.
 */
package com.misanix.supplysecretary.diliveryman.view;

import com.misanix.supplysecretary.diliveryman.model.domain.SendAddressBean;

import java.util.List;

public interface IGetSendAreaView extends IDiliveryManView {

    public void getSendAreaSuccess(List<SendAddressBean> list);
    public void getSendAreaFailed(String errorMessage);
}
