/*
 * Fetches statistics from the server and hands the results to whichever view interface the single
 * stored view implements. The get methods ask for the latest order, purchase or revenue figures by
 * sending latest=true. The doQuery methods send a start and end date through doQueryStatistic,
 * which picks the result type by comparing the URL. doQueryGoodsStatistic posts a paged goods
 * query with its own parameter names. Each method checks the view with instanceof first, so a view
 * of the wrong kind makes the call do nothing; every request goes through model.doPost and returns
 * through a RequestCallBack that parses JSON and calls the view.
 */
package com.misanix.supplysecretary.statistics.presenter;

import android.support.annotation.NonNull;

import com.commonslibrary.commons.net.RequestCallBack;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.base.Url;
import com.misanix.supplysecretary.statistics.model.StatisticsModel;
import com.misanix.supplysecretary.statistics.model.domain.GoodsStatisticBean;
import com.misanix.supplysecretary.statistics.model.domain.OrderStatisticsDomain;
import com.misanix.supplysecretary.statistics.model.domain.PurchaseStatisticsDomain;
import com.misanix.supplysecretary.statistics.model.domain.RevenuesStatisticsDomain;
import com.misanix.supplysecretary.statistics.model.domain.SearchOrderStatisticsBean;
import com.misanix.supplysecretary.statistics.model.domain.SearchPurchaseStatisticsBean;
import com.misanix.supplysecretary.statistics.model.domain.SearchRevenuesStatisticsBean;
import com.misanix.supplysecretary.statistics.view.IGoodsStatisticsView;
import com.misanix.supplysecretary.statistics.view.IStatisticsDataView;
import com.misanix.supplysecretary.statistics.view.IStatisticsQueryView;
import com.misanix.supplysecretary.statistics.view.IStatisticsView;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import java.util.Map;

/**
 * 统计数据Presenter
 */

public class StatisticPresenterImpl extends BasePresenter implements IStatisticPresenter {

    /**
     * Set once by the constructor. Its runtime interfaces decide which request methods have any
     * effect: a view implementing only IStatisticsQueryView makes getOrderStatistic a no-op.
     */
    private IStatisticsView view;
    /**
     * Sends every request, and all responses come back through the RequestCallBack passed to
     * doPost.
     */
    private StatisticsModel model = new StatisticsModel();

    public StatisticPresenterImpl(IStatisticsView view) {
        this.view = view;
    }

    @Override
    public void doQueryOrderStatistic(String startDate, String endDate) {
        // Delegates with the order search URL, which later selects the SearchOrderStatisticsBean
        // branch in doQueryStatistic.
        doQueryStatistic(startDate, endDate, Url.SearchOrderStatistics);
    }

    @Override
    public void doQueryPurchaseStatistic(String startDate, String endDate) {
        doQueryStatistic(startDate, endDate, Url.SearchPurchaseStatistics);
    }

    @Override
    public void doQueryRevenuesStatistic(String startDate, String endDate) {
        doQueryStatistic(startDate, endDate, Url.SearchRevenuesStatistics);
    }

    @Override
    public void getOrderStatistic() {
        // Only a view implementing IStatisticsDataView gets order figures; for any other view no
        // request is sent.
        if (view instanceof IStatisticsDataView) {
            final IStatisticsDataView newStatisticsView = (IStatisticsDataView) view;
            String userId = LocalCacheUtils.getInstance().getUserId();
            Map<String, Object> parameters = getNullParameters();
            // Sends the user id with its generated port password, plus latest=true instead of the
            // date range that doQueryStatistic uses.
            parameters.put("port_password", generatePortPassword(userId));
            parameters.put("TUserID", userId);
            parameters.put("latest", true);
            model.doPost(Url.DealStatistics, parameters, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String object) {
                    // The reply is parsed twice: first into the common envelope, then its backinfo
                    // is turned back into a string and parsed into OrderStatisticsDomain. If the
                    // envelope parses to null, the view hears nothing.
                    NetResultObjBean netResultObjBean = fromJson(object, NetResultObjBean.class);
                    if (netResultObjBean != null) {
                        // A missing status, or any code other than 200, is reported with a fixed
                        // retry message rather than the server's own text.
                        if (netResultObjBean.getStatus() != null && netResultObjBean.getStatus().getCode() == 200) {
                            OrderStatisticsDomain orderStatisticsDomain = fromJson(netResultObjBean.getBackinfo().toString(), OrderStatisticsDomain.class);
                            newStatisticsView.onGetOrderStatisticSuccess(orderStatisticsDomain);
                        } else {
                            newStatisticsView.onGetOrderStatisticFailed("请求失败，请重试");
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    // The generic network-failure message is dropped without notifying the view,
                    // and every other failure text is passed on unchanged.
                    if (!s.equals("网络请求失败,请稍后重试!")) {
                        newStatisticsView.onGetOrderStatisticFailed(s);
                    }
                }
            });
        }

    }

