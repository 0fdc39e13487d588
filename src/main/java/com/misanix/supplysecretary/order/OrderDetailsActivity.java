/*
 * Shows one order's details and runs the actions a user can take on it. onCreate reads an
 * OrderListBean and an isQuery flag from the launching Intent. initView asks OrderPresenterimpl
 * for the detail by order id. showGetDatasSuccess parses the reply into an OrdeDetailsBean and
 * passes it to the goods adapter, to OrderDetailsServices and to updateUI, which picks the visible
 * rows, labels and buttons by matching text in the deal state name. Taps route through onClick to
 * OrderDetailsServices, other screens, the dialer, map apps, a delete request or Bluetooth
 * printing; a successful state change sets orderStateIsChange, which makes the back paths return
 * result code 1002 with the order id.
 */
package com.misanix.supplysecretary.order;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnoria.SetBluetoothActivity;
import com.evnoria.print.PrintUtil;
import com.commonslibrary.commons.net.RequestCallBack;
import com.commonslibrary.commons.utils.DeviceUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.BaseActivity;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.diliveryman.model.domain.StaffInfoBean;
import com.misanix.supplysecretary.order.adapter.OrderDetailsAdapter;
import com.misanix.supplysecretary.order.bean.OrdeDetailsBean;
import com.misanix.supplysecretary.order.bean.OrderListBean;
import com.misanix.supplysecretary.order.presenter.OrderPresenterimpl;
import com.misanix.supplysecretary.order.view.IOrderDetailView;
import com.misanix.supplysecretary.start.HomeActivity;
import com.misanix.supplysecretary.util.JsonUtils;
import com.misanix.supplysecretary.util.OpenMapIntentUtils;
import com.misanix.supplysecretary.util.PriceFormatUtils;
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.view.MyListView;
import com.misanix.supplysecretary.view.PayDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the IOrderDetailView callback target for OrderPresenterimpl and as the shared click
 * listener for most bound buttons, so all button handling meets in onClick and all network results
 * arrive through the show* methods.
 */
