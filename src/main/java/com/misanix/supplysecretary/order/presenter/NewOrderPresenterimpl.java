/*
 * Turns order actions from one view into POST requests and reports each outcome through the
 * callback interface for that action. Each interface method first checks whether the stored view
 * implements the matching callback interface, and does nothing if it does not. Several then
 * delegate to a public overload that takes the view explicitly. Every request reads the cached
 * user ID, derives a SecurityKey from it with generatePortPassword, and adds endpoint fields to a
 * map from getNullParameters. It then posts the map through the shared OrderModel and parses the
 * reply with fromJson, where status code 200 means success.
 */
package com.misanix.supplysecretary.order.presenter;

import android.text.TextUtils;

import com.commonslibrary.commons.net.RequestCallBack;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.order.bean.EditGoodsOrderBean;
import com.misanix.supplysecretary.order.bean.GoodsOrderDetailBean;
import com.misanix.supplysecretary.order.bean.GoodsOrderListBean;
import com.misanix.supplysecretary.order.bean.NoDataBean;
import com.misanix.supplysecretary.order.bean.OrderCount;
import com.misanix.supplysecretary.order.bean.PrintGoodsBean;
import com.misanix.supplysecretary.order.bean.PrintOrdersBean;
import com.misanix.supplysecretary.order.bean.RestaurantOrderDetailBean;
import com.misanix.supplysecretary.order.bean.RestaurantOrderListBean;
import com.misanix.supplysecretary.order.bean.ShipperBean;
import com.misanix.supplysecretary.order.model.OrderModel;
import com.misanix.supplysecretary.order.view.IConfirmOrderdsView;
import com.misanix.supplysecretary.order.view.IConfirmReceoitsView;
import com.misanix.supplysecretary.order.view.IEditOrderGoodsQuantityView;
import com.misanix.supplysecretary.order.view.IGetGoodsOrderdsDetailView;
import com.misanix.supplysecretary.order.view.IGetGoodsOrderdsView;
import com.misanix.supplysecretary.order.view.IGetOrderdCountView;
import com.misanix.supplysecretary.order.view.INewOrderView;
import com.misanix.supplysecretary.order.view.IPrintGoodsView;
import com.misanix.supplysecretary.order.view.IPrintOrdersView;
import com.misanix.supplysecretary.order.view.IRestaurantOrderdsDetailView;
import com.misanix.supplysecretary.order.view.IRestaurantOrderdsView;
import com.misanix.supplysecretary.order.view.IShipperSelectView;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import java.util.Map;

/**
 * The overloads that take a view parameter skip the instanceof check, so a caller can route
 * results to a view other than the one given to the constructor.
 */
public class NewOrderPresenterimpl extends BasePresenter implements INewOrderPresenter {

    /**
     * A single view serves every action; which actions work depends on which callback interfaces
     * this object implements. Nothing here clears the reference, so the presenter holds onto the
     * view for as long as it lives.
     */
    private INewOrderView orderView;
    /**
     * One model instance carries every request this presenter sends.
     */
    private OrderModel mOrderModel;

    public NewOrderPresenterimpl(INewOrderView orderView) {
        this.orderView = orderView;
        mOrderModel = new OrderModel();
    }


    /**
     * 确认订单接口
     *
     * @param orderIds
     * @param shipperId
     */
    @Override
    public void doConfirmOrders(String orderIds, String shipperId) {
        // If the view is not an IShipperSelectView, no request is sent and no callback fires, so
        // the caller gets no signal at all.
        if (orderView instanceof IShipperSelectView) {
            IShipperSelectView confirmOrderdsView = (IShipperSelectView) orderView;
            doConfirmOrders(orderIds, shipperId, confirmOrderdsView);
        }
    }