    @Override
    public void getPurchaseStatistic() {
        // Same flow as getOrderStatistic, but against Url.PurchaseStatistics, delivering a
        // PurchaseStatisticsDomain.
        if (view instanceof IStatisticsDataView) {
            final IStatisticsDataView newStatisticsView = (IStatisticsDataView) view;
            String userId = LocalCacheUtils.getInstance().getUserId();
            Map<String, Object> parameters = getNullParameters();
            parameters.put("port_password", generatePortPassword(userId));
            parameters.put("TUserID", userId);
            parameters.put("latest", true);
            model.doPost(Url.PurchaseStatistics, parameters, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String object) {
                    NetResultObjBean netResultObjBean = fromJson(object, NetResultObjBean.class);
                    if (netResultObjBean != null) {
                        if (netResultObjBean.getStatus() != null && netResultObjBean.getStatus().getCode() == 200) {
                            PurchaseStatisticsDomain purchaseStatisticsDomain = fromJson(netResultObjBean.getBackinfo().toString(), PurchaseStatisticsDomain.class);
                            newStatisticsView.onGetPurchaseStatisticSuccess(purchaseStatisticsDomain);
                        } else {
                            newStatisticsView.onGetPurchaseStatisticFailed("请求失败，请重试");
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    if (!s.equals("网络请求失败,请稍后重试!")) {
                        newStatisticsView.onGetPurchaseStatisticFailed(s);
                    }
                }
            });
        }
    }