public class OrderDetailsActivity extends BaseActivity implements IOrderDetailView {
    /**
     * The tv_button_left view doubles as a cancel button or a back button depending on its current
     * text, as onClick checks.
     */
    @BindView(R.id.tv_button_left)
    TextView tv_button_quxiao;
    /**
     * The tv_button_right view is dispatched by its label: the text "确认收款" calls queRenShouKuan,
     * any other text opens ConfirmOrderCountActivity; updateUI sets that text.
     */
    @BindView(R.id.tv_button_right)
    TextView tv_button_hedan;
    @BindView(R.id.tv_button_fahuo)
    TextView tv_fahuo;
    @BindView(R.id.mylistview)
    MyListView myListView;
    @BindView(R.id.order_btn_shanchu)
    TextView order_btn_shanchu;
    @BindView(R.id.order_btn_contact_shop)
    TextView order_btn_contact_shop;
    @BindView(R.id.order_btn_tousu)
    TextView order_btn_tousu;
    @BindView(R.id.tv_order_sum_price)
    TextView tv_sum_price;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_fa_piao)
    TextView tv_fapiao;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_invoice_beizhu)
    TextView tv_invoice_beizhu;
    @BindView(R.id.tv_beizhu)
    TextView tv_beiZhu;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_shouHuoRen_name)
    TextView tv_shouHuoRen_name;
    @BindView(R.id.tv_shouHuoRen_tel)
    TextView tv_shouHuoRen_tel;
    @BindView(R.id.tv_shouhuo_address)
    TextView tv_shouhuo_address;
    @BindView(R.id.tv_send_name)
    TextView tv_send_name;
    @BindView(R.id.tv_order_pay_time)
    TextView tv_order_pay_time;
    @BindView(R.id.tv_order_verify_time)
    TextView tv_order_verify_time;
    @BindView(R.id.tv_order_send_time)
    TextView tv_order_send_time;
    @BindView(R.id.tv_order_recevier_time)
    TextView tv_order_recevier_time;
    @BindView(R.id.tv_order_completer_time)
    TextView tv_order_completer_time;
    @BindView(R.id.tv_fa_piao_type)
    TextView tv_fa_piao_type;
    @BindView(R.id.tv_fa_piao_type_shicai)
    TextView tv_fa_piao_type_shicai;
    @BindView(R.id.tv_shanghu_name)
    TextView tv_shanghu_name;
    @BindView(R.id.iv_state_iamge)
    ImageView iv_state_iamge;
    @BindView(R.id.ll_verify)
    LinearLayout ll_verify;
    @BindView(R.id.ll_sender)
    LinearLayout ll_sender;
    @BindView(R.id.ll_recevier)
    LinearLayout ll_recevier;
    @BindView(R.id.ll_complete_time)
    LinearLayout ll_complete_time;
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_phone_image)
    TextView tv_phone_image;
    @BindView(R.id.tv_text_ok)
    TextView tvTextOk;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_invoice_title)
    LinearLayout ll_invoice_title;
    @BindView(R.id.ll_invoice_type_shicai)
    LinearLayout ll_invoice_type_shicai;
    @BindView(R.id.rl_sender)
    RelativeLayout rl_sender;
    @BindView(R.id.line_memo)
    View line_memo;
    @BindView(R.id.rl_invoice_memo)
    RelativeLayout rl_invoice_memo;
    @BindView(R.id.item_order_details_price_actual)
    TextView item_order_details_price_actual;
    @BindView(R.id.tv_detail_states)
    TextView tv_detail_states;
    @BindView(R.id.tv_recevier_name)
    TextView tv_recevier_name;
    @BindView(R.id.tv_order_min_price)
    TextView tv_order_min_price;

    /**
     * Latest parsed order detail; it stays null until the first successful load, and handlers that
     * read it (contact, ship check, print) test for null first.
     */
    private OrdeDetailsBean bean;
    /**
     * Taken from the passed OrderListBean's getTDealID; it is the key for loading, for the 1002
     * result and for the complaint and confirm screens. It stays null when no bean extra was
     * passed.
     */
    private String orderId;
    private OrderDetailsAdapter adapter;
    /**
     * Set to true once any loaded goods item has isWeighing equal to 1, and never set back to
     * false by later reloads.
     */
    private boolean isWeighing = false;
    private OrderDetailsServices orderDetailsServices;
    /**
     * Becomes true after a successful ship, cancel, confirm-receipt or update call and false after
     * a failure; when it is true on exit, setResult(1002) reports the order id to the caller.
     */
    private boolean orderStateIsChange = false;
    /**
     * Query mode hides the bottom action bar and, for completed orders, shows the payable amount
     * from getTotalCost instead of the goods total.
     */
    private boolean isQuery = false;
    /**
     * Summary bean from the list screen; showGetDatasSuccess writes the fresh state name and cash
     * flag back into it, and the delete request is sent with it.
     */
    private OrderListBean orderBean;
    private OrderPresenterimpl mOrderPresenterimpl;
    /**
     * Initial state text given to the adapter before any detail is loaded; it becomes "" when the
     * passed bean has none.
     */
    private String stateName = "";
    /**
     * Only cleared in onDestroy; nothing in this class adds to it.
     */
    List<StaffInfoBean> personList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read only when the Intent carries a Bundle, so an Intent with no extras
        // leaves orderBean null and isQuery false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderBean = (OrderListBean) getIntent().getSerializableExtra("bean");
            isQuery = getIntent().getBooleanExtra("isQuery", false);
        }
        if (orderBean != null) {
            orderId = orderBean.getTDealID();
            stateName = TextUtils.isEmpty(orderBean.getDealStateName()) ? "" : orderBean.getDealStateName();
        }
        // Everything initView and initListener touch (adapter, services, presenter) is created
        // before super.onCreate, while bound views such as tv_phone_image are used only after it.
        adapter = new OrderDetailsAdapter(this, new ArrayList<OrdeDetailsBean.GoodsListBean>(), stateName);
        adapter.setQuery(isQuery);
        orderDetailsServices = new OrderDetailsServices(this);
        mOrderPresenterimpl = new OrderPresenterimpl(this, this);
        super.onCreate(savedInstanceState);
        // The numeric arguments go to BaseActivity's drawable helpers unchanged; the first call
        // puts the phone icon on the left of the phone button, the second puts the navigation icon
        // on the right of the address.
        setDrawableLeft(tv_phone_image, R.mipmap.orderdetails_tele, 10, 120);
        setDrawableRight(tv_shouhuo_address, R.mipmap.map_navigation, 10, 60);
    }

    //调用地图
    @OnClick(R.id.tv_shouhuo_address)
    public void goToMap(View view) {
        // Coordinates stay at 0 until updateUI has parsed both strings, so taps before a load, or
        // after a failed parse, do nothing. A coordinate that is exactly 0 also blocks the dialog.
        if (Longitude != 0 && Dimension != 0) {
            showSelectedMapDialog(Dimension, Longitude, destination);
        }
    }

    /**
     * Builds a two-choice picker for the map app at run time rather than from the layout; the
     * selection decides whether openBaiduMap or openGaoDeMap receives the stored coordinates and
     * address.
     */
    private void showSelectedMapDialog(double lat, double lon, String destination) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_selected_map, null);
        TextView tv_cancle = (TextView) view.findViewById(R.id.dialog_cancle_bt_cancle);
        RadioGroup rg_map = (RadioGroup) view.findViewById(R.id.rg_map);
        // Each button's id is its loop index, 0 or 1, so the checked-change listener can map id 0
        // to the first option without looking up views.
        for (int i = 0; i < 2; i++) {
            RadioButton tempButton = new RadioButton(this);
            tempButton.setButtonDrawable(R.drawable.checkbox_selector);
            tempButton.setPadding(30, 10, 0, 30);
            tempButton.setText(i == 0 ? "百度地图" : "高德地图");
            tempButton.setChecked(i == 0);
            tempButton.setTextSize(18);
            tempButton.setTextColor(ContextCompat.getColor(this, R.color.C_4c4c4c));
            tempButton.setId(i);
            // Index -1 appends the button to the end of the group; width -1 is MATCH_PARENT and
            // height -2 is WRAP_CONTENT.
            rg_map.addView(tempButton, -1, -2);
        }
        // One-element array so the anonymous listener can change a value that the confirm handler
        // reads later; it starts true to match the first button being checked.
        final boolean[] isBaidu = {true};
        rg_map.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                isBaidu[0] = checkedId == 0;
            }
        });
        TextView tv_sure = (TextView) view.findViewById(R.id.dialog_cancle_bt_sure);
        Dialog dialog = new Dialog(this, R.style.radius_dialog);
        dialog.setContentView(view);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the map Intent fires, so it is already gone when the
                // user returns from the map app.
                dialog.dismiss();
                if (isBaidu[0]) {
                    OpenMapIntentUtils.openBaiduMap(OrderDetailsActivity.this, lat, lon, destination);
                } else {
                    OpenMapIntentUtils.openGaoDeMap(OrderDetailsActivity.this, lat, lon, destination);
                }
            }
        });
        dialog.show();
    }

    @Override
    protected int getTitleType() {
        return 1;
    }

    @Override
    protected String getTitleName() {
        return "订单详情";
    }

    /**
     * All bound buttons share this activity as their click listener. The OrderDetailsServices
     * callbacks set the change flag: a success also calls getData so the screen redraws in the new
     * state, and a failure only clears the flag.
     */
    @Override
    protected void initListener() {
        iv_title2_left.setOnClickListener(this);
        order_btn_tousu.setOnClickListener(this);
        tv_title2_right.setOnClickListener(this);
        tv_button_hedan.setOnClickListener(this);
        tv_button_quxiao.setOnClickListener(this);
        order_btn_shanchu.setOnClickListener(this);
        order_btn_contact_shop.setOnClickListener(this);
        tv_fahuo.setOnClickListener(this);
        tv_phone_image.setOnClickListener(this);
        tv_fahuo.setOnClickListener(this);
        orderDetailsServices.setListener(new OrderDetailsServices.OrderDetailListener() {
            @Override
            public void setOnOrderDetailFaHuoSuccessListener() {
                orderStateIsChange = true;
                getData();
            }

            @Override
            public void setOnOrderDetailQuXiaoSuccessListener() {
                orderStateIsChange = true;
                getData();
            }

            @Override
            public void setOnOrderDetailQueRenShouHuoSuccessListener() {
                orderStateIsChange = true;
                getData();
            }

            @Override
            public void setOnOrderDetailFaHuoFailListener() {
                orderStateIsChange = false;
            }

            @Override
            public void setOnOrderDetailQuXiaoFailListener() {
                orderStateIsChange = false;
            }

            @Override
            public void setOnOrderDetailQueRenShouHuoFailListener() {
                orderStateIsChange = false;
            }
        });
    }

    @Override
    public int getView() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView() {
        iv_title2_left.setVisibility(View.VISIBLE);
        tv_title2_right.setVisibility(View.VISIBLE);
        tv_title2_right.setBackgroundResource(R.mipmap.print);
        myListView.setAdapter(adapter);
        getData();
    }

    /**
     * Sends the detail request, then shows the loading dialog; showGetDatasSuccess and
     * showGetDatasFail close it.
     */
    private void getData() {
        mOrderPresenterimpl.getOrderDetailDatas(this, orderId);
        mOrderPresenterimpl.openLoadingDialog(this);
    }

    /**
     * Coordinates and address for the map picker, filled only by updateUI; Dimension holds the
     * latitude and is passed first.
     */
    double Longitude = 0;
    double Dimension = 0;
    String destination = "";

    /**
     * Runs after every successful load. It first sets a baseline for the minimum price, sender
     * row, divider, pay and completion rows, then applies state blocks in a fixed order. Each
     * block matches its keyword with contains, so a later block overwrites what an earlier one
     * set. Rows outside the baseline, such as ll_verify, keep their last visibility unless the
     * current state's block sets them.
     */
    private void updateUI(OrdeDetailsBean bean) {
        if (bean != null) {
            try {
                // Latitude is parsed and stored before longitude, so if only the longitude fails
                // to parse, the new latitude is kept next to the old longitude. The empty catch
                // leaves both fields as they were.
                if (!TextUtils.isEmpty(bean.getLongitude()) && !TextUtils.isEmpty(bean.getDimension())) {
                    Dimension = Double.parseDouble(bean.getDimension());
                    Longitude = Double.parseDouble(bean.getLongitude());
                    destination = bean.getRestaurantAddress();
                }
            } catch (Exception e) {
            }
            tv_sum_price.setText("合计:" + bean.getDealGoodsCount() + "件");
            tv_shouHuoRen_tel.setText(TextUtils.isEmpty(bean.getRestaurantPhone()) ? "" :
                    bean.getRestaurantPhone());
            // The receiver name falls back to the restaurant name when getReceiveName is empty.
            tv_shouHuoRen_name.setText(TextUtils.isEmpty(bean.getReceiveName()) ? bean.getRestaurantName() :
                    bean.getReceiveName());
            tv_shanghu_name.setText(TextUtils.isEmpty(bean.getRestaurantName()) ? "" : bean.getRestaurantName());
            tv_shouhuo_address.setText(TextUtils.isEmpty(bean.getRestaurantAddress()) ? "" :
                    bean.getRestaurantAddress());
            tv_phone.setText(TextUtils.isEmpty(bean.getSendUserPhone()) ? "" : bean.getSendUserPhone());
            tv_fapiao.setText(TextUtils.isEmpty(bean.getInvoice()) ? "" : bean.getInvoice());
            tv_invoice_beizhu.setText(TextUtils.isEmpty(bean.getInvoiceMemo()) ? "" : bean.getInvoiceMemo());
            tv_beiZhu.setText(TextUtils.isEmpty(bean.getMemo()) ? "" : bean.getMemo());
            tv_order_id.setText(TextUtils.isEmpty(bean.getDealSN()) ? "" : bean.getDealSN());
            tv_order_state.setText(TextUtils.isEmpty(bean.getDealStateName()) ? "" : bean.getDealStateName());
            tv_order_time.setText(TextUtils.isEmpty(bean.getOperateTime()) ? "" : bean.getOperateTime());
            tv_send_time.setText(TextUtils.isEmpty(bean.getSendTimeTypeTxt()) ? "" : bean
                    .getSendTimeTypeTxt());
            tv_order_min_price.setVisibility(View.VISIBLE);
            rl_sender.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            ll_pay_time.setVisibility(View.GONE);
            ll_complete_time.setVisibility(View.GONE);
            // The label set here is replaced a few lines below by the PriceFormatUtils version, so
            // only the formatted text is ever shown.
            tv_order_min_price.setText("最低:" + bean.getDealGoodsTotalMoneyLowest() + "元");
            // Resets the label that the cancelled-order block changes, so a reload into another
            // state shows the receipt label again.
            tv_recevier_name.setText("收货时间：");
            item_order_details_price_actual.setVisibility(View.VISIBLE);
            tv_order_min_price.setText(PriceFormatUtils.formatPrice("最低:", "", this, String.valueOf(bean.getDealGoodsTotalMoneyLowest())));
            // Not yet checked: hides the verify, ship and receive rows and the sender block, since
            // none of those steps has happened.
            if (!TextUtils.isEmpty(bean.getDealStateName()) && bean.getDealStateName().contains("未核单")) {
                tv_detail_states.setText("商家已下单，等待供应商核单");
                order_btn_contact_shop.setVisibility(View.VISIBLE);
                tv_button_hedan.setVisibility(View.GONE);
                rl_sender.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                ll_verify.setVisibility(View.GONE);
                ll_sender.setVisibility(View.GONE);
                ll_recevier.setVisibility(View.GONE);
            }
            // Awaiting shipment: only the verify time is shown, taken from getConfirmTime.
            if (!TextUtils.isEmpty(bean.getDealStateName()) && bean.getDealStateName().contains("待发货")) {
                ll_verify.setVisibility(View.VISIBLE);
                rl_sender.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                tv_order_verify_time.setText(TextUtils.isEmpty(bean.getConfirmTime()) ? "" : bean
                        .getConfirmTime());
                ll_sender.setVisibility(View.GONE);
                ll_recevier.setVisibility(View.GONE);
                tv_detail_states.setText("供应商已核单，等待供应商发货");
            }
            // Shipping: adds the ship time from getSendTime but keeps the receive row hidden.
            if (!TextUtils.isEmpty(bean.getDealStateName()) && bean.getDealStateName().contains("发货中")) {
                ll_verify.setVisibility(View.VISIBLE);
                tv_order_verify_time.setText(TextUtils.isEmpty(bean.getConfirmTime()) ? "" : bean
                        .getConfirmTime());
                ll_sender.setVisibility(View.VISIBLE);
                tv_order_send_time.setText(TextUtils.isEmpty(bean.getSendTime()) ? "" : bean.getSendTime());
                ll_recevier.setVisibility(View.GONE);
                tv_detail_states.setText("供应商已发货，等待商家收货");
            }
            // Awaiting payment: verify, ship and receive times are all shown; the receive time
            // comes from getGetTime.
            if (!TextUtils.isEmpty(bean.getDealStateName()) && bean.getDealStateName().contains("待支付")) {
                tv_detail_states.setText("商家已收货，等待商家付款");
                ll_verify.setVisibility(View.VISIBLE);
                tv_order_verify_time.setText(TextUtils.isEmpty(bean.getConfirmTime()) ? "" : bean
                        .getConfirmTime());
                ll_sender.setVisibility(View.VISIBLE);
                tv_order_send_time.setText(TextUtils.isEmpty(bean.getSendTime()) ? "" : bean.getSendTime());
                ll_recevier.setVisibility(View.VISIBLE);
                tv_order_recevier_time.setText(TextUtils.isEmpty(bean.getGetTime()) ? "" : bean
                        .getGetTime());
            }
            if (isQuery) {
                ll_bottom.setVisibility(View.GONE);
            } else {
                ll_bottom.setVisibility(View.VISIBLE);
            }
            // Completed: hides the minimum price and shows every time row. In query mode the
            // amount shown is getTotalCost under the payable label, otherwise
            // getDealGoodsTotalMoney under the total label. Every other state shows
            // getDealGoodsTotalMoney under the original-price label.
            if (!TextUtils.isEmpty(bean.getDealStateName()) && bean.getDealStateName().contains("交易完成")) {
                tv_detail_states.setText("商家已付款，交易完成");
                tv_order_min_price.setVisibility(View.GONE);
                if (isQuery) {
                    item_order_details_price_actual.setText(PriceFormatUtils.formatPrice("应结金额：", "",
                            this, String.valueOf("" + bean.getTotalCost())));
                } else {
                    item_order_details_price_actual.setText(PriceFormatUtils.formatPrice("总价：", "",
                            this, String.valueOf(bean.getDealGoodsTotalMoney())));
                }
                ll_verify.setVisibility(View.VISIBLE);
                tv_order_verify_time.setText(TextUtils.isEmpty(bean.getConfirmTime()) ? "" : bean
                        .getConfirmTime());
                ll_sender.setVisibility(View.VISIBLE);
                tv_order_send_time.setText(TextUtils.isEmpty(bean.getSendTime()) ? "" : bean.getSendTime());
                ll_recevier.setVisibility(View.VISIBLE);
                tv_order_recevier_time.setText(TextUtils.isEmpty(bean.getGetTime()) ? "" : bean.getGetTime());
                ll_pay_time.setVisibility(View.VISIBLE);
                tv_order_pay_time.setText(TextUtils.isEmpty(bean.getPayFinishTime()) ? "" : bean
                        .getPayFinishTime());
                ll_complete_time.setVisibility(View.VISIBLE);
                tv_order_completer_time.setText(TextUtils.isEmpty(bean.getCompleteTime()) ? "" : bean
                        .getCompleteTime());
            } else {
                item_order_details_price_actual.setText(PriceFormatUtils.formatPrice("原价：", "",
                        this, String.valueOf(bean.getDealGoodsTotalMoney())));
            }
            // Cancelled: reuses the receive-time row, relabelled, to show getCancelTime. This
            // block runs after the completed check, so a cancelled order also got the
            // original-price label there.
            if (!TextUtils.isEmpty(bean.getDealStateName()) && bean.getDealStateName().contains("订单取消")) {
                tv_detail_states.setText("商家已下单,商家已取消订单");
                ll_verify.setVisibility(View.GONE);
                ll_sender.setVisibility(View.GONE);
                tv_order_recevier_time.setVisibility(View.VISIBLE);
                tv_recevier_name.setText("取消时间：");
                tv_order_recevier_time.setText(TextUtils.isEmpty(bean.getCancelTime()) ? "" : bean
                        .getCancelTime());
            }
            iv_state_iamge.setVisibility(View.GONE);
            tv_send_name.setText(TextUtils.isEmpty(bean.getSendUserName()) ? "" : bean.getSendUserName());
            // Only invoice type 1 shows the paper-invoice rows, content and memo; any other value,
            // 0 or unknown, hides them all.
            if (bean.getInvoiceType() == 1) {
                tv_fa_piao_type.setText("纸票");
                ll_invoice_type_shicai.setVisibility(View.VISIBLE);
                ll_invoice_title.setVisibility(View.VISIBLE);
                rl_invoice_memo.setVisibility(View.VISIBLE);
                line_memo.setVisibility(View.VISIBLE);
            } else {
                tv_fa_piao_type.setText("不开发票");
                ll_invoice_type_shicai.setVisibility(View.GONE);
                ll_invoice_title.setVisibility(View.GONE);
                rl_invoice_memo.setVisibility(View.GONE);
                line_memo.setVisibility(View.GONE);
            }
            tv_fa_piao_type_shicai.setText(bean.getInvoiceContent());
            // The button set uses an else-if chain, so only the first matching keyword applies, in
            // the order checked; a name matching none leaves the buttons as they were.
            if (!TextUtils.isEmpty(bean.getDealStateName())) {
                if (bean.getDealStateName().contains("未核单")) {
                    tv_button_quxiao.setVisibility(View.GONE);
                    order_btn_shanchu.setVisibility(View.GONE);
                    tv_fahuo.setVisibility(View.GONE);
                    order_btn_tousu.setVisibility(View.GONE);
                    order_btn_contact_shop.setVisibility(View.VISIBLE);
                    tv_button_hedan.setVisibility(View.GONE);
                } else if (bean.getDealStateName().contains("待发货")) {
                    tv_button_quxiao.setVisibility(View.GONE);
                    order_btn_shanchu.setVisibility(View.GONE);
                    tv_fahuo.setVisibility(View.VISIBLE);
                    order_btn_tousu.setVisibility(View.GONE);
                    order_btn_contact_shop.setVisibility(View.GONE);
                    tv_button_hedan.setVisibility(View.GONE);
                    tv_button_hedan.setText("再次核单");
                } else if (bean.getDealStateName().contains("发货中")) {
                    tv_button_quxiao.setVisibility(View.GONE);
                    order_btn_shanchu.setVisibility(View.GONE);
                    tv_fahuo.setVisibility(View.GONE);
                    order_btn_tousu.setVisibility(View.GONE);
                    order_btn_contact_shop.setVisibility(View.VISIBLE);
                    tv_button_hedan.setVisibility(View.GONE);
                } else if (bean.getDealStateName().contains("交易完成")) {
                    tv_button_quxiao.setVisibility(View.GONE);
                    order_btn_shanchu.setVisibility(View.VISIBLE);
                    tv_fahuo.setVisibility(View.GONE);
                    order_btn_tousu.setVisibility(View.GONE);
                    order_btn_contact_shop.setVisibility(View.GONE);
                    tv_button_hedan.setVisibility(View.GONE);
                } else if (bean.getDealStateName().contains("订单取消")) {
                    tv_button_quxiao.setVisibility(View.GONE);
                    order_btn_shanchu.setVisibility(View.VISIBLE);
                    tv_fahuo.setVisibility(View.GONE);
                    order_btn_tousu.setVisibility(View.VISIBLE);
                    order_btn_contact_shop.setVisibility(View.GONE);
                    tv_button_hedan.setVisibility(View.GONE);
                } else if (bean.getDealStateName().contains("待支付")) {
                    tv_button_quxiao.setVisibility(View.GONE);
                    order_btn_shanchu.setVisibility(View.GONE);
                    tv_fahuo.setVisibility(View.GONE);
                    order_btn_tousu.setVisibility(View.GONE);
                    order_btn_contact_shop.setVisibility(View.VISIBLE);
                    tv_fahuo.setVisibility(View.GONE);
                    if (bean.getPayType() == 20) {
                        tv_button_hedan.setVisibility(View.VISIBLE);
                        tv_button_hedan.setText("确认收款");
                    } else {
                        tv_button_hedan.setVisibility(View.GONE);
                        tv_fahuo.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * One switch handles every registered view. Several branches look at a button's current text
     * rather than its id to choose the action, so any change to the labels set in updateUI changes
     * behaviour here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_button_left:
                // The trimmed text must equal "取消订单" exactly; any other label makes this button
                // act like the back arrow and return 1002 when the state changed.
                if (tv_button_quxiao.getText().toString().trim().contentEquals("取消订单")) {
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancl_order, null);
                    TextView tv_cancle = (TextView) view.findViewById(R.id.dialog_cancle_bt_cancle);
                    TextView tv_sure = (TextView) view.findViewById(R.id.dialog_cancle_bt_sure);
                    final Dialog dialog = new Dialog(this, R.style.radius_dialog);
                    dialog.setContentView(view);
                    tv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    tv_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The confirm path hands off to OrderDetailsServices; its success
                            // callback, set in initListener, marks the change and reloads.
                            orderDetailsServices.cancelOrder();
                        }
                    });
                    dialog.show();
                } else {
                    if (orderStateIsChange) {
                        Intent result = new Intent();
                        result.putExtra("id", orderId);
                        setResult(1002, result);
                    }
                    finish();
                }
                break;
            case R.id.order_btn_contact_shop:
                if (bean != null) {
                    String resPhone = bean.getRestaurantPhone();
                    // Returning here skips the dialer when the restaurant has no phone;
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call.
                    if (TextUtils.isEmpty(resPhone)) {
                        ToastUtil.show(this, "电话为空");
                        return;
                    }
                    Intent phonetel = new Intent(Intent.ACTION_DIAL);
                    Uri mUri = Uri.parse("tel:" + resPhone);
                    phonetel.setData(mUri);
                    startActivity(phonetel);
                }
                break;
            case R.id.tv_button_right:
                if (tv_button_hedan.getText().toString().contentEquals("确认收款")) {
                    orderDetailsServices.queRenShouKuan();
                } else {
                    Intent ins = new Intent(this, ConfirmOrderCountActivity.class);
                    ins.putExtra("orderId", orderId);
                    startActivity(ins);
                }
                break;
            case R.id.tv_button_fahuo:
                // This check needs an exact match of the state name with "未核单", unlike updateUI's
                // contains; any other state, or a null bean, goes on to request staff through
                // getPerson.
                if (bean != null && !TextUtils.isEmpty(bean.getDealStateName()) && bean
                        .getDealStateName().contentEquals("未核单")) {
                    ToastUtil.show(this, "请先核单");
                } else {
                    orderDetailsServices.getPerson();
                }
                break;
            case R.id.tv_phone_image:
                // The number is read back from the on-screen text, which updateUI filled from
                // getSendUserPhone, so it is empty before the first load.
                String phone = tv_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(this, "电话为空");
                    return;
                }
                Intent tel = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse("tel:" + phone);
                tel.setData(uri);
                startActivity(tel);
                break;
            case R.id.order_btn_shanchu:
                showDeleteDialog();
                break;
            case R.id.order_btn_tousu:
                Intent intents = new Intent(this, ComplainActivity.class);
                intents.putExtra("dealId", orderId);
                startActivity(intents);
                break;
            case R.id.iv_title2_left:
                // Same result contract as the other back paths: id extra plus code 1002 only when
                // the order changed here.
                if (orderStateIsChange) {
                    Intent result = new Intent();
                    result.putExtra("id", orderId);
                    setResult(1002, result);
                }
                finish();
                break;
            case R.id.iv_title2_right:
                if (bean != null) {
                    // Asks for the coarse location permission before printing; the grant result
                    // goes to onPrintPermissionResult, where a refusal only shows a toast.
                    RxPermissions.getInstance(this).request("android.permission.ACCESS_COARSE_LOCATION")//获取定位权限
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean permission) {
                                    onPrintPermissionResult(permission);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dereferences bean without a null check; onClick checks it only before asking for the
     * permission. The print text is built by bean.toString with HomeActivity's line-length
     * settings and tvTextOk, stored as the default through PrintUtil, and SetBluetoothActivity is
     * then opened to pick a printer.
     */
    final void onPrintPermissionResult(Boolean permission) {
        if (permission) {
            PrintUtil.setDefaultBluetoothInfo(getApplicationContext(),
                    bean.toString(HomeActivity.maxLength, HomeActivity.numLength, tvTextOk));
            Intent intent = new Intent(this, SetBluetoothActivity.class);
            startActivity(intent);
        } else {
            ToastUtils.show(this, "请在设置中打开拨打电话权限");
        }
    }

    /**
     * The confirm dialog is sized to 80% of the screen width, for example 864 px on a 1080 px wide
     * screen, and cannot be dismissed by tapping outside.
     */
    public void showDeleteDialog() {
        final PayDialog builder = new PayDialog(this, R.style.dialog);
        View payWayDialogView = View.inflate(this, R.layout.dialog_close_payword, null);
        //取消
        TextView tv_cancel = (TextView) payWayDialogView.findViewById(R.id.tv_cancel);
        TextView content = (TextView) payWayDialogView.findViewById(R.id.dialog_content);
        content.setText("确定删除？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        //确定
        TextView tv_sure = (TextView) payWayDialogView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent with the list bean, not the detail bean. The dialog is
                // dismissed right after sending, so the result arrives with no dialog on screen.
                mOrderPresenterimpl.doDelete(orderBean, OrderDetailsActivity.this,
                        new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                // Status code 200 posts both refresh events so list and count
                                // screens can update, then closes this screen without a 1002
                                // result. Any other status shows the server message. An
                                // unparseable reply is ignored silently.
                                NetResultObjBean obj = JsonUtils.parseObjNetResult(result);
                                if (obj != null) {
                                    if (obj.getStatus() != null && obj.getStatus().getCode() == 200) {
                                        ToastUtils.show(OrderDetailsActivity.this, "删除成功");
                                        EventBus.getDefault().post("UPDATE_ORDERLIST");
                                        EventBus.getDefault().post("UPDATE_COUNTS");
                                        finish();
                                    } else if (obj.getStatus() != null) {
                                        ToastUtils.show(OrderDetailsActivity.this, obj.getStatus()
                                                .getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String errorMessage, Exception exception) {
                                ToastUtils.show(OrderDetailsActivity.this, errorMessage);
                            }
                        });
                builder.dismiss();
            }
        });

        builder.setContentView(payWayDialogView);
        builder.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        lp.width = (int) (DeviceUtils.getScreenWidth(this) * 0.8);
        builder.getWindow().setAttributes(lp);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2016 uses the no-argument bean.toString for the print text, unlike the
        // RxPermissions path; it does nothing if no detail is loaded.
        if (requestCode == 2016) {
            if (bean != null) {
                PrintUtil.setDefaultBluetoothInfo(getApplicationContext(), bean.toString());
                Intent intent = new Intent(this, SetBluetoothActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * Sets result code 1002 with the order id only when orderStateIsChange is true, so a caller
     * waiting for a result sees no change otherwise, then finishes.
     */
    @Override
    public void onBackPressed() {
        if (orderStateIsChange) {
            Intent result = new Intent();
            result.putExtra("id", orderId);
            setResult(1002, result);
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Drops references to the loaded data and helpers before the base teardown. personList is
     * nulled only when it holds at least one entry.
     */
    @Override
    protected void onDestroy() {
        orderId = null;
        adapter = null;
        bean = null;
        orderDetailsServices = null;
        orderBean = null;
        if (personList != null && personList.size() > 0) {
            for (StaffInfoBean bean : personList) {
            }
            personList = null;
        }
        super.onDestroy();
    }

    /**
     * Disables the three action buttons while a request runs; showGetDatasSuccess enables them
     * again only after a successful parse with orderBean present.
     */
    @Override
    public void setOnStart() {
        tv_button_quxiao.setClickable(false);
        tv_button_hedan.setClickable(false);
        tv_fahuo.setClickable(false);
    }

    /**
     * Closes the loading dialog first, whatever the reply. Nothing is drawn unless the status code
     * is 200, the backinfo parses into a bean and orderBean exists; otherwise the previous screen
     * content stays.
     */
    @Override
    public void showGetDatasSuccess(String responseBody) {
        if (mOrderPresenterimpl != null) {
            mOrderPresenterimpl.closeLoadingDialog();
        }
        NetResultObjBean obj = JsonUtils.parseObjNetResult(responseBody);
        if (obj != null && obj.getStatus() != null && obj.getStatus() != null && obj.getStatus()
                .getCode() == 200) {
            bean = JsonUtils.parseOrderDetails(obj.getBackinfo().toString());
            if (bean != null && orderBean != null) {
                // Writes the fresh state back into the list bean so later calls that use it, such
                // as delete, see the current state; pay type 20 maps to isCanReceiveCash 1 and
                // every other type to 0.
                orderBean.setDealStateName(bean.getDealStateName());
                if(bean.getPayType() == 20){
                    orderBean.setIsCanReceiveCash(1);
                }  else {
                    orderBean.setIsCanReceiveCash(0);
                }
                tv_button_quxiao.setClickable(true);
                tv_button_hedan.setClickable(true);
                tv_fahuo.setClickable(true);
                // The adapter is refilled only when the reply has at least one goods item, so an
                // empty or null list leaves the previous rows on screen.
                if (bean.getGoodsList() != null && bean.getGoodsList().size() > 0) {
                    for (OrdeDetailsBean.GoodsListBean entity : bean.getGoodsList()) {
                        entity.setGoodsCount(entity.getGoodsCount());
                        if (entity.getIsWeighing() == 1) {
                            isWeighing = true;
                        }
                    }
                    if (adapter != null) {
                        adapter.clear();
                        adapter.add(bean.getGoodsList());
                        adapter.setStatus(bean.getDealStateName());
                        adapter.notifyDataSetChanged();
                    }
                }
                // OrderDetailsServices receives the new bean before the UI redraw, so its actions
                // use the freshly loaded order.
                orderDetailsServices.setBean(bean);
                updateUI(bean);
            }
        }
    }

    @Override
    public void showGetDatasFail() {
        mOrderPresenterimpl.closeLoadingDialog();
    }

    @Override
    public void showUpdateOrderStart() {
    }

    /**
     * A 200 status sets the change flag, any other status clears it, and the server message is
     * shown in both cases. The screen then finishes whenever the reply parsed, success or not; an
     * unparseable reply leaves it open.
     */
    @Override
    public void showUpdateSuccess(String responseBody) {
        NetResultObjBean obj = JsonUtils.parseObjNetResult(responseBody);
        if (obj != null) {
            if (obj.getStatus() != null && obj.getStatus().getCode() == 200) {
                orderStateIsChange = true;
            } else {
                orderStateIsChange = false;
            }
            if (obj.getStatus() != null) {
                ToastUtil.show(this, obj.getStatus().getMessage());
            }
            if (orderStateIsChange) {
                Intent result = new Intent();
                result.putExtra("id", orderId);
                setResult(1002, result);
            }
            finish();
        }
    }

    /**
     * Clears the change flag and reloads the detail so the screen shows the server's current state
     * after the failed update.
     */
    @Override
    public void showUpdateFailed() {
        mOrderPresenterimpl.closeLoadingDialog();
        orderStateIsChange = false;
        getData();
    }
}
