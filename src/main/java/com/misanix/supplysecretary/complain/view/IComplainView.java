/*
 * Callbacks for a complaint list screen: the loaded ComplainBean.BackinfoBean entries on success,
 * or an error message on failure.
 */
package com.misanix.supplysecretary.complain.view;

import com.misanix.supplysecretary.complain.model.ComplainBean;

import java.util.List;

public interface IComplainView {

    void onGetComplainListSuccess(List<ComplainBean.BackinfoBean> mList);

    void onnGetComplainListFailed(String errMessage);
}
