/*
 * Hosts a bank card payment page in a WebView. onCreate reads the order bean from the intent,
 * initWebView configures the view and its clients, and load builds and posts the payment form. The
 * page reports its state by calling CMBPayStateCallBack.callHandler, which stores the pay_status
 * value in resultCode. The back button and the back key both go through showExitDialog, which
 * closes at once only on the success value and otherwise asks first. Navigating to the merchant
 * return URL saved by load also closes the activity.
 */
package com.misanix.supplysecretary.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cmb.MerchantCode;
import cmb.pb.util.CMBKeyboardFunc;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.user.bean.PayBankBean;

import org.json.JSONObject;

public class PayWebViewActivity extends GBaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llWebView)
    LinearLayout llWebView;

    /**
     * Message shown by showExitDialog for both the back button and the back key.
     */
    private String exitMessage = "支付还未完成,确定退出吗？";
    /**
     * Set by load from the bean and compared with every URL the page navigates to; an empty value
     * disables that comparison.
     */
    private String merchantRetUrl;

    WebView webView;

    CMBPayStateCallBack cmbPayStateCallBack;

    /**
     * JSON key read from the bridge data; the constants below are its expected values, and only
     * the success value lets the activity close without a prompt.
     */
    public static final String RESULT_KEY = "pay_status";
    public static final String RESULT_FAILED = "1";
    public static final String RESULT_SUCCESS = "2";
    public static final String RESULT_PLAYING = "0";

    private String resultCode = RESULT_PLAYING; // 支付页面通过 jsbridge 返回的状态码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_web_view);
        ButterKnife.bind(this);
        tvTitle.setText("银行卡支付");
        // Requires a PayBankBean.DataBean under the "data" extra; with no extras or no bean the
        // activity finishes without building the WebView.
        if (getIntent() != null && getIntent().getExtras() != null) {
            PayBankBean.DataBean bean = (PayBankBean.DataBean) getIntent().getExtras().getSerializable("data");
            if (bean == null) {
                finish();
                return;
            }
            initWebView(bean);
        } else {
            finish();
        }

    }

    /**
     * 初始化 webView
     *
     * @param bean
     */
    private void initWebView(PayBankBean.DataBean bean) {
        // The WebView is built in code rather than taken from the layout, and is attached to
        // llWebView at the end of this method.
        webView = new WebView(getApplicationContext());
        WebSettings webSettings = webView.getSettings();
        // JavaScript must stay on for the page to reach the bridge object registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Exposes the callback to page script under the name on the next line; each callHandler
        // call from the page rewrites resultCode.
        cmbPayStateCallBack = new CMBPayStateCallBack(PayWebViewActivity.this);
        // 与银行交互的 JSCall
        webView.addJavascriptInterface(cmbPayStateCallBack, "CMBMerchantJSBridge");


        // load also stores merchantRetUrl, which the WebViewClient below compares against
        // navigations.
        load(bean);

        webView.setWebChromeClient(new WebChromeClient() {
            // Replaces the script alert with a dialog that cannot be cancelled; result.confirm on
            // OK lets the page's alert call return, and returning true tells the WebView the alert
            // was handled here.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b2 = new AlertDialog.Builder(PayWebViewActivity.this)
                        .setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                b2.setCancelable(false);
                b2.create();
                b2.show();
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isOverrideUrl = true;
                // An exact string match on the return URL closes the activity, and with
                // isOverrideUrl still true the WebView does not load that URL.
                if (!TextUtils.isEmpty(merchantRetUrl) && url.equals(merchantRetUrl)) {
                    finish();
                } else {
                    // 一网通宝密码键盘
                    CMBKeyboardFunc keybordFunc = new CMBKeyboardFunc(PayWebViewActivity.this);
                    // The keyboard helper gets first claim on any other URL; if it handles it,
                    // loading is suppressed, otherwise the default WebViewClient decision applies.
                    if (keybordFunc.HandleUrlCall(webView, url)) {
                        isOverrideUrl = true;
                    } else {
                        isOverrideUrl = super.shouldOverrideUrlLoading(view, url);
                    }
                }
                return isOverrideUrl;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // -1 for width and height is MATCH_PARENT, so the WebView fills llWebView.
        llWebView.addView(webView, new LinearLayout.LayoutParams(-1, -1));
    }

    /**
     * 退出处理
     */
    public void showExitDialog(String message) {
        //在支付平台支付成功后返回的参数中包括pay_status字段，为2时表示成功
        if (resultCode.equals(RESULT_SUCCESS)) {
            finish();
        } else {
            // Any other status, including the initial "0", an empty string or the failure value,
            // asks first; the dialog cannot be dismissed by tapping outside, so the user must pick
            // cancel, which keeps the page open, or confirm, which finishes.
            AlertDialog.Builder b2 = new AlertDialog.Builder(PayWebViewActivity.this).setTitle("提示")
                    .setMessage(message)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            b2.setCancelable(false);
            b2.create();
            b2.show();
        }
    }

    private void load(PayBankBean.DataBean bean) {
        try {
            // Clears all WebView cookies before posting so the page starts without cookies from an
            // earlier session; any exception here is ignored and the post still goes ahead.
            CookieSyncManager.createInstance(getApplicationContext());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
        }

        StringBuilder post = new StringBuilder();
        String ContractInfo_Key = "";
        String ContractInfo_Date = "";
        String ContractInfo_BranchID = "";
        String ContractInfo_CoNo = "";
        String ContractInfo_BillNo = "";
        String ContractInfo_Amount = "";
        String ContractInfo_MerchantPara = "";
        String ContractInfo_MerchantUrl = "";
        String ContractInfo_PayerID = "";
        String ContractInfo_PayeeID = "";
        String ContractInfo_ClientIP = "";
        String ContractInfo_GoodType = "";
        String ContractInfo_Reserved = "";
        String ContractInfo_MerchantCode = "";
        String ContractInfo_ExpireTimeSpan = "";
        String ContractInfo_MerchantRetUrl = "";
        String ContractInfo_MerchantRetPara = "";
        String DEBUG_ULR = "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?PrePayEUserP?";

        ContractInfo_Key = bean.getContractInfo_Key();
        ContractInfo_Date = bean.getDate();
        ContractInfo_BranchID = bean.getBranchID();
        ContractInfo_CoNo = bean.getCoNo();
        ContractInfo_BillNo = bean.getBillNo();
        ContractInfo_Amount = bean.getAmount();
        ContractInfo_MerchantPara = bean.getMerchantPara();
        ContractInfo_MerchantUrl = bean.getMerchantUrl();
        ContractInfo_PayerID = bean.getContractInfo_PayerID();
        ContractInfo_PayeeID = bean.getContractInfo_PayeeID();
        ContractInfo_ClientIP = bean.getContractInfo_ClientIP();
        ContractInfo_GoodType = bean.getContractInfo_GoodType();
        ContractInfo_Reserved = bean.getContractInfo_Reserved();


        // MerchantCode is derived from thirteen bean values including the key; the key, payer,
        // payee, client IP, goods type and reserved values feed only this call and never appear in
        // the post body.
        ContractInfo_MerchantCode = MerchantCode.genMerchantCode(ContractInfo_Key, ContractInfo_Date, ContractInfo_BranchID,
                ContractInfo_CoNo, ContractInfo_BillNo, ContractInfo_Amount, ContractInfo_MerchantPara, ContractInfo_MerchantUrl,
                ContractInfo_PayerID, ContractInfo_PayeeID, ContractInfo_ClientIP, ContractInfo_GoodType, ContractInfo_Reserved);
        ContractInfo_ExpireTimeSpan = bean.getExpireTimeSpan();
        merchantRetUrl = bean.getMerchantRetUrl();
        ContractInfo_MerchantRetPara = bean.getMerchantRetPara();
        // The body is name=value pairs joined by '&' in this order; each value is appended exactly
        // as the getter returns it, so a null becomes the text null.
        post.append("BranchID=").append(ContractInfo_BranchID)
                .append("&CoNo=").append(ContractInfo_CoNo)
                .append("&BillNo=").append(ContractInfo_BillNo)
                .append("&Amount=").append(ContractInfo_Amount)
                .append("&Date=").append(ContractInfo_Date)

                .append("&ExpireTimeSpan=").append(ContractInfo_ExpireTimeSpan)
                .append("&MerchantUrl=").append(ContractInfo_MerchantUrl)
                .append("&MerchantPara=").append(ContractInfo_MerchantPara)
                .append("&MerchantCode=").append(ContractInfo_MerchantCode)
                .append("&MerchantRetUrl=").append(merchantRetUrl)
                .append("&MerchantRetPara=").append(ContractInfo_MerchantRetPara);
        // getBytes uses the platform default charset, and postUrl sends these bytes as the POST
        // body.
        byte[] data = post.toString().getBytes();
        webView.postUrl(DEBUG_ULR, data);

    }


    /**
     * Wired to the back image by the generated binding.
     */
    @OnClick(R.id.back)
    public void onClick() {
        showExitDialog(exitMessage);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so the activity closes only through
        // showExitDialog.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            showExitDialog(exitMessage);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bridge object whose annotated method is callable from page script; it writes the enclosing
     * activity's resultCode.
     */
    class CMBPayStateCallBack {
        private Activity activity;

        public CMBPayStateCallBack(Activity activity) {
            this.activity = activity;
        }

        /**
         * Every call, whatever handlerName is, first resets resultCode to "0" and then replaces it
         * with pay_status when data is non-empty JSON.
         */
        @JavascriptInterface
        public void callHandler(String handlerName, String data) {
            Log.i("EEEE", handlerName + "---" + data);
            resultCode = RESULT_PLAYING;//设置默认参数0
            try {
                if (!TextUtils.isEmpty(data)) {
                    // For example {"pay_status":"2"} yields "2", so the next back press closes at
                    // once; JSON without the key yields "" from optString, and unparseable data
                    // leaves the reset "0".
                    JSONObject object = new JSONObject(data);
                    resultCode = object.optString(RESULT_KEY);//解析赋值
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
