/*
 * Callbacks for a delete-person request: success returns a StaffInfoBean, failure returns an error
 * message.
 */
package com.misanix.supplysecretary.diliveryman.view;

import com.misanix.supplysecretary.diliveryman.model.domain.StaffInfoBean;

public interface IDeletePersonView extends IDiliveryManView {
    public void deletePersonSuccess(StaffInfoBean bean);
    public void deletePersonFailed(String errorMessage);
}
