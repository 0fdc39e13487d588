/*
 * Fetches three ranking lists from the server and hands each result to the matching view callback.
 * Each public method first checks whether the view given to the constructor implements the
 * sub-interface it needs, and does nothing if it does not, so one presenter class serves whichever
 * ranking screen created it. Every request is built the same way: the cached user id, a port
 * password computed from it, the date range and a type tag are posted through the shared
 * RankModel. The loading dialog opened before each post is closed in the success callback and in
 * most failure callbacks.
 */
package com.misanix.supplysecretary.ranking.presenter;

import com.commonslibrary.commons.net.RequestCallBack;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.Url;
import com.misanix.supplysecretary.ranking.model.RankGoodsBean;
import com.misanix.supplysecretary.ranking.model.RankModel;
import com.misanix.supplysecretary.ranking.model.RankOrderBean;
import com.misanix.supplysecretary.ranking.model.RankProductBean;
import com.misanix.supplysecretary.ranking.view.IRankCustomerView;
import com.misanix.supplysecretary.ranking.view.IRankDishesView;
import com.misanix.supplysecretary.ranking.view.IRankOrderView;
import com.misanix.supplysecretary.ranking.view.IRankView;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import java.util.HashMap;
import java.util.Map;

public class RankPresenterImpl extends BasePresenter implements IRankPresenter {
    /**
     * Held as the base interface; each method narrows it with instanceof before casting.
     */
    private IRankView view;
    private RankModel model;

    public RankPresenterImpl(IRankView view) {
        this.view = view;
        model = new RankModel();
    }

    @Override
    public void getRankGoods(String stratTime, String endTime) {
        // A view that is not an IRankDishesView gets no request and no callback.
        if (view instanceof IRankDishesView) {
            openLoadingDialog(view);
            final IRankDishesView dishesView = (IRankDishesView) this.view;
            Map<String, Object> map = new HashMap<>();
            String useId = LocalCacheUtils.getInstance().getUserId();
            // The port password is computed from the same user id that is sent as TUserID.
            map.put("port_password", generatePortPassword(useId));
            map.put("TUserID", useId);
            // Both dates are forwarded unchanged; no parsing or range check happens here.
            map.put("StartDate", stratTime);
            map.put("EndDate", endTime);
            // The same fields go to a different URL in each method, with "restaurant" or "deal" as
            // the type tag in the other two.
            map.put("type", "goods");
            model.doPost(Url.RankGoods, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    // Closed before parsing, so the dialog goes away even when the body cannot be
                    // used.
                    closeLoadingDialog();
                    RankGoodsBean rankGoodsBean = fromJson(data, RankGoodsBean.class);
                    // When parsing yields null or the bean has no status, neither callback runs,
                    // so the view hears nothing about this request.
                    if (rankGoodsBean != null && rankGoodsBean.getStatus() != null) {
                        if (rankGoodsBean.getStatus().isSuccess()) {
                            dishesView.onGetRankDishesSuccess(rankGoodsBean);
                        } else {
                            // A failure reported by the server passes its status message to the
                            // view.
                            dishesView.onGetRankDishesFailed(rankGoodsBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String msg, Exception e) {
                    // A failure whose message is exactly this network-error text is dropped here:
                    // the dialog stays open and the view gets no callback. Any other message
                    // closes the dialog and is passed on.
                    if(!msg.equals("网络请求失败,请稍后重试!")){
                        closeLoadingDialog();
                        dishesView.onGetRankDishesFailed(msg);
                    }
                }
            });
        }
    }


    @Override
    public void getRankRestaurant(String stratTime, String endTime) {
        // Only an IRankCustomerView triggers the restaurant ranking request.
        if (view instanceof IRankCustomerView) {
            openLoadingDialog(view);
            final IRankCustomerView customerView = (IRankCustomerView) this.view;
            Map<String, Object> map = new HashMap<>();
            String useId = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(useId));
            map.put("TUserID", useId);
            map.put("StartDate", stratTime);
            map.put("EndDate", endTime);
            map.put("type", "restaurant");
            model.doPost(Url.RankRestaurant, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    closeLoadingDialog();
                    // The restaurant ranking is parsed as RankProductBean and checked the same way
                    // as the goods response.
                    RankProductBean rankProductBean = fromJson(data, RankProductBean.class);
                    if (rankProductBean != null && rankProductBean.getStatus() != null) {
                        if (rankProductBean.getStatus().isSuccess()) {
                            customerView.onGetRankCustomerSuccess(rankProductBean);
                        } else {
                            customerView.onGetRankCustomerFailed(rankProductBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String msg, Exception e) {
                    // Same filter as the goods request, but here the view is told before the
                    // dialog closes.
                    if(!msg.equals("网络请求失败,请稍后重试!")){
                        customerView.onGetRankCustomerFailed(msg);
                        closeLoadingDialog();
                    }
                }
            });
        }
    }

    @Override
    public void getRankDeal(String stratTime, String endTime) {
        // Only an IRankOrderView triggers the deal ranking request.
        if (view instanceof IRankOrderView) {
            openLoadingDialog(view);
            final IRankOrderView orderView = (IRankOrderView) this.view;
            Map<String, Object> map = new HashMap<>();
            String useId = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(useId));
            map.put("TUserID", useId);
            map.put("StartDate", stratTime);
            map.put("EndDate", endTime);
            map.put("type", "deal");
            model.doPost(Url.RankDeal, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    closeLoadingDialog();
                    RankOrderBean rankOrderBean = fromJson(data, RankOrderBean.class);
                    // Same null and status checks as the goods request, applied to RankOrderBean.
                    if (rankOrderBean != null && rankOrderBean.getStatus() != null) {
                        if (rankOrderBean.getStatus().isSuccess()) {
                            orderView.onGetRankOrderSuccess(rankOrderBean);
                        } else {
                            orderView.onGetRankOrderFailed(rankOrderBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String msg, Exception e) {
                    if(!msg.equals("网络请求失败,请稍后重试!")){
                        closeLoadingDialog();
                        orderView.onGetRankOrderFailed(msg);
                    }

                }
            });
        }
    }
}