    /**
     * 商品订单列表查询
     *
     * @param status
     * @param requester
     * @param pageIndex
     * @param isIsAscending
     */
    @Override
    public void doGetGoodsOrders(int status, int pageIndex, String requester, boolean isIsAscending) {
        // This request is only sent when the view can receive the goods-order callbacks; otherwise
        // the call is a no-op.
        if (orderView instanceof IGetGoodsOrderdsView) {
            final IGetGoodsOrderdsView confirmOrderdsView = (IGetGoodsOrderdsView) orderView;
            String UserID = LocalCacheUtils.getInstance().getUserId();
            // The path is relative; generateCompatibleUrl supplies the rest of the address, as it
            // does for every endpoint in this class.
            String url = generateCompatibleUrl("Supplier/GetGoodsOrders.ashx");
            Map<String, Object> params = getNullParameters();
            // The key is derived from the same UserID that is sent next to it, so both must come
            // from the same cache read.
            params.put("SecurityKey", generatePortPassword(UserID));
            params.put("UserID", UserID);
            params.put("PageIndex", pageIndex);
            params.put("Status", status);
            // The page size is fixed at 10 here, unlike the restaurant list, which takes it from
            // the caller. Paging code that counts items must assume 10 per page for goods orders.
            params.put("PageSize", 10);
            params.put("SortField", requester);
            params.put("IsAscending", isIsAscending);
            //network request.
            mOrderModel.doPost(url, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // If parsing yields null, neither callback runs, so the view stays waiting.
                    GoodsOrderListBean goodsOrderListBean = fromJson(result, GoodsOrderListBean.class);
                    if (goodsOrderListBean != null) {
                        // 200 is the only success code. Any other code, for example 500, sends the
                        // server's own message to the fail callback instead of the data.
                        if (goodsOrderListBean.getStatus().getCode() == 200) {
                            // Only the page's item list is handed on, not the surrounding paging
                            // data.
                            confirmOrderdsView.onGetGoodsOrderSuccess(goodsOrderListBean.getData().getPageData());
                        } else {
                            confirmOrderdsView.onGetGoodsOrderFail(goodsOrderListBean.getStatus().getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(String message, Exception e) {
                    // Transport-level failures reuse the same fail callback as a non-200 status,
                    // so the view cannot tell the two apart.
                    confirmOrderdsView.onGetGoodsOrderFail(message);
                }
            });
        }
    }

    /**
     * 餐厅订单列表查询
     *
     * @param status
     * @param requester
     * @param pageIndex
     * @param isIsAscending
     */
    @Override
    public void doGetRestaurantOrders(int status, int pageIndex, int pageSize, String requester, boolean isIsAscending, String dateEnd, String dateStart) {
        // A no-op unless the view implements IRestaurantOrderdsView.
        if (orderView instanceof IRestaurantOrderdsView) {
            final IRestaurantOrderdsView confirmOrderdsView = (IRestaurantOrderdsView) orderView;
            String UserID = LocalCacheUtils.getInstance().getUserId();
            String url = generateCompatibleUrl("Supplier/GetRestaurantOrders.ashx");
            Map<String, Object> params = getNullParameters();
            params.put("SecurityKey", generatePortPassword(UserID));
            params.put("UserID", UserID);
            params.put("PageIndex", pageIndex);
            params.put("Status", status);
            // Unlike the goods list, the page size comes from the caller.
            params.put("PageSize", pageSize);
            params.put("SortField", requester);
            params.put("IsAscending", isIsAscending);
            // Both date bounds are forwarded exactly as given, including null, with no format
            // check or ordering check.
            params.put("DateEnd", dateEnd);
            params.put("DateStart", dateStart);
            //network request.
            mOrderModel.doPost(url, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // A null parse result produces no callback, the same as in the goods list.
                    RestaurantOrderListBean restaurantOrderListBean = fromJson(result, RestaurantOrderListBean.class);
                    if (restaurantOrderListBean != null) {
                        if (restaurantOrderListBean.getStatus().getCode() == 200) {
                            // As with goods orders, only the page data list reaches the view.
                            confirmOrderdsView.onGetRestaurantOrderSuccess(restaurantOrderListBean.getData().getPageData());
                        } else {
                            confirmOrderdsView.onGetRestaurantOrderFail(restaurantOrderListBean.getStatus().getMessage());
                        }
                    }

                }

                @Override
                public void onFailure(String message, Exception e) {
                    confirmOrderdsView.onGetRestaurantOrderFail(message);
                }
            });
        }
    }

