/*
 * Builds request parameter maps for the order screens and posts them through OrderModel. The
 * requests cover the order list, order detail, updating lines, the staff list, shipping,
 * cancelling, confirming receipt, deleting and complaints. The only view reference is the one
 * given to the constructor. Most methods act only when that view also implements a narrower
 * interface (IOrderListView, IOrderView, IOrderDetailView and so on), and silently do nothing
 * otherwise. Overloads that take a RequestCallBack skip that check and hand the raw reply to the
 * caller. Every request carries port_password from generatePortPassword, computed over the user id
 * alone or the user id joined with a deal id.
 */
package com.misanix.supplysecretary.order.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.commonslibrary.commons.net.RequestCallBack;
import com.commonslibrary.commons.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.NetResultArrayBean;
import com.misanix.supplysecretary.base.Url;
import com.misanix.supplysecretary.order.bean.CheckOrderBean;
import com.misanix.supplysecretary.order.bean.OrdeDetailsBean;
import com.misanix.supplysecretary.order.bean.OrderListBean;
import com.misanix.supplysecretary.order.bean.SearchOrderBean;
import com.misanix.supplysecretary.order.model.OrderModel;
import com.misanix.supplysecretary.order.view.IOrderConformMoneyView;
import com.misanix.supplysecretary.order.view.IOrderDetailView;
import com.misanix.supplysecretary.order.view.IOrderListView;
import com.misanix.supplysecretary.order.view.IOrderMainView;
import com.misanix.supplysecretary.order.view.IOrderServiceView;
import com.misanix.supplysecretary.order.view.IOrderView;
import com.misanix.supplysecretary.order.view.ISearchOrderView;
import com.misanix.supplysecretary.util.JsonUtils;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One presenter instance can serve several screens, because which methods have any effect depends
 * only on the interfaces the stored view implements.
 */
public class OrderPresenterimpl extends BasePresenter implements IOrderPresenter {
    //业务逻辑层
    private OrderModel mOrderModel;

    //使用接口声明需要调用的view层引用变量
    private IOrderMainView mIOrderMainView;

    /**
     * Needed to show the loading dialog and toasts from the list callbacks, since the view
     * interfaces do not expose a context.
     */
    private Context mContext;

    /**
     * The view is kept as the broad IOrderMainView type and narrowed per call with instanceof, so
     * the same constructor works for list, detail, service and payment screens.
     */
    public OrderPresenterimpl(IOrderMainView iOrderMainView, Context context) {
        this.mIOrderMainView = iOrderMainView;
        this.mOrderModel = new OrderModel();
        mContext = context;
    }


