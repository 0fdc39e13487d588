/*
 * Presenter contract for three ranking queries, each bounded by a start time and an end time.
 */
package com.misanix.supplysecretary.ranking.presenter;

public interface IRankPresenter {

   void getRankGoods(String stratTime, String endTime);

   void getRankRestaurant(String stratTime, String endTime);

   void getRankDeal(String stratTime, String endTime);

}
