/*
 * Builds request maps for recharge and payment, sends them through a Model or a channel-specific
 * pay helper, and reports each outcome to the IPayView given at construction. Every callback
 * passes the error text to the view's failure method, except a failure whose text equals one fixed
 * message, which is dropped. Payee lookup and bank recharge post signed fields built from the
 * cached user id. The two app-pay methods hand the caller's map to a helper built on the stored
 * context, which must therefore be an Activity.
 */
package com.misanix.supplysecretary.user.presenter;

import android.app.Activity;
import android.content.Context;

import com.commonslibrary.commons.net.RequestCallBack;
import com.commonslibrary.commons.utils.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.NetResultArrayBean;
import com.misanix.supplysecretary.base.Url;
import com.misanix.supplysecretary.user.bean.PayBankBean;
import com.misanix.supplysecretary.user.bean.PayOtherBean;
import com.misanix.supplysecretary.user.model.Model;
import com.misanix.supplysecretary.user.view.IPayView;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.wxapi.ALiPay;
import com.misanix.supplysecretary.wxapi.WeiXinPay;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * description  : 充值相关
 */
public class PayPresenterImpl extends BasePresenter implements IPayPresenter {

    /**
     * Cast to Activity by both app-pay methods, and also used to read the local IP address in the
     * WeChat path.
     */
    Context context;
    /**
     * Receives every success or failure result this presenter produces.
     */
    IPayView view;
    /**
     * One Model per presenter, used for the two form posts: payee lookup and bank recharge.
     */
    Model model;


    public PayPresenterImpl(IPayView view, Context context) {
        this.context = context;
        this.view = view;
        model = new Model();
    }

    @Override
    public void getPaymentParm(String userName, String money) {
        // This is false only when view is null, since the field is already typed IPayView; in that
        // case no request is sent.
        if (view instanceof IPayView) {
            Map<String, Object> map = new HashMap<>();
            // Signed over the cached user id followed by the payee name, e.g. id 42 and name bob
            // give the input "42bob".
            map.put("port_password", generatePortPassword(LocalCacheUtils.getInstance().getUserId() + userName));
            map.put("TUserID", LocalCacheUtils.getInstance().getUserId());
            map.put("UserName", userName);
            map.put("Money", money);
            model.doPost(Url.PayForOther, map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    // A reply that does not parse ends the callback without telling the view.
                    NetResultArrayBean obj = fromJson(s, NetResultArrayBean.class);
                    if (obj != null) {
                        Gson gson = new Gson();
                        if (obj.isSuccess()) {
                            // Backinfo is turned back into text and parsed again as a list of
                            // PayOtherBean; only the first element is reported.
                            List<PayOtherBean> list = gson.fromJson(obj.getBackinfo().toString(), new TypeToken<List<PayOtherBean>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                PayOtherBean payOtherParmBean = list.get(0);
                                view.getPayMentParmSuccess(payOtherParmBean);
                            } else {
                                // An empty or missing list counts as a failure even though the
                                // server flagged success, and the status message is reused.
                                view.getPayMentParmFailed(obj.getStatus().getMessage());
                            }
                        } else {
                            if (obj.getStatus() != null)
                                view.getPayMentParmFailed(obj.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String s, Exception e) {
                    // A failure whose text equals this fixed message is swallowed; any other text
                    // goes to the view. Every callback in this class applies the same filter.
                    if (!s.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")) {
                        view.getPayMentParmFailed(s);
                    }
                }
            });
        }
    }


    @Override
    public void payByWeiXin(Map<String, Object> parm) {
        // The cast throws ClassCastException unless the stored context is an Activity.
        WeiXinPay weiXinPay = new WeiXinPay((Activity) context);
        // These three entries are written into the caller's own map and overwrite any values
        // already stored under those keys.
        parm.put("out_trade_no", getOutOrderId());
        parm.put("spbill_create_ip", DeviceUtils.getLocalIpAddress(context));
        parm.put("notify_url", Url.WeiXinCallBackURL);
        weiXinPay.pay(parm, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                view.payByWeiXinSuccess(s);
            }

            @Override
            public void onFailure(String s, Exception e) {
                if (!s.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")) {
                    view.payByWeiXinFailed(s);
                }
            }
        });
    }

    /**
     * Builds a 27-character trade number. The 13-letter prefix plus a 13-digit millisecond time
     * make 26 characters, so the cut keeps only the first digit of the random suffix; e.g. a
     * random value of 4821 contributes just 4. The length stays at least 27 as long as the time
     * has 13 digits.
     */
    public String getOutOrderId() {
        Long time = System.currentTimeMillis();
        String outOrderId = "weixinOrderId" + time + new Random().nextInt(10000000);
        return outOrderId.substring(0, 27);
    }

    @Override
    public void payByALi(Map<String, Object> parm) {
        // Unlike the WeChat path, the map is passed on unchanged.
        ALiPay aLiPay = new ALiPay((Activity) context);
        aLiPay.pay(parm, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                view.payByALiSuccess(s);
            }

            @Override
            public void onFailure(String s, Exception e) {
                if (!s.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")) {
                    view.payByALiFailed(s);
                }
            }
        });
    }

    @Override
    public void payByBank(String OderId, String Money, String RechargeAccount) {
        Map<String, Object> map = new HashMap<>();
        String id = LocalCacheUtils.getInstance().getUserId();
        // Here the signature covers only the user id, unlike the payee lookup, which also includes
        // the name.
        map.put("SecurityKey", generatePortPassword(id));
        map.put("UserID", id);
        map.put("OrderID", OderId);
        map.put("orderPayment", "recharge");
        map.put("RechargeMoney", Money);//金额
        map.put("RechargeAccount", RechargeAccount);
        String url = "Restaurant/CMB/GetPayOrder.ashx";
        // The relative path goes through the base presenter's URL helper instead of coming from a
        // Url constant.
        url = generateCompatibleUrl(url);
        model.doPost(url, map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                PayBankBean payBankBean = fromJson(result, PayBankBean.class);
                if (payBankBean != null) {
                    // Success is read from the nested status object, not from a top-level flag as
                    // in the other replies.
                    if (payBankBean.getStatus().isSuccess()) {
                        PayBankBean.DataBean dataBean = payBankBean.getData();
                        view.payByBankSuccess(dataBean);
                    } else {
                        view.payByBankFailed(payBankBean.getStatus().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String s, Exception e) {
                if (!s.equals("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!")) {
                    view.payByBankFailed(s);
                }
            }
        });

    }

}