    /**
     * page and pageSize go out as decimal strings, for example page 2 and pageSize 20 become "2"
     * and "20". The three sort strings are placed in the map unchanged.
     */
    public void doGetOrderList(int page, int pageSize, int searchTag, String AmountSort, String TimeSort, String FirstSort) {
        if (mIOrderMainView instanceof IOrderListView) {
            final IOrderListView orderListView = (IOrderListView) mIOrderMainView;
            //业务逻辑层发送网络请求
            Map<String, Object> map = getNullParameters();
            final String userId = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(userId));
            map.put("TUserID", userId);
            map.put("page", "" + page);
            map.put("pagination", "" + pageSize);
            map.put("SearchTag", String.valueOf(searchTag));
            map.put("AmountSort", AmountSort);
            map.put("TimeSort", TimeSort);
            map.put("FirstSort", FirstSort);

            // The loading dialog opened in onStart is closed at the top of onSuccess before any
            // parsing, so it closes even when the reply carries a non-200 status.
            mOrderModel.doPost(Url.Order_List, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    closeLoadingDialog();
                    // The reply is parsed in two steps: first the envelope with status and
                    // backinfo, then backinfo turned back into text and parsed as a List of
                    // OrderListBean through the TypeToken.
                    NetResultArrayBean reArrayBean = fromJson(result, NetResultArrayBean.class);
                    if (reArrayBean != null) {
                        if (reArrayBean.getStatus() != null) {
                            NetResultArrayBean.StatusBean stateBean = reArrayBean.getStatus();
                            if (stateBean.getCode() == 200) {
                                Type type = new TypeToken<List<OrderListBean>>() {
                                }.getType();
                                List<OrderListBean> lists = fromJsonList(reArrayBean.getBackinfo().toString(), type);
                                // A backinfo that fails to parse gives a null list, and then the
                                // view is not called at all.
                                if (lists != null)
                                    orderListView.onGetOrderListSuccess(lists);
                            } else {
                                // A non-200 status shows the server's message as a toast instead
                                // of passing it to the view.
                                ToastUtils.show(mContext, stateBean.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception e) {
                    // Only a failure whose message differs from this exact text closes the dialog
                    // and shows a toast; for this text the callback does nothing.
                    if (!errorMessage.equals("网络请求失败,请稍后重试!")) {
                        closeLoadingDialog();
                        ToastUtils.show(mContext, errorMessage);
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    //需要显示弹窗 但是弹窗是需要上下文的展示的 上下文不能传递 就交给Presenter处理
                    openLoadingDialog(mContext);
                }
            });
        }
    }

    /**
     * <p>方法描述 ：获取数据展示数据</p>
     */
    public void getDatas(int position, int[] page, int type, SearchOrderBean bean) {
        // page holds one current page per tab, and position picks the slot. With page = {1, 3} and
        // position 1, "3" is sent as the page.
        if (mIOrderMainView instanceof IOrderView) {
            final IOrderView iOrderView = (IOrderView) mIOrderMainView;
            Map<String, Object> map = getNullParameters();
            final String userId = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(userId));
            map.put("TUserID", userId);
            map.put("page", "" + page[position]);
            // The page size is fixed at 20 here, unlike doGetOrderList, which takes it as an
            // argument.
            map.put("pagination", "20");
            // Runs after the base keys are set, so the filter values from bean, including
            // SearchTag, are added to the same map.
            initNetData(map, bean);
            mOrderModel.doPost(Url.Order_List, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    closeLoadingDialog();
                    NetResultArrayBean reArrayBean = fromJson(result, NetResultArrayBean.class);
                    if (reArrayBean != null) {
                        if (reArrayBean.getStatus() != null) {
                            NetResultArrayBean.StatusBean stateBean = reArrayBean.getStatus();
                            if (stateBean.getCode() == 200) {
                                // Only a good reply moves the page slot to the page the server
                                // reports; onFailure later reads this slot to choose between
                                // refresh and load-more.
                                page[position] = reArrayBean.getPageinfo().getThispage();
                                // getPageinfo is dereferenced for every 200 reply, so such a reply
                                // must carry page info.
                                int totalPage = reArrayBean.getPageinfo().getAllpage();
                                Type type = new TypeToken<List<OrderListBean>>() {
                                }.getType();
                                List<OrderListBean> lists = fromJsonList(reArrayBean.getBackinfo().toString(), type);
                                // A size is never negative, so the size test always holds and only
                                // a null list is filtered out.
                                if (lists != null && lists.size() >= 0) {
                                    // setTitle is called once per order with the same whole list
                                    // each time, and only then is the list handed to the tab's
                                    // recycler view once.
                                    for (OrderListBean bean : lists) {
                                        iOrderView.setTitle(bean, position, lists);
                                    }
                                    iOrderView.setXRecyclerView(position, lists);
                                }
                            } else {
                                // As in doGetOrderList, a non-200 status only toasts; the recycler
                                // view gets no completion call on this path.
                                ToastUtils.show(mContext, stateBean.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    openLoadingDialog(mContext);
                }

                @Override
                public void onFailure(String errorMessage, Exception e) {
                    if (!errorMessage.equals("网络请求失败,请稍后重试!")) {
                        closeLoadingDialog();
                        ToastUtils.show(mContext, errorMessage);
                        // The slot still holds the page from the last good reply, so a failure
                        // while it is 1 ends a refresh and any other value ends a load-more. For
                        // example, a failed load after page 3 succeeded ends load-more.
                        if (page[position] == 1)
                            iOrderView.setxRecyclerViewrefreshComplete(position, errorMessage);
                        else
                            iOrderView.setxRecyclerViewloadMoreComplete(position, errorMessage);
                    }
                }
            });
        }
    }

    /**
     * Same endpoint and filters as getDatas, but without the loading dialog. It parses through
     * JsonUtils.parseOrderList, and it routes server errors to the view's fail method instead of a
     * toast.
     */
    public void getOrderList(int page, SearchOrderBean bean) {
        if (mIOrderMainView instanceof ISearchOrderView) {
            final ISearchOrderView iSearchOrderView = (ISearchOrderView) mIOrderMainView;
            //业务逻辑层发送网络请求
            Map<String, Object> map = getNullParameters();
            final String userId = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(userId));
            map.put("TUserID", userId);
            map.put("page", "" + page);
            map.put("pagination", "20");
            initNetData(map, bean);
            mOrderModel.doPost(Url.Order_List, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    closeLoadingDialog();
                    NetResultArrayBean reArrayBean = fromJson(result, NetResultArrayBean.class);
                    if (reArrayBean != null) {
                        if (reArrayBean.getStatus() != null) {
                            NetResultArrayBean.StatusBean stateBean = reArrayBean.getStatus();
                            if (stateBean.getCode() == 200) {
                                int totalPage = reArrayBean.getPageinfo().getAllpage();
                                List<OrderListBean> lists = JsonUtils.parseOrderList(reArrayBean.getBackinfo().toString());
                                if (lists != null && lists.size() >= 0)
                                    iSearchOrderView.getOrderListSuccess(lists);
                            } else {
                                // Both a non-200 status and a network failure end in
                                // getOrderListFail, so the search screen handles every error in
                                // one place.
                                iSearchOrderView.getOrderListFail(stateBean.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception e) {
                    if (!errorMessage.equals("网络请求失败,请稍后重试!")) {
                        // Failures with this exact message reach neither the toast nor the view.
                        iSearchOrderView.getOrderListFail(errorMessage);
                    }
                }
            });
        }
    }


    /**
     * <p>方法描述 ：获取数据展示数据</p>
     */
    public void getOrderDetailDatas(final Context context, String TDealID, RequestCallBack<String> callBack) {

        // The password is computed over the user id joined with the deal id, unlike the list
        // requests, which use the user id alone.
        Map<String, Object> map = getNullParameters();
        final String userId = LocalCacheUtils.getInstance().getUserId();
        map.put("port_password", generatePortPassword(userId + TDealID));
        map.put("TUserID", userId);
        map.put("TDealID", TDealID);
        // A caller-supplied callback always wins. The default callback that drives
        // IOrderDetailView is built only when none is passed and the view implements that
        // interface.
        if (callBack == null && mIOrderMainView instanceof IOrderDetailView) {
            final IOrderDetailView iOrderDetailView = (IOrderDetailView) mIOrderMainView;
            callBack = new RequestCallBack<String>() {

                @Override
                public void onSuccess(String result) {
                    // The raw reply text goes to the view unparsed, so status checking and parsing
                    // are left to the detail screen.
                    iOrderDetailView.showGetDatasSuccess(result);
                }

                @Override
                public void onFailure(String errorMessage, Exception e) {
                    if (!errorMessage.equals("网络请求失败,请稍后重试!")) {
                        iOrderDetailView.showGetDatasFail();
                        ToastUtils.show(context, errorMessage);
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    iOrderDetailView.setOnStart();
                }
            };
        }
        // The post happens on every call, whichever callback was chosen above.
        mOrderModel.doPost(Url.Order_Details, map, callBack);
    }

    /**
     * Convenience form that always uses the view-driven default callback.
     */
    public void getOrderDetailDatas(final Context context, String TDealID) {
        getOrderDetailDatas(context, TDealID, null);
    }

    /**
     * bean is dereferenced for its deal id without a null check, so callers must pass a detail
     * bean.
     */
    public void doUpdateOrer(List<CheckOrderBean> TDealDetailList, OrdeDetailsBean bean, Context context) {
        if (mIOrderMainView instanceof IOrderDetailView) {
            final IOrderDetailView iOrderDetailView = (IOrderDetailView) mIOrderMainView;
            //业务逻辑层发送网络请求
            Map<String, Object> map = getNullParameters();
            final String userId = LocalCacheUtils.getInstance().getUserId();
            // The password covers only the user id here, even though a deal id is sent.
            map.put("port_password", generatePortPassword(userId));
            map.put("TUserID", userId);
            map.put("TDealID", bean.getTDealID());
            // The edited order lines travel as one form field holding their JSON array text.
            map.put("TDealDetailList", new Gson().toJson(TDealDetailList));

            mOrderModel.doPost(Url.Order_Update, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    iOrderDetailView.showUpdateSuccess(result);
                }

                @Override
                public void onFailure(String errorMessage, Exception e) {
                    if (!errorMessage.equals("网络请求失败,请稍后重试!")) {
                        iOrderDetailView.showUpdateFailed();
                        ToastUtils.show(context, errorMessage);
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The view is told before the request goes out so it can show progress;
                    // success and failure each have their own view method.
                    iOrderDetailView.showUpdateOrderStart();
                }
            });
        }
    }

    /**
     * bean is only tested for null and none of its fields are sent; the request asks for the staff
     * list with IsDisable "0".
     */
    public void getPerson(OrdeDetailsBean bean, Context context) {
        if (mIOrderMainView instanceof IOrderServiceView) {
            final IOrderServiceView iOrderServiceView = (IOrderServiceView) mIOrderMainView;
            if (bean != null) {
                Map<String, Object> map = getNullParameters();
                final String userId = LocalCacheUtils.getInstance().getUserId();
                map.put("port_password", generatePortPassword(userId));
                map.put("TUserID", userId);
                map.put("IsDisable", "0");

                mOrderModel.doPost(Url.Get_Person, map, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        iOrderServiceView.showGetPersonSuccess(result);
                    }

                    @Override
                    public void onFailure(String errorMessage, Exception e) {
                        if (!errorMessage.equals("网络请求失败,请稍后重试!")) {
                            ToastUtils.show(context, errorMessage);
                            iOrderServiceView.showGetPersoncloseLoading();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        iOrderServiceView.showGetPersonLoading();
                    }
                });
            }
        }
    }

    /**
     * Nothing is posted unless the flag is true and bean is non-null. The reply goes only to the
     * caller's callback, with no view involvement.
     */
    public void getPerson(OrdeDetailsBean bean, Context context, boolean isMANGERpAGE, RequestCallBack<String> callBack) {
        if (isMANGERpAGE) {
            if (bean != null) {
                Map<String, Object> map = getNullParameters();
                final String userId = LocalCacheUtils.getInstance().getUserId();
                map.put("port_password", generatePortPassword(userId));
                map.put("TUserID", userId);
                map.put("IsDisable", "0");
                mOrderModel.doPost(Url.Get_Person, map, callBack);
            }
        }
    }

    /**
     * userid is the chosen recipient, sent as TSUserID, while TUserID is always the logged-in user
     * from the local cache.
     */
    public void getFaHuo(OrdeDetailsBean bean, Context context, String userid) {
        if (mIOrderMainView instanceof IOrderServiceView) {
            final IOrderServiceView iOrderServiceView = (IOrderServiceView) mIOrderMainView;
            if (bean != null) {
                Map<String, Object> map = getNullParameters();
                final String userId = LocalCacheUtils.getInstance().getUserId();
                // Like the detail request, the password here covers the user id joined with the
                // deal id.
                map.put("port_password", generatePortPassword(userId + bean.getTDealID()));

                map.put("TUserID", userId);
                map.put("TDealID", bean.getTDealID());
                map.put("TSUserID", userid);

                mOrderModel.doPost(Url.Order_FaHuo, map, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        iOrderServiceView.showgetFaHuoSuccess(result);
                    }

                    @Override
                    public void onFailure(String errorMessage, Exception e) {
                        if (!errorMessage.equals("网络请求失败,请稍后重试!")) {
                            ToastUtils.show(context, errorMessage);
                            iOrderServiceView.showgetFaHuoFailure();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        iOrderServiceView.showgetFaHuoStart();
                    }
                });
            }
        }
    }

    /**
     * Same request as the view-driven getFaHuo but without the interface check; the caller's
     * callback receives every outcome.
     */
    public void getFaHuo(OrdeDetailsBean bean, Context context, String userid, RequestCallBack<String> calBack) {
        if (bean != null) {
            Map<String, Object> map = getNullParameters();
            final String userId = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(userId + bean.getTDealID()));
            map.put("TUserID", userId);
            map.put("TDealID", bean.getTDealID());
            map.put("TSUserID", userid);

            mOrderModel.doPost(Url.Order_FaHuo, map, calBack);
        }
    }

    /**
     * Cancel uses the same key and password pattern as shipping, and it reports start, success and
     * failure through IOrderServiceView.
     */
    public void cancelOrder(OrdeDetailsBean bean, Context context) {
        if (mIOrderMainView instanceof IOrderServiceView) {
            final IOrderServiceView iOrderServiceView = (IOrderServiceView) mIOrderMainView;
            if (bean != null) {
                Map<String, Object> map = getNullParameters();
                final String userId = LocalCacheUtils.getInstance().getUserId();
                map.put("port_password", generatePortPassword(userId + bean.getTDealID()));
                map.put("TUserID", userId);
                map.put("TDealID", bean.getTDealID());

                mOrderModel.doPost(Url.Order_Cancel, map, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        iOrderServiceView.showcancelOrderSuccess(result);
                    }

                    @Override
                    public void onFailure(String errorMessage, Exception e) {
                        if (!errorMessage.equals("网络请求失败,请稍后重试!")) {
                            ToastUtils.show(context, errorMessage);
                            iOrderServiceView.showcancelOrderFailure();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        iOrderServiceView.showcancelOrderStart();
                    }
                });
            }
        }
    }