    /**
     * 商品订单详情查询接口
     *
     * @param GoodsID
     */
    @Override
    public void doGetGoodsOrderDetail(String GoodsID) {
        // A no-op unless the view implements IGetGoodsOrderdsDetailView; the request itself is
        // built in the two-argument overload.
        if (orderView instanceof IGetGoodsOrderdsDetailView) {
            IGetGoodsOrderdsDetailView confirmOrderdsView = (IGetGoodsOrderdsDetailView) orderView;
            doGetGoodsOrderDetail(GoodsID, confirmOrderdsView);
        }
    }

    /**
     * 餐厅订单详情查询接口
     *
     * @param orderId
     */
    @Override
    public void doGetRestaurantOrderDetail(String orderId) {
        // The request and its response filtering live in the two-argument overload below.
        if (orderView instanceof IRestaurantOrderdsDetailView) {
            IRestaurantOrderdsDetailView confirmOrderdsView = (IRestaurantOrderdsDetailView) orderView;
            doGetRestaurantOrderDetail(orderId, confirmOrderdsView);
        }
    }

    @Override
    public void doGetPrintGoods(int status) {
        // A no-op unless the view implements IPrintGoodsView.
        if (orderView instanceof IPrintGoodsView) {
            final IPrintGoodsView printGoodsView = (IPrintGoodsView) orderView;
            String UserID = LocalCacheUtils.getInstance().getUserId();
            String url = generateCompatibleUrl("Supplier/GetPrintGoods.ashx");
            Map<String, Object> params = getNullParameters();
            params.put("SecurityKey", generatePortPassword(UserID));
            params.put("UserID", UserID);
            // Only Status narrows the query; no paging or sort fields are sent to this endpoint.
            params.put("Status", status);
            //network request.
            mOrderModel.doPost(url, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {

                    PrintGoodsBean printGoodsBean = fromJson(result, PrintGoodsBean.class);
                    if (printGoodsBean != null) {
                        if (printGoodsBean.getStatus().getCode() == 200) {
                            // Unlike the list calls, the whole parsed bean, status included, is
                            // passed on rather than just its data.
                            printGoodsView.onGetPrintGoodsSuccess(printGoodsBean);
                        } else {
                            printGoodsView.onGetPrintGoodsFail(printGoodsBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String message, Exception e) {
                    printGoodsView.onGetPrintGoodsFail(message);
                }
            });
        }
    }

    @Override
    public void doGetPrintOrders(String orderId) {
        // A no-op unless the view implements IPrintOrdersView.
        if (orderView instanceof IPrintOrdersView) {
            final IPrintOrdersView printOrdersView = (IPrintOrdersView) orderView;
            String UserID = LocalCacheUtils.getInstance().getUserId();
            String url = generateCompatibleUrl("Supplier/GetPrintOrders.ashx");
            Map<String, Object> params = getNullParameters();
            params.put("SecurityKey", generatePortPassword(UserID));
            params.put("UserID", UserID);
            // The singular key OrderID is used here, while confirm and remind calls send OrderIDs.
            params.put("OrderID", orderId);
            //network request.
            mOrderModel.doPost(url, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {

                    PrintOrdersBean printOrdersBean = fromJson(result, PrintOrdersBean.class);
                    if (printOrdersBean != null) {
                        if (printOrdersBean.getStatus().getCode() == 200) {
                            // The full bean is passed on, as with print goods.
                            printOrdersView.onGetPrintOrderSuccess(printOrdersBean);
                        } else {
                            printOrdersView.onGetPrintOrderFail(printOrdersBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String message, Exception e) {
                    printOrdersView.onGetPrintOrderFail(message);
                }
            });
        }
    }

    /**
     * 订单催单
     */
    @Override
    public void doReminds(String OrderID, int RemindType, String Remark) {
        // Reminders report through IConfirmOrderdsView, so a view that handles reminders must
        // implement the confirm-order callbacks.
        if (orderView instanceof IConfirmOrderdsView) {
            IConfirmOrderdsView confirmOrderdsView = (IConfirmOrderdsView) orderView;
            doReminds(OrderID, RemindType, Remark, confirmOrderdsView);
        }
    }

    @Override
    public void doGetOrderCount() {
        // A no-op unless the view implements IGetOrderdCountView.
        if (orderView instanceof IGetOrderdCountView) {
            final IGetOrderdCountView getOrderdCountView = (IGetOrderdCountView) orderView;
            String UserID = LocalCacheUtils.getInstance().getUserId();
            String url = generateCompatibleUrl("Supplier/GetOrderCount.ashx");
            Map<String, Object> params = getNullParameters();
            params.put("SecurityKey", generatePortPassword(UserID));
            // Only the identity fields are sent; the counts are computed for this user alone.
            params.put("UserID", UserID);
            //network request.
            mOrderModel.doPost(url, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    OrderCount orderCount = fromJson(result, OrderCount.class);
                    if (orderCount != null) {
                        if (orderCount.getStatus().getCode() == 200) {
                            // The data object goes to the view, and the fail path below uses the
                            // onGettOrderdCountFail callback.
                            getOrderdCountView.onGetOrderdCountSuccess(orderCount.getData());
                        } else {
                            getOrderdCountView.onGettOrderdCountFail(orderCount.getStatus().getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(String message, Exception e) {
                    getOrderdCountView.onGettOrderdCountFail(message);
                }
            });
        }
    }

    /**
     * Can be called directly with any IConfirmOrderdsView, bypassing the instanceof check in the
     * single-view overload.
     */
    public void doReminds(String orderId, int RemindType, String Remark, final IConfirmOrderdsView confirmOrderdsView) {
        String UserID = LocalCacheUtils.getInstance().getUserId();
        String url = generateCompatibleUrl("Order/Reminds.ashx");
        Map<String, Object> params = getNullParameters();
        params.put("SecurityKey", generatePortPassword(UserID));
        params.put("UserID", UserID);
        // The single orderId is sent under the plural key OrderIDs.
        params.put("OrderIDs", orderId);
        params.put("RemindType", RemindType);
        params.put("Remark", Remark);
        //network request.
        mOrderModel.doPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                NoDataBean noDataBean = fromJson(result, NoDataBean.class);
                if (noDataBean != null) {
                    if (noDataBean.getStatus().getCode() == 200) {
                        // A successful reminder is reported through the confirm-order success
                        // callback, which takes no data.
                        confirmOrderdsView.onConfirmOrderSuccess();
                    } else {
                        confirmOrderdsView.onConfirmOrderFail(noDataBean.getStatus().getMessage());
                    }
                } else {
                    // This path sends an empty message to the fail callback when parsing yields
                    // null, so the view is always told something. The goods-list and detail calls
                    // stay silent in the same case.
                    confirmOrderdsView.onConfirmOrderFail("");
                }
            }

            @Override
            public void onFailure(String message, Exception e) {
                confirmOrderdsView.onConfirmOrderFail(message);
            }
        });

    }

    /**
     * orderIds is final so the success callback can echo it back. That lets the view tell which
     * orders the returned shipper data belongs to.
     */
    public void doConfirmOrders(final String orderIds, String shipperId, final IShipperSelectView confirmOrderdsView) {
        String UserID = LocalCacheUtils.getInstance().getUserId();
        String url = generateCompatibleUrl("Supplier/ConfirmOrders.ashx");
        Map<String, Object> params = getNullParameters();
        params.put("SecurityKey", generatePortPassword(UserID));
        params.put("UserID", UserID);
        // The ID string is forwarded unchanged; any list separator is the caller's job.
        params.put("OrderIDs", orderIds);
        params.put("ShipperID", shipperId);
        //network request.
        mOrderModel.doPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                ShipperBean noDataBean = fromJson(result, ShipperBean.class);
                if (noDataBean != null) {
                    if (noDataBean.getStatus().getCode() == 200) {
                        // The parsed shipper data and the original orderIds string reach the view
                        // together.
                        confirmOrderdsView.onConfirmOrderSuccess(noDataBean.getData(), orderIds);
                    } else {
                        confirmOrderdsView.onConfirmOrderFail(noDataBean.getStatus().getMessage());
                    }

                }

            }

            @Override
            public void onFailure(String message, Exception e) {
                confirmOrderdsView.onConfirmOrderFail(message);
            }
        });

    }

