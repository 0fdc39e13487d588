/*
 * Callbacks for an update-person request: success returns a StaffInfoBean, failure returns an
 * error message.
 */
package com.misanix.supplysecretary.diliveryman.view;

import com.misanix.supplysecretary.diliveryman.model.domain.StaffInfoBean;

public interface IUpdatePersonView extends IDiliveryManView {
    public void updatePersonSuccess(StaffInfoBean bean);
    public void updatePersonFailed(String errorMessage);
}
