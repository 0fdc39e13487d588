/*
 * View callbacks for the restaurant ranking: a parsed result on success, a message on failure.
 */
package com.misanix.supplysecretary.ranking.view;

import com.misanix.supplysecretary.ranking.model.RankProductBean;

public interface IRankCustomerView extends IRankView{
    void onGetRankCustomerSuccess(RankProductBean rankProductBean);
    void onGetRankCustomerFailed(String errorMsg);
}