    /**
     * 确认收货
     */
    @Override
    public void doConfirmReceipts(String orderIds, String Remark) {
        // A no-op unless the view implements IConfirmReceoitsView.
        if (orderView instanceof IConfirmReceoitsView) {
            IConfirmReceoitsView confirmOrderdsView = (IConfirmReceoitsView) orderView;
            doConfirmReceipts(orderIds, Remark, confirmOrderdsView);
        }
    }

    /**
     * Can be called directly with any receipt view.
     */
    public void doConfirmReceipts(String orderIds, String Remark, final IConfirmReceoitsView confirmOrderdsView) {
        String UserID = LocalCacheUtils.getInstance().getUserId();
        String url = generateCompatibleUrl("Supplier/ConfirmReceipts.ashx");
        Map<String, Object> params = getNullParameters();
        params.put("SecurityKey", generatePortPassword(UserID));
        params.put("UserID", UserID);
        params.put("OrderIDs", orderIds);
        params.put("Remark", Remark);
        //network request.
        mOrderModel.doPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                NoDataBean noDataBean = fromJson(result, NoDataBean.class);
                // A null parse and a non-200 code are merged into one failure branch.
                if (noDataBean != null && noDataBean.getStatus().getCode() == 200) {
                    confirmOrderdsView.onConfirmReceoitsSuccess();
                } else {
                    // Both failure cases report an empty message, so the server's status message
                    // is dropped here. The transport failure below does keep its message.
                    confirmOrderdsView.onConfirmReceoitsFail("");
                }

            }

