/*
 * View callbacks for the goods ranking: a parsed result on success, a message on failure.
 */
package com.misanix.supplysecretary.ranking.view;

import com.misanix.supplysecretary.ranking.model.RankGoodsBean;

public interface IRankDishesView extends IRankView {
    void onGetRankDishesSuccess(RankGoodsBean rankGoodsBean);
    void onGetRankDishesFailed(String errorMsg);
}
