/*
 * Callbacks for a person-list request: success delivers the list of StaffInfoBean rows, failure
 * delivers an error message.
 */
package com.misanix.supplysecretary.diliveryman.view;

import com.misanix.supplysecretary.diliveryman.model.domain.StaffInfoBean;

import java.util.List;

public interface IPersonListView extends IDiliveryManView {
    public void getPersonListSuccess(List<StaffInfoBean> personListBeans);
    public void getPersonListFailed(String errorMessage);
}