            @Override
            public void onFailure(String message, Exception e) {
                confirmOrderdsView.onConfirmReceoitsFail(message);
            }
        });

    }

    /**
     * 餐厅订单变更商品数量
     */
    @Override
    public void doEditOrderGoodsQuantity(String OrderDetailID, String Quantity, final RestaurantOrderDetailBean.DataBean dataBean) {
        // A no-op unless the view implements IEditOrderGoodsQuantityView.
        if (orderView instanceof IEditOrderGoodsQuantityView) {
            IEditOrderGoodsQuantityView confirmOrderdsView = (IEditOrderGoodsQuantityView) orderView;
            doEditOrderGoodsQuantity(OrderDetailID, Quantity, dataBean,confirmOrderdsView);
        }
    }

    /**
     * dataBean is not sent to the server; it is only carried through so the success callback can
     * return it to the view.
     */
    public void doEditOrderGoodsQuantity(String OrderDetailID, String Quantity, final RestaurantOrderDetailBean.DataBean dataBean, final IEditOrderGoodsQuantityView confirmOrderdsView) {
        String UserID = LocalCacheUtils.getInstance().getUserId();
        String url = generateCompatibleUrl("Supplier/EditOrderGoodsQuantity.ashx");
        Map<String, Object> params = getNullParameters();
        params.put("SecurityKey", generatePortPassword(UserID));
        params.put("UserID", UserID);
        params.put("OrderDetailID", OrderDetailID);
        // Quantity is sent as the caller's string, with no numeric parsing or range check.
        params.put("Quantity", Quantity);
        //network request.
        mOrderModel.doPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                EditGoodsOrderBean editGoodsOrderBean = fromJson(result, EditGoodsOrderBean.class);
                if (editGoodsOrderBean != null) {
                    if (editGoodsOrderBean.getStatus().getCode() == 200) {
                        // The view receives the server's result alongside the same dataBean it
                        // passed in, so it can update that item.
                        confirmOrderdsView.onEditOrderGoodsQuantitySuccess(editGoodsOrderBean.getData(), dataBean);
                    } else {
                        confirmOrderdsView.onEditOrderGoodsQuantityFail(editGoodsOrderBean.getStatus().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(String message, Exception e) {
                confirmOrderdsView.onEditOrderGoodsQuantityFail(message);
            }
        });

    }

    /**
     * 商品订单详情查询
     */
    public void doGetGoodsOrderDetail(String GoodsID, final IGetGoodsOrderdsDetailView confirmOrderdsView) {
        // Builds and posts the goods-detail request for the given view; the single-argument
        // interface method routes here.
        String UserID = LocalCacheUtils.getInstance().getUserId();
        String url = generateCompatibleUrl("Supplier/GetGoodsOrderDetail.ashx");
        Map<String, Object> params = getNullParameters();
        params.put("SecurityKey", generatePortPassword(UserID));
        params.put("UserID", UserID);
        // The record is looked up by GoodsID, not by an order ID.
        params.put("GoodsID", GoodsID);
        //network request.
        mOrderModel.doPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                GoodsOrderDetailBean goodsOrderListBean = fromJson(result, GoodsOrderDetailBean.class);
                if (goodsOrderListBean != null) {
                    if (goodsOrderListBean.getStatus().getCode() == 200) {
                        confirmOrderdsView.onGetGoodsOrderDetailSuccess(goodsOrderListBean.getData());
                    } else {
                        confirmOrderdsView.onGetGoodsOrderDetailFail(goodsOrderListBean.getStatus().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(String message, Exception e) {
                confirmOrderdsView.onGetGoodsOrderDetailFail(message);
            }
        });

    }

    /**
     * 餐厅订单详情查询
     */
    public void doGetRestaurantOrderDetail(final String orderId, final IRestaurantOrderdsDetailView restaurantOrderdsDetailView) {
        // Builds the restaurant-detail request; orderId is final because the success callback
        // compares it with the response.
        String UserID = LocalCacheUtils.getInstance().getUserId();
        String url = generateCompatibleUrl("Supplier/GetRestaurantOrderDetail.ashx");
        Map<String, Object> params = getNullParameters();
        params.put("SecurityKey", generatePortPassword(UserID));
        params.put("UserID", UserID);
        params.put("OrderID", orderId);
        //network request.
        mOrderModel.doPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                RestaurantOrderDetailBean goodsOrderListBean = fromJson(result, RestaurantOrderDetailBean.class);
                // An unparseable reply ends here with no callback to the view.
                if (goodsOrderListBean == null) {
                    return;
                }

                // The ID match is only checked when an ID was sent and the status is 200. An empty
                // orderId skips the check, and a non-200 reply goes straight to the fail branch.
                if (!TextUtils.isEmpty(orderId) && goodsOrderListBean.getStatus().getCode() == 200) {
                    // getData() is read only once the status code is 200.
                    if (!orderId.equals(goodsOrderListBean.getData().getTDealID())) {//判断当前id是否和上次点击的id一样
                        // If the returned TDealID differs from the requested orderId, the reply is
                        // dropped with no callback at all. For example, a request for "A" answered
                        // with TDealID "B" reaches neither onGetRestauantDetailSuccess nor the
                        // fail callback.
                        return;
                    }

                }
                // By this point any 200 reply with a non-empty orderId has matched it, or the ID
                // was empty, so the data is delivered.
                if (goodsOrderListBean.getStatus().getCode() == 200) {
                    restaurantOrderdsDetailView.onGetRestauantDetailSuccess(goodsOrderListBean.getData());
                } else {
                    restaurantOrderdsDetailView.onGetRestauantDetailFail(goodsOrderListBean.getStatus().getMessage());
                }
            }

            @Override
            public void onFailure(String message, Exception e) {
                // A transport failure always reaches the view, even though a mismatched success
                // reply does not.
                restaurantOrderdsDetailView.onGetRestauantDetailFail(message);
            }
        });

    }


}