    @Override
    public void getRevenuesStatistic() {
        // Same flow again, against Url.RevenuesStatistics, with results and failures going to the
        // onGetRevenuesStatistic callbacks.
        if (view instanceof IStatisticsDataView) {
            final IStatisticsDataView newStatisticsView = (IStatisticsDataView) view;
            String userId = LocalCacheUtils.getInstance().getUserId();
            Map<String, Object> parameters = getNullParameters();
            parameters.put("port_password", generatePortPassword(userId));
            parameters.put("TUserID", userId);
            parameters.put("latest", true);
            model.doPost(Url.RevenuesStatistics, parameters, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String object) {
                    NetResultObjBean netResultObjBean = fromJson(object, NetResultObjBean.class);
                    if (netResultObjBean != null) {
                        if (netResultObjBean.getStatus() != null && netResultObjBean.getStatus().getCode() == 200) {
                            RevenuesStatisticsDomain revenuesStatisticsDomain = fromJson(netResultObjBean.getBackinfo().toString(), RevenuesStatisticsDomain.class);
                            newStatisticsView.onGetRevenuesStatisticSuccess(revenuesStatisticsDomain);
                        } else {
                            newStatisticsView.onGetRevenuesStatisticFailed("请求失败，请重试");
                        }
                    }

                }

                @Override
                public void onFailure(String s, Exception e) {
                    if (!s.equals("网络请求失败,请稍后重试!")) {
                        newStatisticsView.onGetRevenuesStatisticFailed(s);
                    }
                }
            });
        }
    }

    /**
     * Builds the date-range request body shared by the three doQuery methods; the dates are passed
     * through as given, without checks or formatting.
     */
    @NonNull
    private Map<String, Object> getDefaultParameters(String startDate, String endDate) {
        String userId = LocalCacheUtils.getInstance().getUserId();
        Map<String, Object> parameters = getNullParameters();
        parameters.put("port_password", generatePortPassword(userId));
        parameters.put("TUserID", userId);
        parameters.put("StartDate", startDate);
        parameters.put("EndDate", endDate);
        return parameters;
    }

    /**
     * 查询订单、采购和营收统计
     */
    public void doQueryStatistic(String startDate, String endDate, final String url) {
        // Does nothing unless the view implements IStatisticsQueryView.
        if (view instanceof IStatisticsQueryView) {
            Map<String, Object> parameters = getDefaultParameters(startDate, endDate);
            final IStatisticsQueryView statisticsView = (IStatisticsQueryView) view;
            model.doPost(url, parameters, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String object) {
                    NetResultObjBean netResultObjBean = fromJson(object, NetResultObjBean.class);
                    if (netResultObjBean != null) {
                        if (netResultObjBean.getStatus() != null && netResultObjBean.getStatus().getCode() == 200) {
                            // Kept as the failure text for the case where the status is 200 but
                            // the inner payload parses to null.
                            String message = netResultObjBean.getStatus().getMessage();
                            // The URL chooses both the bean type and the onQuerySuccess overload.
                            // doQueryPurchaseStatistic passes Url.SearchPurchaseStatistics, so
                            // backinfo becomes a SearchPurchaseStatisticsBean and the purchase
                            // overload runs. A URL matching none of the three branches yields no
                            // callback at all.
                            if (url.equals(Url.SearchPurchaseStatistics)) {
                                SearchPurchaseStatisticsBean searchStatisticsBean = fromJson(netResultObjBean.getBackinfo().toString(), SearchPurchaseStatisticsBean.class);
                                if (searchStatisticsBean != null) {
                                    statisticsView.onQuerySuccess(searchStatisticsBean);
                                } else {
                                    statisticsView.onQueryFailed(message);
                                }
                            } else if (url.equals(Url.SearchOrderStatistics)) {
                                SearchOrderStatisticsBean searchStatisticsOrderBean = fromJson(netResultObjBean.getBackinfo().toString(), SearchOrderStatisticsBean.class);
                                if (searchStatisticsOrderBean != null) {
                                    statisticsView.onQuerySuccess(searchStatisticsOrderBean);
                                } else {
                                    statisticsView.onQueryFailed(message);
                                }
                            } else if (url.equals(Url.SearchRevenuesStatistics)) {
                                SearchRevenuesStatisticsBean searchRevenuesStatisticsBean = fromJson(netResultObjBean.getBackinfo().toString(), SearchRevenuesStatisticsBean.class);
                                if (searchRevenuesStatisticsBean != null) {
                                    statisticsView.onQuerySuccess(searchRevenuesStatisticsBean);
                                } else {
                                    statisticsView.onQueryFailed(message);
                                }
                            }

                        } else {
                            statisticsView.onQueryFailed("请求失败，请重试");
                        }
                    }

                }

                @Override
                public void onFailure(String s, Exception e) {
                    if (!s.equals("网络请求失败,请稍后重试!")) {
                        statisticsView.onQueryFailed(s);
                    }
                }
            });
        }


    }

    /**
     * Posts a paged goods-sales query and runs only for an IGoodsStatisticsView. It is not part of
     * IStatisticPresenter, so callers need the concrete class.
     */
    public void doQueryGoodsStatistic(String startDate, String endDate, int pageIndex, int pageSize) {
        if (view instanceof IGoodsStatisticsView) {
            String portName = "Supplier/GoodsSaleStatistics.ashx";
            // The endpoint comes from a port name passed through generateCompatibleUrl, not from a
            // Url constant.
            String apiUrl = generateCompatibleUrl(portName);
            String userId = LocalCacheUtils.getInstance().getUserId();
            Map<String, Object> parameters = getNullParameters();
            // This endpoint expects different keys from the others: SecurityKey and UserID instead
            // of port_password and TUserID, DateStart and DateEnd for the range, and PageIndex and
            // PageSize passed through as given.
            parameters.put("SecurityKey", generatePortPassword(userId));
            parameters.put("UserID", userId);
            parameters.put("PageIndex", pageIndex);
            parameters.put("PageSize", pageSize);
            parameters.put("DateStart", startDate);
            parameters.put("DateEnd", endDate);
            final IGoodsStatisticsView statisticsView = (IGoodsStatisticsView) view;
            model.doPost(apiUrl, parameters, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String object) {
                    // The loading dialog is closed first in both callbacks, so it is dismissed
                    // even when the reply parses to null and the view is not notified.
                    StatisticPresenterImpl.this.closeLoadingDialog();
                    // This reply has no NetResultObjBean envelope: the whole body parses into
                    // GoodsStatisticBean, and success is read from its status flag rather than
                    // from a code of 200.
                    GoodsStatisticBean goodsStatisticBean = fromJson(object, GoodsStatisticBean.class);
                    if (goodsStatisticBean != null) {
                        if (goodsStatisticBean.getStatus().isSuccess()) {
                            // Only the table rows of the page data reach the view.
                            statisticsView.onSuccess(goodsStatisticBean.getData().getPageData().getTable());
                        } else {
                            // Here the server's own message is shown, unlike the fixed retry text
                            // used by the other requests.
                            statisticsView.onFailed(goodsStatisticBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    StatisticPresenterImpl.this.closeLoadingDialog();
                    // As in the other requests, the generic network-failure message is not
                    // forwarded.
                    if (!s.equals("网络请求失败,请稍后重试!")) {
                        statisticsView.onFailed(s);
                    }
                }
            });

        }
    }

}
