/*
 * Sends goods-related requests to the server and hands each parsed reply to a view callback:
 * quotation categories, quotation and goods lists, often-bought categories and lists, adding or
 * cancelling often-bought items, submitting quotations and setting a defect flag. Each method
 * builds a parameter map from getNullParameters, usually adds the cached user id and a port
 * password derived from it, and posts it through the shared GoodsModel. The reply string is parsed
 * with fromJson into a bean, and its status decides between the view's success and failure
 * callbacks. The target view is either the constructor's view, used only when it implements the
 * needed interface, or a view passed in per call.
 */
package com.misanix.supplysecretary.goods.presenter;

import com.commonslibrary.commons.net.RequestCallBack;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.NetResultArrayBean;
import com.misanix.supplysecretary.base.NoReturnBase;
import com.misanix.supplysecretary.base.NoReturnEntity;
import com.misanix.supplysecretary.base.Url;
import com.misanix.supplysecretary.goods.model.GoodsModel;
import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsBean;
import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsCategoryBean;
import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsCollectedCategoryBean;
import com.misanix.supplysecretary.goods.view.IAddCollectedView;
import com.misanix.supplysecretary.goods.view.ICancelCollectedView;
import com.misanix.supplysecretary.goods.view.IDoQuotationView;
import com.misanix.supplysecretary.goods.view.IGetCollectedCategoryView;
import com.misanix.supplysecretary.goods.view.IGetGoodsAllCategoryView;
import com.misanix.supplysecretary.goods.view.IGetGoodsIsCategoryView;
import com.misanix.supplysecretary.goods.view.IGetGoodsListView;
import com.misanix.supplysecretary.goods.view.IGoodsView;
import com.misanix.supplysecretary.goods.view.ISeachGoodsView;
import com.misanix.supplysecretary.goods.view.ISetDefectView;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import java.util.Map;

/**
 * Holds one view and checks it against a different view interface in each request method, so a
 * single presenter serves whichever callbacks that view implements.
 */
public class GoodsPresenterImpl extends BasePresenter implements IGoodsPresenter {
    /**
     * Fixed at construction; methods without a view parameter do nothing when this object lacks
     * the interface they need.
     */
    private IGoodsView view;

    /**
     * Created once per presenter; every request goes through its doPost with a RequestCallBack.
     */
    private GoodsModel model;

    /**
     * The view is stored as given, and each request method checks it separately with instanceof.
     */
    public GoodsPresenterImpl(IGoodsView view) {
        this.view = view;
        model = new GoodsModel();
    }

