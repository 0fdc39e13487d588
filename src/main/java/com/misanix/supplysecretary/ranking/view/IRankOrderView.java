/*
 * View callbacks for the deal ranking: a parsed result on success, a message on failure.
 */
package com.misanix.supplysecretary.ranking.view;

import com.misanix.supplysecretary.ranking.model.RankOrderBean;

public interface IRankOrderView extends IRankView{
    void onGetRankOrderSuccess(RankOrderBean rankOrderBean);
    void onGetRankOrderFailed(String errorMsg);
}
