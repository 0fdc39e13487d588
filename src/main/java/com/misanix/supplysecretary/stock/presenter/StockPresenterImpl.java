/*
 * Posts the pending-goods request for a supplier and page, then reports the parsed StockBean or an
 * error message to the view the presenter was built with. Both methods send the same parameters to
 * the same URL. They differ only in the view interface they require and the callbacks they fire.
 * If the view does not implement the matching interface, the call does nothing. The cached user id
 * supplies both TUserID and the derived port_password.
 */
package com.misanix.supplysecretary.stock.presenter;

import com.commonslibrary.commons.net.RequestCallBack;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.Url;
import com.misanix.supplysecretary.stock.model.StockBean;
import com.misanix.supplysecretary.stock.model.StockModel;
import com.misanix.supplysecretary.stock.view.IAllStockView;
import com.misanix.supplysecretary.stock.view.IStockView;
import com.misanix.supplysecretary.stock.view.IView;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import java.util.HashMap;
import java.util.Map;

public class StockPresenterImpl extends BasePresenter implements IStockPresenter {


    /**
     * Held as the marker IView so one presenter can serve either screen; each method narrows it
     * with instanceof before use.
     */
    private IView view;
    private StockModel model;

    public StockPresenterImpl(IView view) {
        this.view = view;
        model = new StockModel();
    }

    @Override
    public void doGetWaitGoods(final String supplierId, int pageIndex, int pageSize, String IsYestToday) {
        if (view instanceof IStockView) {
            // Declared final so the anonymous callback below can capture it.
            final IStockView iStockView = (IStockView) view;
            Map<String, Object> map = new HashMap<>();
            // port_password is derived from the same cached user id that is sent as TUserID.
            map.put("port_password", generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("TUserID", LocalCacheUtils.getInstance().getUserId());
            map.put("SupplierId", supplierId);
            map.put("pageIndex", pageIndex);
            map.put("pageSize", pageSize);
            // The reply arrives later in the callback; this method returns as soon as the request
            // is posted.
            model.doPost(Url.SupplierWaitGoods, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String stockJson) {

                    StockBean stockBean = BasePresenter.fromJson(stockJson, StockBean.class);
                    // If fromJson returns null, neither view callback fires, so the view receives
                    // no reply at all.
                    if (stockBean != null) {
                        // Only code 200 counts as success; any other code sends the server's
                        // status message to the failure callback.
                        if (stockBean.getStatus().getCode() == 200){
                            iStockView.onGetWaitGoodsSuccess(stockBean);
                        }else {
                            iStockView.onGetWaitGoodsFailed(stockBean.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    // A failure whose text equals this fixed network-error message is dropped
                    // without telling the view; any other text is passed on.
                    if (!s.equals("网络请求失败,请稍后重试!")){
                        iStockView.onGetWaitGoodsFailed(s);
                    }

                }
            });
        }
    }

    @Override
    public void doGetAllWaitGoods(String SupplierId, int pageIndex, int pageSize, String IsYestToday) {
        // Same flow as doGetWaitGoods, but it fires only for views that implement IAllStockView.
        if (view instanceof IAllStockView) {
            final IAllStockView iAllStockView = (IAllStockView) view;
            Map<String, Object> map = new HashMap<>();
            map.put("port_password", generatePortPassword(LocalCacheUtils.getInstance().getUserId()));
            map.put("TUserID", LocalCacheUtils.getInstance().getUserId());
            map.put("SupplierId", SupplierId);
            map.put("pageIndex", pageIndex);
            map.put("pageSize", pageSize);
            // Same URL and parameters as doGetWaitGoods; only the callbacks that receive the
            // result differ.
            model.doPost(Url.SupplierWaitGoods, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String stockJson) {

                    StockBean stockBean = BasePresenter.fromJson(stockJson, StockBean.class);
                    if (stockBean != null) {
                        if (stockBean.getStatus().getCode() == 200){
                            iAllStockView.onGetAllWaitGoodsSuccess(stockBean);
                        }else {
                            iAllStockView.onGetAllWaitGoodsFailed(stockBean.getStatus().getMessage());
                        }

                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    // The same fixed network-error message is filtered out here as in
                    // doGetWaitGoods.
                    if (!s.equals("网络请求失败,请稍后重试!")){
                        iAllStockView.onGetAllWaitGoodsFailed(s);
                    }

                }
            });
        }
    }
}