    /**
     * 获取报价分类
     */
    @Override
    public void doGetQuotationCategory() {
        // When the view does not implement this interface, no request is sent and no callback
        // fires.
        if (view instanceof IGetGoodsAllCategoryView) {
            final IGetGoodsAllCategoryView getGoodsAllCategoryView = (IGetGoodsAllCategoryView) view;
            Map<String, Object> map = getNullParameters();
            String userId = LocalCacheUtils.getInstance().getUserId();
            // The password comes from generatePortPassword applied to the same user id that is
            // sent as TUserID, so the two values must come from one read of the cache.
            map.put("port_password", generatePortPassword(userId));
            map.put("TUserID", userId);
            // Builds the endpoint from a relative path with generateUrl; doSetDefect uses
            // generateCompatibleUrl instead.
            String url = generateUrl("Supplier/user/GetGoodsOfferCategory.ashx");
            model.doPost(url, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // A reply that does not parse, or has no status, produces no callback at all,
                    // so the view gets neither success nor failure.
                    QuotedGoodsCategoryBean quotedGoodsCategoryBean = fromJson(result, QuotedGoodsCategoryBean.class);
                    if (quotedGoodsCategoryBean != null && quotedGoodsCategoryBean.getStatus() != null) {
                        if (quotedGoodsCategoryBean.getStatus().isSuccess()) {
                            getGoodsAllCategoryView.onGetGoodCategorySuccess(quotedGoodsCategoryBean);
                        } else {
                            getGoodsAllCategoryView.onGetGoodsCategoryFailed(quotedGoodsCategoryBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception e) {
                    // A failure whose message equals this fixed string is not forwarded, and the
                    // view hears nothing; any other message goes to the failure callback.
                    if (!errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!"))
                        getGoodsAllCategoryView.onGetGoodsCategoryFailed(errorMessage);
                }
            });
        }
    }

    /**
     * 获取商品分类，根据是否报价
     */
    @Override
    public void doGetIsQuotationCategory(int IsAuoPrice) {
        // Follows the same flow as doGetQuotationCategory but posts to a different endpoint and
        // adds the IsAuoPrice filter; the callbacks are the same pair.
        if (view instanceof IGetGoodsIsCategoryView) {
            final IGetGoodsIsCategoryView getGoodsAllCategoryView = (IGetGoodsIsCategoryView) view;
            Map<String, Object> map = getNullParameters();
            String userId = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(userId));
            map.put("TUserID", userId);
            // Sent as the int the caller passed, with no check of its range.
            map.put("IsAuoPrice", IsAuoPrice);
            String url = generateUrl("Supplier/user/GetGoodsCatebyQuoInfo.ashx");
            model.doPost(url, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    QuotedGoodsCategoryBean quotedGoodsCategoryBean = fromJson(result, QuotedGoodsCategoryBean.class);
                    if (quotedGoodsCategoryBean != null && quotedGoodsCategoryBean.getStatus() != null) {
                        if (quotedGoodsCategoryBean.getStatus().isSuccess()) {
                            getGoodsAllCategoryView.onGetGoodCategorySuccess(quotedGoodsCategoryBean);
                        } else {
                            getGoodsAllCategoryView.onGetGoodsCategoryFailed(quotedGoodsCategoryBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception e) {
                    if (!errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!"))
                        getGoodsAllCategoryView.onGetGoodsCategoryFailed(errorMessage);
                }
            });
        }
    }

    /**
     * Unlike the other methods, this one never falls back to the constructor's view; a null
     * setDefectView means the request is still sent but its result is dropped.
     */
    @Override
    public void doSetDefect(String good_id, boolean IsDefect, ISetDefectView setDefectView) {
        final ISetDefectView setDefectView1 = setDefectView;
        Map<String, Object> map = getNullParameters();
        String userId = LocalCacheUtils.getInstance().getUserId();
        // This endpoint takes the password under SecurityKey and the id under UserID, not
        // port_password/TUserID.
        map.put("SecurityKey", generatePortPassword(userId));
        map.put("UserID", userId);
        map.put("IsDefect", IsDefect);
        map.put("GoodsID", good_id);
        // Uses generateCompatibleUrl, unlike every other method here, so its base address may
        // differ from the rest.
        String url = generateCompatibleUrl("Supplier/SetDefect.ashx");
        model.doPost(url, map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // Parsed as NoReturnBase, and success means status code 200 rather than isSuccess;
                // any other code reports the server's message.
                NoReturnBase entity = fromJson(result, NoReturnBase.class);
                if (setDefectView1 != null) {
                    if (entity != null) {
                        if (entity.getStatus().getCode() == 200) {
                            setDefectView1.onSetDefectSuccess();
                        } else {
                            setDefectView1.onSetDefectFail(entity.getStatus().getMessage());
                        }
                    } else {
                        // A reply that cannot be parsed is reported as a failure with a null
                        // message.
                        setDefectView1.onSetDefectFail(null);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage, Exception exception) {
                // Every transport failure is forwarded here, with no filtering of the fixed
                // message used in the other methods.
                if (setDefectView1 != null)
                    setDefectView1.onSetDefectFail(errorMessage);
            }
        });
    }

    /**
     * 获取报价列表
     */
    @Override
    public void doGetQuotationList(Map<String, Object> map) {
        // The caller supplies the whole map, so no user id or port password is added, and the map
        // is posted as-is to the Url.Quotation_List constant.
        if (view instanceof ISeachGoodsView) {
            final ISeachGoodsView baoJiaView = (ISeachGoodsView) view;
            model.doPost(Url.Quotation_List, map, new RequestCallBack<String>() {

                @Override
                public void onSuccess(String result) {
                    // Success is read from the bean's own isSuccess, not from a status object; a
                    // null parse gives no callback.
                    NetResultArrayBean reArrayBean = fromJson(result, NetResultArrayBean.class);
                    if (reArrayBean != null) {
                        if (reArrayBean.isSuccess()) {
                            baoJiaView.onQuotation_ListSuccess(reArrayBean);
                        } else baoJiaView.onQuotation_ListFail(reArrayBean.getStatus().getMessage());
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception e) {
                    if (!errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!"))
                        baoJiaView.onQuotation_ListFail(errorMessage);
                }
            });
        }
    }

    /**
     * This overload builds its own map and reports through IGetGoodsListView rather than
     * ISeachGoodsView.
     */
    @Override
    public void doGetQuotationList(String goodsCategoryId, String goodsName, int pageIndex, int pageSize, String amountSort, String timeSort, String FirstSort) {
        if (view instanceof IGetGoodsListView) {
            final IGetGoodsListView getGoodsListView = (IGetGoodsListView) view;
            Map<String, Object> map = getNullParameters();
            String userId = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(userId));
            map.put("TUserID", userId);
            // The name filter goes under goodsName here, while doGetCollectedList sends it as
            // goods_name.
            map.put("goodsName", goodsName);
            map.put("TGoodsCategoryID", goodsCategoryId);
            // Paging uses the keys page and pagination; doGetIsQuoationGoods sends pageIndex and
            // pageSize instead.
            map.put("page", pageIndex);
            map.put("pagination", pageSize);
            map.put("AmountSort", amountSort);
            map.put("TimeSort", timeSort);
            map.put("FirstSort", FirstSort);
            String url = generateUrl("Supplier/user/sellGoods.ashx");
            model.doPost(url, map, new RequestCallBack<String>() {

                @Override
                public void onSuccess(String result) {
                    QuotedGoodsBean goodsBean = fromJson(result, QuotedGoodsBean.class);
                    // As with the category calls, a null bean or status is silently ignored.
                    if (goodsBean != null && goodsBean.getStatus() != null) {
                        if (goodsBean.getStatus().isSuccess()) {
                            getGoodsListView.onGetGoodListSuccess(goodsBean);
                        } else {
                            getGoodsListView.onGetGoodsListFailed(goodsBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception e) {
                    if (!errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!"))
                        getGoodsListView.onGetGoodsListFailed(errorMessage);
                }
            });
        }
    }

    /**
     * 获取常购分类
     */
    @Override
    public void doGetCollectedCategory() {
        // The user id goes under user_id for this endpoint, not TUserID.
        if (view instanceof IGetCollectedCategoryView) {
            final IGetCollectedCategoryView categoryView = (IGetCollectedCategoryView) view;
            Map<String, Object> map = getNullParameters();
            String userId = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(userId));
            map.put("user_id", userId);
            String url = generateUrl("Goods/Collect/OftenBuyGoodsCategoryList.ashx");
            model.doPost(url, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // Only a null bean is guarded here; a non-null bean with a success status
                    // reaches onGetCollectedSuccess.
                    QuotedGoodsCollectedCategoryBean goodsCategoryBean = fromJson(result, QuotedGoodsCollectedCategoryBean.class);
                    if (goodsCategoryBean != null) {
                        if (goodsCategoryBean.getStatus().isSuccess()) {
                            categoryView.onGetCollectedSuccess(goodsCategoryBean);
                        } else {
                            categoryView.onGetCollectedFailed(goodsCategoryBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception e) {
                    if (!errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!"))
                        categoryView.onGetCollectedFailed(errorMessage);
                }
            });
        }
    }

    /**
     * 获取常购列表
     */
    @Override
    public void doGetCollectedList(int pageIndex, int pageSize, String sortId, String goodsName, String amountSort, String timeSort, String FirstSort) {
        // Shares IGetGoodsListView with the two other list methods, so the view cannot tell which
        // request a callback answers unless it tracks this itself.
        if (view instanceof IGetGoodsListView) {
            final IGetGoodsListView getGoodsListView = (IGetGoodsListView) view;
            Map<String, Object> map = getNullParameters();
            String userId = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(userId));
            // The category id is passed as sortId but sent under TGoodsCategoryID.
            map.put("goods_name", goodsName);
            map.put("TGoodsCategoryID", sortId);
            map.put("page", pageIndex);
            map.put("pagination", pageSize);
            map.put("TUserID", userId);
            map.put("AmountSort", amountSort);
            map.put("TimeSort", timeSort);
            map.put("FirstSort", FirstSort);
            String url = generateUrl("Goods/Collect/OftenBuyGoodslist.ashx");
            model.doPost(url, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    QuotedGoodsBean goodsBean = fromJson(result, QuotedGoodsBean.class);
                    if (goodsBean != null) {
                        if (goodsBean.getStatus().isSuccess()) {
                            getGoodsListView.onGetGoodListSuccess(goodsBean);
                        } else {
                            getGoodsListView.onGetGoodsListFailed(goodsBean.getStatus().getMessage());
                        }
                    } else {
                        // Unlike the other list methods, an unparseable reply here is reported as
                        // a failure with a null message.
                        getGoodsListView.onGetGoodsListFailed(null);
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception e) {
                    if (!errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!"))
                        getGoodsListView.onGetGoodsListFailed(errorMessage);
                }
            });
        }
    }

    /**
     * 添加常购
     *
     * @param goods_sort_id     常购分类id
     * @param goods_id          商品id
     * @param goods_property_id 商品属性id
     */
    @Override
    public void doAddCollected(String goods_sort_id, String goods_id, String goods_property_id, IAddCollectedView collectedView) {
        Map<String, Object> map = getNullParameters();
        String userId = LocalCacheUtils.getInstance().getUserId();
        map.put("port_password", generatePortPassword(userId));
        // This endpoint expects the user id under sp_userid.
        map.put("sp_userid", userId);
        map.put("goods_sort_id", goods_sort_id);
        map.put("goods_id", goods_id);
        map.put("goods_property_id", goods_property_id);
        String url = generateUrl("Goods/Collect/AddOftenBuy.ashx");

        // Resolves the callback target: a non-null collectedView always wins; if it is null, the
        // constructor's view is used when it implements IAddCollectedView; otherwise the target is
        // null. For example, passing null from an activity that implements the interface routes
        // callbacks to that activity.
        final IAddCollectedView finalCollectedView = collectedView == null && view instanceof IAddCollectedView ? (IAddCollectedView) view : collectedView;
        model.doPost(url, map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                NoReturnEntity entity = fromJson(result, NoReturnEntity.class);
                // With no target view, the reply is parsed but no callback is made.
                if (finalCollectedView != null) {
                    if (entity != null) {
                        if (entity.getStatus().isSuccess()) {
                            finalCollectedView.onAddCollectedSuccess();
                        } else {
                            finalCollectedView.onAddCollectedFailed(entity.getStatus().getMessage());
                        }
                    } else {
                        finalCollectedView.onAddCollectedFailed(null);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage, Exception e) {
                // Both conditions must hold: the fixed message is dropped first, then a null
                // target is skipped.
                if (!errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")) {
                    if (finalCollectedView != null)
                        finalCollectedView.onAddCollectedFailed(errorMessage);
                }
            }
        });
    }

    /**
     * 取消常购
     *
     * @param goods_id      商品id
     * @param goods_attr_id 商品属性id
     */
    @Override
    public void doCancelCollected(String goods_id, String goods_attr_id, ICancelCollectedView cancelCollectedView) {
        Map<String, Object> map = getNullParameters();
        String userId = LocalCacheUtils.getInstance().getUserId();
        // The password here is derived from the concatenation of user id, goods id and attribute
        // id, for example "u1" + "g2" + "a3" → "u1g2a3", unlike the other calls, which use the
        // user id alone. A null argument becomes the text "null" in that string.
        map.put("port_password", generatePortPassword(userId + goods_id + goods_attr_id));
        map.put("user_id", userId);
        map.put("goods_id", goods_id);
        map.put("goods_attr_id", goods_attr_id);
        String url = generateUrl("Goods/Collect/OftenBuyCancel.ashx");

        // Uses the same fallback rule as doAddCollected: the explicit view wins, and otherwise the
        // constructor's view is used if it implements ICancelCollectedView.
        final ICancelCollectedView finalCancelCollectedView = cancelCollectedView == null && view instanceof ICancelCollectedView ? (ICancelCollectedView) view : cancelCollectedView;
        model.doPost(url, map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                NoReturnEntity entity = fromJson(result, NoReturnEntity.class);
                if (finalCancelCollectedView != null) {
                    if (entity != null) {
                        if (entity.getStatus().isSuccess()) {
                            finalCancelCollectedView.onCancelCollectedSuccess();
                        } else {
                            finalCancelCollectedView.onCancelCollectedFailed(entity.getStatus().getMessage());
                        }
                    } else {
                        finalCancelCollectedView.onCancelCollectedFailed(null);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage, Exception e) {
                if (!errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")) {
                    if (finalCancelCollectedView != null)
                        finalCancelCollectedView.onCancelCollectedFailed(errorMessage);
                }
            }
        });
    }

    /**
     * 获取不同状态下的商品列表
     *
     * @param goodsCategoryId 商品分类
     * @param IsAuoPrice      是否已报价
     * @param pageIndex       页码
     * @param pageSize        每页条数
     * @param AmountSort      报价排序
     * @param TimeSort        更新时间排序
     * @param FirstSort       首字母排序
     */
    @Override
    public void doGetIsQuoationGoods(String goodsCategoryId, int IsAuoPrice, int pageIndex, int pageSize, String AmountSort, String TimeSort, String FirstSort) {
        // Reports through the same IGetGoodsListView callbacks as the other list requests; it
        // filters by IsAuoPrice and uses pageIndex/pageSize paging keys.
        if (view instanceof IGetGoodsListView) {
            final IGetGoodsListView getGoodsListView = (IGetGoodsListView) view;
            Map<String, Object> map = getNullParameters();
            String userId = LocalCacheUtils.getInstance().getUserId();
            map.put("port_password", generatePortPassword(userId));
            map.put("TUserID", userId);
            map.put("IsAuoPrice", IsAuoPrice);
            map.put("TGoodsCategoryID", goodsCategoryId);
            map.put("pageIndex", pageIndex);
            map.put("pageSize", pageSize);
            map.put("AmountSort", AmountSort);
            map.put("TimeSort", TimeSort);
            map.put("FirstSort", FirstSort);
            // The endpoint is always this one, whatever the IsAuoPrice value is.
            String url = generateUrl("Supplier/user/NotQuoationGoods.ashx");
            model.doPost(url, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    QuotedGoodsBean goodsBean = fromJson(result, QuotedGoodsBean.class);
                    // A null parse gives no callback, as in doGetQuotationList.
                    if (goodsBean != null) {
                        if (goodsBean.getStatus().isSuccess()) {
                            getGoodsListView.onGetGoodListSuccess(goodsBean);
                        } else {
                            getGoodsListView.onGetGoodsListFailed(goodsBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMessage, Exception e) {
                    if (!errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!"))
                        getGoodsListView.onGetGoodsListFailed(errorMessage);
                }
            });
        }
    }

    /**
     * 今日报价
     *
     * @param json          报价信息的json串
     * @param quotationView 视图
     */
    @Override
    public void doQuotedGoods(String json, IDoQuotationView quotationView) {
        Map<String, Object> map = getNullParameters();
        String userId = LocalCacheUtils.getInstance().getUserId();
        map.put("port_password", generatePortPassword(userId));
        map.put("TUserID", userId);
        // The quotation JSON is sent verbatim as one form value; it is neither built nor checked
        // here.
        map.put("PriceJson", json);
        String url = generateUrl("Supplier/user/todayPrice.ashx");
        // The explicit quotationView wins; if it is null, the constructor's view is used when it
        // implements IDoQuotationView, and otherwise results are dropped.
        final IDoQuotationView finalQuotationView = quotationView == null && view instanceof IDoQuotationView ? (IDoQuotationView) view : quotationView;
        model.doPost(url, map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                NoReturnEntity entity = fromJson(result, NoReturnEntity.class);
                if (finalQuotationView != null) {
                    if (entity != null) {
                        if (entity.getStatus().isSuccess()) {
                            finalQuotationView.onQuotationSuccess();
                        } else {
                            finalQuotationView.onQuotationFailed(entity.getStatus().getMessage());
                        }
                    } else {
                        finalQuotationView.onQuotationFailed(null);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage, Exception e) {
                // The fixed message is suppressed, as in the other calls that take an optional
                // view.
                if (!errorMessage.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")) {
                    if (finalQuotationView != null)
                        finalQuotationView.onQuotationFailed(errorMessage);
                }
            }
        });
    }
}