    /**
     * A null bean leaves the map untouched, so no SearchTag key is added. Dates and order number
     * are added only when non-empty. SearchTag is always set from getStatusSale, and
     * RestaurantName is always present, as "" when blank.
     */
    private void initNetData(Map<String, Object> map, SearchOrderBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getOperateTimeStart())) {
                map.put("OperateTimeStart", bean.getOperateTimeStart());
            }
            if (!TextUtils.isEmpty(bean.getOperateTimeEnd())) {
                map.put("OperateTimeEnd", bean.getOperateTimeEnd());
            }
            if (!TextUtils.isEmpty(bean.getDealSN())) {
                map.put("DealSN", bean.getDealSN());
            }
            map.put("SearchTag", String.valueOf(bean.getStatusSale()));
            // An empty or null restaurant name becomes "", so the server always receives this key.
            map.put("RestaurantName", TextUtils.isEmpty(bean.getRestaurantName()) ? "" : bean.getRestaurantName());
        }
    }

    /**
     * Posts to the QueRen_ShouHuo endpoint. onStart only calls super, so the view gets no start
     * notice, and on failure it is told before the toast appears.
     */
    public void queRenShouKuan(OrdeDetailsBean bean, Context context) {
        if (mIOrderMainView instanceof IOrderServiceView) {
            final IOrderServiceView iOrderServiceView = (IOrderServiceView) mIOrderMainView;
            if (bean != null) {
                Map<String, Object> map = getNullParameters();
                final String userId = LocalCacheUtils.getInstance().getUserId();
                map.put("port_password", generatePortPassword(userId + bean.getTDealID()));
                map.put("TUserID", userId);
                map.put("TDealID", bean.getTDealID());

                mOrderModel.doPost(Url.QueRen_ShouHuo, map, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        iOrderServiceView.showqueRenShouKuanSuccess(result);
                    }

                    @Override
                    public void onFailure(String errorMessage, Exception e) {
                        if (!errorMessage.equals("网络请求失败,请稍后重试!")) {
                            iOrderServiceView.showqueRenShouKuanFailure();
                            ToastUtils.show(context, errorMessage);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
            }
        }
    }

    /**
     * Variant keyed by a bare deal id for screens that implement IOrderConformMoneyView. It sends
     * the same request and password as the bean form.
     */
    public void queRenShouKuan(String dealid, Context context) {
        if (mIOrderMainView instanceof IOrderConformMoneyView) {
            final IOrderConformMoneyView iOrderServiceView = (IOrderConformMoneyView) mIOrderMainView;
            if (dealid != null) {
                Map<String, Object> map = getNullParameters();
                final String userId = LocalCacheUtils.getInstance().getUserId();
                map.put("port_password", generatePortPassword(userId + dealid));
                map.put("TUserID", userId);
                map.put("TDealID", dealid);

                mOrderModel.doPost(Url.QueRen_ShouHuo, map, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        iOrderServiceView.showqueRenShouKuanSuccess(result);
                    }

                    @Override
                    public void onFailure(String errorMessage, Exception e) {
                        if (!errorMessage.equals("网络请求失败,请稍后重试!")) {
                            iOrderServiceView.showqueRenShouKuanFailure();
                            ToastUtils.show(context, errorMessage);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
            }
        }
    }


    /**
     * The deal id is wrapped in a one-element list and serialized twice, once for the password and
     * once for the field. For deal id D1 the list text is ["D1"], so the password input is the
     * user id, then ["D1"], then "1", matching is_delete.
     */
    public void doDelete(OrderListBean bean, Context mContext, RequestCallBack<String> callBack) {
        if (bean != null) {
            //业务逻辑层发送网络请求
            Map<String, Object> map = getNullParameters();
            List<String> dealId_list = new ArrayList<>();
            dealId_list.add(bean.getTDealID());
            Gson gson = new Gson();
            String userId = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(userId + gson.toJson(dealId_list) + "1"));
            // This endpoint names the keys user_id and deal_id_list instead of the TUserID and
            // TDealID keys used elsewhere.
            map.put("user_id", userId);
            map.put("deal_id_list", gson.toJson(dealId_list));
            // Put as an Integer rather than a string, unlike the page fields in the list requests.
            map.put("is_delete", 1);
            mOrderModel.doPost(Url.Order_Delete, map, callBack);
        }
    }

    /**
     * The password covers only the user id. The deal id goes out as dealId and the reason code as
     * appealType; both int arguments are stored as Integer objects.
     */
    public void doComplain(String TDealID, int dealType, int TReason, String Memo, Context mContext, RequestCallBack<String> callBack) {
        //业务逻辑层发送网络请求
        Map<String, Object> map = getNullParameters();
        final String userId = LocalCacheUtils.getInstance().getUserId();
        map.put("port_password", generatePortPassword(userId));
        map.put("TUserID", userId);
        map.put("dealId", TDealID);
        map.put("dealType", dealType);
        map.put("appealType", TReason);
        map.put("Memo", Memo);

        // There is no view handling here; the caller's callback receives every outcome of the
        // complaint post.
        mOrderModel.doPost(Url.Order_Complain, map, callBack);
    }
}
