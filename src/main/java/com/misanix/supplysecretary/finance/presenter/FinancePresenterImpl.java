/*
 * Turns finance-screen requests into signed POST calls on a FinanceModel and hands the parsed
 * replies back to the screen. Each public method first checks whether the one stored view
 * implements the view interface it needs, and does nothing when it does not. It then builds a
 * parameter map from getNullParameters, adds the cached user id and a password derived from it by
 * generatePortPassword, and posts. In the callback the JSON is parsed and either the success or
 * the failed method of that same view is called. Two request styles appear: port_password/TUserID
 * against fixed Url constants, and SecurityKey/UserID against paths passed to
 * generateCompatibleUrl.
 */
package com.misanix.supplysecretary.finance.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.commonslibrary.commons.net.RequestCallBack;
import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.NetResultArrayBean;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.base.Url;
import com.misanix.supplysecretary.finance.model.FinanceModel;
import com.misanix.supplysecretary.finance.model.domain.AccountOrderListBean;
import com.misanix.supplysecretary.finance.model.domain.AccountShopCheckBean;
import com.misanix.supplysecretary.finance.model.domain.BillListDetailBean;
import com.misanix.supplysecretary.finance.model.domain.DuiZhangDetailsBean;
import com.misanix.supplysecretary.finance.model.domain.NoVeriferListBean;
import com.misanix.supplysecretary.finance.model.domain.OrderFinanceBean;
import com.misanix.supplysecretary.finance.model.domain.OrderListDetailBean;
import com.misanix.supplysecretary.finance.model.domain.ShopDetailsBean;
import com.misanix.supplysecretary.finance.model.domain.ShopOrderBean;
import com.misanix.supplysecretary.finance.model.domain.TransferListBean;
import com.misanix.supplysecretary.finance.model.domain.TransferingListBean;
import com.misanix.supplysecretary.finance.model.domain.VeriferListBean;
import com.misanix.supplysecretary.finance.view.IAccountListView;
import com.misanix.supplysecretary.finance.view.IAccountOrderView;
import com.misanix.supplysecretary.finance.view.IBillListDetailsView;
import com.misanix.supplysecretary.finance.view.ICaiWuView;
import com.misanix.supplysecretary.finance.view.IDuiZhangView;
import com.misanix.supplysecretary.finance.view.IFinanceView;
import com.misanix.supplysecretary.finance.view.IOrderFinanceView;
import com.misanix.supplysecretary.finance.view.IOrderListDetailsView;
import com.misanix.supplysecretary.finance.view.IShopAccountView;
import com.misanix.supplysecretary.finance.view.IShopDetailsView;
import com.misanix.supplysecretary.finance.view.IShopOrderView;
import com.misanix.supplysecretary.finance.view.ITransferListView;
import com.misanix.supplysecretary.finance.view.ITransferingListView;
import com.misanix.supplysecretary.finance.view.IVeriferListView;
import com.misanix.supplysecretary.util.JsonUtils;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import java.util.List;
import java.util.Map;

/**
 * Presenter for all finance screens; one instance serves one view, and which methods actually do
 * anything depends on the interfaces that view implements.
 */
public class FinancePresenterImpl extends BasePresenter implements IFinancePresenter {

    /**
     * Used to open the loading dialog and to show toasts; it is kept for the presenter's lifetime.
     */
    Context context;
    /**
     * The only object here that performs network requests; every method posts through its doPost.
     */
    FinanceModel model;
    /**
     * Stored once as the general finance view; each method narrows it with instanceof, so a view
     * that lacks an interface gets no callback and no request is sent.
     */
    IFinanceView view;

    /**
     * Creates its own FinanceModel, so the presenter is ready to post as soon as it is
     * constructed.
     */
    public FinancePresenterImpl(Context context, IFinanceView view){
        this.context = context;
        this.view = view;
        model = new FinanceModel();
    }

    /**
     * Posts without a loading dialog. The position selects the endpoint: 0 picks Url.WeiDuiZhang
     * and 1 picks Url.YiDuiZhang. The type is not sent to the server; it is only echoed back to
     * the view along with the position.
     */
    @Override
    public void getCaiWuList(int position, int page, int type) {
        if(view instanceof ICaiWuView){
            final ICaiWuView caiWuView = (ICaiWuView)view;
            String url = "";
            if(position == 0){
                url = Url.WeiDuiZhang;
            }else if(position == 1){
                url = Url.YiDuiZhang;
            }

            // The password here is derived from the user id alone, while TUserID carries the same
            // id in plain form.
            Map<String, Object> map = getNullParameters();
            map.put("port_password",generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("TUserID",LocalCacheUtils.getInstance().getUserId());
            // The page is sent as a string here (page 2 becomes "2"), whereas the other
            // getCaiWuList overload puts the raw int.
            map.put("page",page + "");
            model.doPost(url, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    // Parsed through JsonUtils.parseArrayNetResult rather than fromJson; when this
                    // yields null the view receives neither a success nor a failure call.
                    NetResultArrayBean bean = JsonUtils.parseArrayNetResult(s);
                    if(bean != null){
                        if(bean.isSuccess()){
                            // Position and type are passed back unchanged so the view can tell
                            // which tab or mode this result belongs to.
                            caiWuView.getCaiWuListSuccess(position, bean,type);
                        }else{
                            caiWuView.getCaiWuListFailed(bean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    // When the failure text equals this one fixed message the view is not told, so
                    // only other failure texts reach getCaiWuListFailed.
                    if(!s.equals("网络请求失败,请稍后重试!"))
                    caiWuView.getCaiWuListFailed(s);
                }
            });
        }
    }

    /**
     * Queries Url.ServiceAccount with type and page as ints and shows a loading dialog, which both
     * callbacks close.
     */
    @Override
    public void getCaiWuList(int type, int page) {
        if(view instanceof ICaiWuView){
            openLoadingDialog(context);
            final ICaiWuView caiWuView = (ICaiWuView)view;
            Map<String, Object> map = getNullParameters();
            map.put("port_password",generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("TUserID",LocalCacheUtils.getInstance().getUserId());
            map.put("type",type);
            map.put("page",page);

            model.doPost(Url.ServiceAccount, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    closeLoadingDialog();
                    // An empty reply closes the dialog but produces no view callback at all.
                    if (!TextUtils.isEmpty(s)) {
                        NetResultArrayBean bean = fromJson(s, NetResultArrayBean.class);
                        if(bean != null){
                            if(bean.isSuccess()){
                                // The backinfo is serialized with toString and parsed into a list
                                // only to test whether it has items; the view is still given the
                                // whole bean, not this list.
                                List<AccountShopCheckBean> checkBeen = JsonUtils.parseAccountShopList(bean.getBackinfo().toString());
                                    if(checkBeen!=null && checkBeen.size()>0) {
                                        caiWuView.getCaiWuListSuccess(bean);
                                    }else{
                                        closeLoadingDialog();
                                        // A successful status with zero items is treated as a
                                        // failure: the server's message is shown as a toast and
                                        // also passed to getCaiWuListFailed.
                                        ToastUtils.show(context,bean.getStatus().getMessage());
                                        caiWuView.getCaiWuListFailed(bean.getStatus().getMessage());
                                    }

                            }else{
                                closeLoadingDialog();
                                // On a non-success status the same message goes both to a toast
                                // and to the view.
                                ToastUtils.show(context,bean.getStatus().getMessage());
                                caiWuView.getCaiWuListFailed(bean.getStatus().getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    closeLoadingDialog();
                    caiWuView.getCaiWuListFailed(s);
                }
            });
        }
    }

    /**
     * 获取对账详情
     * @param type
     * @param page
     * @param id
     */
    @Override
    public void getDuiZhangDetail(int type, int page, final String id) {
        // The page parameter is not sent; only the account id and the type (as AccountType) are.
        if(view instanceof IDuiZhangView){
            openLoadingDialog(context);
            final IDuiZhangView duiZhangView = (IDuiZhangView)view;
            Map<String, Object> map = getNullParameters();
            // Unlike the list calls, the password is derived from the user id concatenated with
            // the account id; for example user "12" and id "34" give the input "1234".
            map.put("port_password",generatePortPassword(LocalCacheUtils.getInstance().getUserId()+ id));
            map.put("TUserID",LocalCacheUtils.getInstance().getUserId());
            map.put("TSupplierAccountID",id);
            map.put("AccountType",type);
            model.doPost(Url.DuiZhangDetails, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    closeLoadingDialog();
                    NetResultObjBean bean = fromJson(s, NetResultObjBean.class);
                    if(bean != null){
                        if(bean.isSuccess()){
                            // The detail object comes from backinfo's toString; success is
                            // reported only when AccountDetail is present, and otherwise the view
                            // gets no callback.
                            DuiZhangDetailsBean detailsBean = fromJson(bean.getBackinfo().toString(),DuiZhangDetailsBean.class);
                            if(detailsBean != null && detailsBean.getAccountDetail() != null){
                                duiZhangView.getDuiZhangDetialSuccess(detailsBean);
                            }
                        }else{
                            duiZhangView.getDuiZhangDetialFailed(bean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    closeLoadingDialog();
                    duiZhangView.getDuiZhangDetialFailed(s);
                }
            });
        }
    }

    /**
     * 确认对账
     * @param id
     */
    @Override
    public void confirmDuiZhang(final String id) {
        // Sends the same signed pair as the detail request, so the password input is again user id
        // followed by the account id.
        if(view instanceof IDuiZhangView){
            openLoadingDialog(context);
            final IDuiZhangView duiZhangView = (IDuiZhangView)view;
            Map<String, Object> map = getNullParameters();
            map.put("port_password",generatePortPassword(LocalCacheUtils.getInstance().getUserId()+ id));
            map.put("TUserID",LocalCacheUtils.getInstance().getUserId());
            map.put("TSupplierAccountID",id);
            model.doPost(Url.QueRenDuiZhang, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    closeLoadingDialog();
                    NetResultObjBean bean = fromJson(s, NetResultObjBean.class);
                    if(bean != null){
                        if(bean.isSuccess()){
                            // The success text is a fixed local string; any message the server
                            // sent with a success status is ignored.
                            duiZhangView.confirmDuiZhangSuccess("确认成功");
                        }else{
                            // A non-success status forwards the server's own message to the view.
                            duiZhangView.confirmDuiZhangFailed(bean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    closeLoadingDialog();
                    duiZhangView.confirmDuiZhangFailed(s);
                }
            });
        }
    }

    /**
     * 获取服务商账单中餐厅和账单详情列表
     * @param TSupplierAccountID
     * @param TRestaurantID
     */
    @Override
    public void getOrderFinanceList(String TSupplierAccountID, String TRestaurantID) {
        // Both ids are sent, but the password is derived from the user id alone, unlike the detail
        // and confirm calls.
        if(view instanceof IOrderFinanceView){
            final IOrderFinanceView orderFinanceView = (IOrderFinanceView)view;
            openLoadingDialog(context);
            Map<String, Object> map = getNullParameters();
            map.put("port_password",generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("TUserID",LocalCacheUtils.getInstance().getUserId());
            map.put("TSupplierAccountID",TSupplierAccountID);
            map.put("TRestaurantID",TRestaurantID);

            model.doPost(Url.OrderFinanceDetails, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    closeLoadingDialog();
                    NetResultArrayBean bean = fromJson(s, NetResultArrayBean.class);
                    if(bean != null){
                        if(bean.isSuccess()){
                            // The parsed list is passed on without an emptiness check, so an empty
                            // list still reaches the success method.
                            List<OrderFinanceBean> orderFinanceBeen = JsonUtils.parseOrderFinanceList(
                                    bean.getBackinfo().toString());
                            orderFinanceView.getOrderFinanceListSuccess(orderFinanceBeen);
                        }else{
                            orderFinanceView.getOrderFinanceListFailed(bean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    closeLoadingDialog();
                    orderFinanceView.getOrderFinanceListFailed(s);
                }
            });

        }
    }

    /**
     * 餐厅对账管理餐厅列表
     *
     * @param page
     * @param stateaccount
     */
    @Override
    public void getShopAccountList(int page, int stateaccount, String start_time, String end_time) {
        // Requests one page of restaurants for the given account state and time range, with a
        // loading dialog closed in both callbacks.
        if (view instanceof IShopAccountView) {
            final IShopAccountView shopAccountView = (IShopAccountView) view;
            openLoadingDialog(context);
            Map<String, Object> map = getNullParameters();
            map.put("port_password", generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("TUserID", LocalCacheUtils.getInstance().getUserId());
            map.put("page", page);
            // The page size is fixed at 15 here; callers cannot change it.
            map.put("pagination", 15);
            map.put("stateaccount", stateaccount);
            // The start and end times are forwarded exactly as given, with no formatting or
            // checking.
            map.put("start_time", start_time);
            map.put("end_time", end_time);
            model.doPost(Url.RestaurantAccountHandler, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    closeLoadingDialog();
                    NetResultArrayBean bean = fromJson(s, NetResultArrayBean.class);
                    if (bean != null) {
                        if (bean.isSuccess()) {

                            List<AccountShopCheckBean> orderFinanceBeen = JsonUtils.parseAccountShopList(
                                    bean.getBackinfo().toString());
                            // Zero items after a successful status are reported through the failed
                            // method, carrying the server's message.
                            if (orderFinanceBeen.size() > 0)
                                shopAccountView.getShopAccountListSuccess(orderFinanceBeen);
                            else
                                shopAccountView.getShopAccountListFailed(bean.getStatus().getMessage());
                        } else {
                            shopAccountView.getShopAccountListFailed(bean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    closeLoadingDialog();
                    shopAccountView.getShopAccountListFailed(s);
                }
            });
        }
    }

    /**
     * 餐厅对账管理餐厅详情列表
     * @param page
     * @param stateaccount
     * @param ordertime
     */
    @Override
    public void getShopDetailsList(int page, int stateaccount, String ordertime) {
        // Loads the detail rows of one restaurant account state for the given order time, page by
        // page.
        if(view instanceof IShopDetailsView){
            openLoadingDialog(context);
            final IShopDetailsView shopDetailsView = (IShopDetailsView)view;
            Map<String, Object> map = getNullParameters();
            map.put("port_password",generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("TUserID",LocalCacheUtils.getInstance().getUserId());
            map.put("page",page);
            map.put("stateaccount",stateaccount);
            map.put("ordertime",ordertime);

            model.doPost(Url.RestatAccInfoHandler, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    closeLoadingDialog();
                    NetResultArrayBean bean = fromJson(s, NetResultArrayBean.class);
                    if(bean != null){
                        if(bean.isSuccess()){
                            List<ShopDetailsBean> detailsBeen = JsonUtils.parseShopDetailsBeanList(
                                    bean.getBackinfo().toString());
                            // An empty page after a successful status is reported as a failure
                            // with a fixed local message instead of the server's text.
                            if(detailsBeen != null && detailsBeen.size()>0) {
                                shopDetailsView.getShopDetailsListSuccess(detailsBeen);
                            }else{
                                shopDetailsView.getShopDetailsListFailed("暂无更多数据");
                            }

                        }else{
                            shopDetailsView.getShopDetailsListFailed(bean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    closeLoadingDialog();
                    shopDetailsView.getShopDetailsListFailed(s);
                }
            });
        }
    }

    /**
     * 获取账单详情
     * @param page
     * @param count
     * @param CashBillID
     */
    @Override
    public void getBillDetailsList(int page, int count, String CashBillID, int status) {
        // Uses the newer parameter names (SecurityKey, UserID, PageIndex, PageSize) and a path
        // resolved by generateCompatibleUrl; the caller chooses the page size through count.
        if (view instanceof IBillListDetailsView) {
            openLoadingDialog(context);
            final IBillListDetailsView shopDetailsView = (IBillListDetailsView) view;
            Map<String, Object> map = getNullParameters();
            map.put("SecurityKey", generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("UserID", LocalCacheUtils.getInstance().getUserId());
            map.put("PageIndex", page);
            map.put("PageSize", count);
            map.put("CashBillID", CashBillID);
            // Status is forwarded as given, letting one endpoint serve bills in different states.
            map.put("Status", status);

            String url = generateCompatibleUrl("Supplier/Bills.ashx");
            model.doPost(url, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    closeLoadingDialog();
                    // The whole reply maps onto one bean whose status is nested, unlike the
                    // NetResult beans above.
                    BillListDetailBean billListDetailBean = fromJson(s, BillListDetailBean.class);
                    if (billListDetailBean != null) {
                        // Success needs both a successful status and non-null data; the view then
                        // receives the entire bean, including its status.
                        if (billListDetailBean.getStatus().isSuccess() && billListDetailBean.getData() != null) {
                            shopDetailsView.getBillListDetailsSuccess(billListDetailBean);
                        } else {
                            shopDetailsView.getBillListDetailsFailed(billListDetailBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    closeLoadingDialog();
                    shopDetailsView.getBillListDetailsFailed(s);
                }
            });
        }

    }

    @Override
    public void getOrderListDetailsList(int page, int count, String billId) {
        // Same pattern as the bill details request, but it sends BillID and no Status, so it lists
        // the orders of a single bill.
        if (view instanceof IOrderListDetailsView) {
            openLoadingDialog(context);
            final IOrderListDetailsView shopDetailsView = (IOrderListDetailsView) view;
            Map<String, Object> map = getNullParameters();
            map.put("SecurityKey", generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("UserID", LocalCacheUtils.getInstance().getUserId());
            map.put("PageIndex", page);
            map.put("PageSize", count);
            map.put("BillID", billId);
            String url = generateCompatibleUrl("Supplier/BillOrders.ashx");
            model.doPost(url, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    closeLoadingDialog();
                    // Parsed straight into OrderListDetailBean; a null result leaves the view
                    // without any callback.
                    OrderListDetailBean orderListDetailBean = fromJson(s, OrderListDetailBean.class);
                    if (orderListDetailBean != null) {
                        // Non-null data together with a successful status is required before the
                        // success method is called.
                        if (orderListDetailBean.getStatus().isSuccess() && orderListDetailBean.getData() != null) {
                            shopDetailsView.getOrderListDetailsSuccess(orderListDetailBean);
                        } else {
                            shopDetailsView.getOrderListDetailsFailed(orderListDetailBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    closeLoadingDialog();
                    shopDetailsView.getOrderListDetailsFailed(s);
                }
            });
        }
    }

    /**
     * 获取餐厅对账中某一天的订单详情
     * @param stateaccount
     * @param shopName
     * @param shopid
     * @param orderstatussale
     * @param daytime
     */
    @Override
    public void getShopOrderList(String stateaccount, String shopName,
                                 String shopid, int orderstatussale, String daytime) {
        // Loads one day's orders for one restaurant; here stateaccount is a string, whereas the
        // account list methods take it as an int.
        if(view instanceof IShopOrderView){
            openLoadingDialog(context);
            final IShopOrderView shopOrderView = (IShopOrderView)view;
            Map<String, Object> map = getNullParameters();
            map.put("port_password",generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("TUserID",LocalCacheUtils.getInstance().getUserId());
            map.put("stateaccount",stateaccount);
            map.put("orderstatussale",orderstatussale);
            // Both shop name and shop id are sent, as separate keys.
            map.put("shopname",shopName);
            map.put("shopid",shopid);
            map.put("daytime",daytime);
            model.doPost(Url.RestaurantRecation, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    closeLoadingDialog();
                    NetResultArrayBean bean = fromJson(s, NetResultArrayBean.class);
                    if(bean != null){
                        if(bean.isSuccess()){
                            List<ShopOrderBean> shopOrderBeen = JsonUtils.parseShopOrderBeanList(bean.getBackinfo().toString());
                            // An empty or null list gives the same fixed local message that the
                            // shop details request uses.
                            if(shopOrderBeen != null && shopOrderBeen.size() > 0)
                                shopOrderView.getShopOrderListSuccess(shopOrderBeen);
                            else
                                shopOrderView.getShopOrderListFailed("暂无更多数据");
                        }else{
                            shopOrderView.getShopOrderListFailed(bean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    closeLoadingDialog();
                    shopOrderView.getShopOrderListFailed(s);
                }
            });
        }
    }

    @Override
    public void doGetAccountList(int status, int pageIndex, int pageSize, String start_time, String end_time) {
        // Fetches unbilled orders with no loading dialog; the status argument is accepted but
        // never put into the request.
        if (view instanceof IAccountListView) {
            final IAccountListView accountListView = (IAccountListView) view;
            Map<String, Object> parameters = getNullParameters();
            String userId = LocalCacheUtils.getInstance().getUserId();
            parameters.put("SecurityKey", generatePortPassword(userId));
            parameters.put("UserID", userId);
            parameters.put("PageIndex", pageIndex);
            parameters.put("PageSize", pageSize);
            parameters.put("DateStart", start_time);
            parameters.put("DateEnd", end_time);
            // The relative path is resolved by generateCompatibleUrl, the same helper that the
            // bill requests use.
            String url = generateCompatibleUrl("Supplier/UnBilledOrders.ashx");
            model.doPost(url, parameters, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // A failed status or null data is sent to onGetAccountListFailed with the
                    // server's message.
                    NoVeriferListBean noVeriferListBean = fromJson(result, NoVeriferListBean.class);
                    if (noVeriferListBean != null) {
                        if (noVeriferListBean.getStatus().isSuccess() && noVeriferListBean.getData()!=null) {
                            accountListView.onGetAccountListSuccess(noVeriferListBean);
                        } else {
                            accountListView.onGetAccountListFailed(noVeriferListBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    accountListView.onGetAccountListFailed(errorMessage);
                }
            });
        }
    }

    @Override
    public void doGetVeriferList(int status, int pageIndex, int pageSize, String start_time, String end_time) {
        // The status argument is ignored; Status is always the string "1", so this method lists
        // only that state of Supplier/Bills.ashx.
        if (view instanceof IVeriferListView) {
            final IVeriferListView accountListView = (IVeriferListView) view;
            Map<String, Object> parameters = getNullParameters();
            String userId = LocalCacheUtils.getInstance().getUserId();
            parameters.put("SecurityKey", generatePortPassword(userId));
            parameters.put("UserID", userId);
            parameters.put("PageIndex", pageIndex);
            parameters.put("PageSize", pageSize);
            parameters.put("Status","1");
            parameters.put("DateStart", start_time);
            parameters.put("DateEnd", end_time);
            String url = generateCompatibleUrl("Supplier/Bills.ashx");
            model.doPost(url, parameters, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    VeriferListBean veriferListBean = fromJson(result, VeriferListBean.class);
                    if (veriferListBean != null) {
                        if (veriferListBean.getStatus().isSuccess() && veriferListBean.getData()!=null) {
                            // Success goes to this view's own success method, but failures use
                            // onGetAccountListFailed, the same name as the account list view's
                            // failure method.
                            accountListView.onGetVeriferListBSuccess(veriferListBean);
                        } else {
                            accountListView.onGetAccountListFailed(veriferListBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    accountListView.onGetAccountListFailed(errorMessage);
                }
            });
        }
    }

    @Override
    public void doGetTransferingList(int status, int pageIndex, int pageSize, String start_time, String end_time) {
        // Posts to Supplier/CashBills.ashx with Status fixed to "2", whatever status the caller
        // passes.
        if (view instanceof ITransferingListView) {
            final ITransferingListView accountListView = (ITransferingListView) view;
            Map<String, Object> parameters = getNullParameters();
            String userId = LocalCacheUtils.getInstance().getUserId();
            parameters.put("SecurityKey", generatePortPassword(userId));
            parameters.put("UserID", userId);
            parameters.put("PageIndex", pageIndex);
            parameters.put("PageSize", pageSize);
            parameters.put("Status","2");
            parameters.put("DateStart", start_time);
            parameters.put("DateEnd", end_time);
            String url = generateCompatibleUrl("Supplier/CashBills.ashx");
            model.doPost(url, parameters, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // A reply that cannot be parsed gives null and no callback; the dialog
                    // question does not arise because none was opened.
                    TransferingListBean transferingListBean = fromJson(result, TransferingListBean.class);
                    if (transferingListBean != null) {
                        if (transferingListBean.getStatus().isSuccess() && transferingListBean.getData()!=null) {
                            accountListView.onGetTransteringListCSuccess(transferingListBean);
                        } else {
                            accountListView.onGetAccountListFailed(transferingListBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    accountListView.onGetAccountListFailed(errorMessage);
                }
            });
        }

    }

    @Override
    public void doGetTransferList(int status, int pageIndex, int pageSize, String start_time, String end_time) {
        // Hits the same Supplier/CashBills.ashx endpoint as the transfering list but with Status
        // "8", so the two methods differ only in that value and in the bean they parse.
        if (view instanceof ITransferListView) {
            final ITransferListView accountListView = (ITransferListView) view;
            Map<String, Object> parameters = getNullParameters();
            String userId = LocalCacheUtils.getInstance().getUserId();
            parameters.put("SecurityKey", generatePortPassword(userId));
            parameters.put("UserID", userId);
            parameters.put("PageIndex", pageIndex);
            parameters.put("PageSize", pageSize);
            parameters.put("Status","8");
            parameters.put("DateStart", start_time);
            parameters.put("DateEnd", end_time);
            String url = generateCompatibleUrl("Supplier/CashBills.ashx");
            model.doPost(url, parameters, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // TransferListBean needs a successful status and non-null data before
                    // onGetTransferListCSuccess is called.
                    TransferListBean transferListBean = fromJson(result, TransferListBean.class);
                    if (transferListBean != null) {
                        if (transferListBean.getStatus().isSuccess() && transferListBean.getData()!=null) {
                            accountListView.onGetTransferListCSuccess(transferListBean);
                        } else {
                            accountListView.onGetAccountListFailed(transferListBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    accountListView.onGetAccountListFailed(errorMessage);
                }
            });
        }

    }

    @Override
    public void doGetAccountOrders(String supplierAccountId) {
        // Goes back to the older port_password/TUserID parameter names, yet uses generateUrl
        // instead of a Url constant or generateCompatibleUrl.
        if (view instanceof IAccountOrderView) {
            final IAccountOrderView accountOrderView = (IAccountOrderView) view;
            Map<String, Object> parameters = getNullParameters();
            String userId = LocalCacheUtils.getInstance().getUserId();
            parameters.put("port_password", generatePortPassword(userId));
            parameters.put("TUserID", userId);
            // The account id goes under SupplierAccountID, not the TSupplierAccountID key that the
            // reconciliation calls use, and it is not part of the password input.
            parameters.put("SupplierAccountID", supplierAccountId);
            String url = generateUrl("Supplier/Account/AccountOrders.ashx");
            model.doPost(url, parameters, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    AccountOrderListBean accountListBean = fromJson(result, AccountOrderListBean.class);
                    if (accountListBean != null) {
                        // Success requires a non-empty backinfo list as well as a successful
                        // status; an empty list is reported through the failed method with the
                        // server's message.
                        if (accountListBean.getStatus().isSuccess()
                                && accountListBean.getBackinfo() != null
                                && !accountListBean.getBackinfo().isEmpty()) {
                            accountOrderView.onGetAccountOrderListSuccess(accountListBean);
                        } else {
                            accountOrderView.onGetAccountOrderListFailed(accountListBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception exception) {
                    // Network failures pass the callback's error text straight to the view; there
                    // is no dialog to close.
                    accountOrderView.onGetAccountOrderListFailed(errorMessage);
                }
            });
        }
    }
}
