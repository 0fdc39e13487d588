/*
 * Drives a RecyclerView of order rows. Each row shows a checkbox title, the deal money and an
 * ExpandableLayout. Its content is built only when the title is tapped: the order detail is
 * fetched through NewOrderPresenterimpl, then a contact header, one quantity row per good and a
 * button row chosen by search_tag are inflated into it. Quantity edits go through a shared focus
 * cache: requestFocs opens a field, clearFocs commits it, and hideAndRequest, wired to most taps,
 * commits it before anything else runs. Successful actions post refresh strings on the default
 * EventBus. Selection and expansion flags live on the list items.
 */
package com.misanix.supplysecretary.order.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnoria.SetBluetoothActivity;
import com.evnoria.print.PrintUtil;
import com.commonslibrary.commons.utils.ArithUtils;
import com.commonslibrary.commons.utils.KeyBoadUtils;
import com.commonslibrary.commons.utils.PhoneUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.order.bean.EditGoodsOrderBean;
import com.misanix.supplysecretary.order.bean.RestaurantOrderDetailBean;
import com.misanix.supplysecretary.order.bean.RestaurantOrderListBean;
import com.misanix.supplysecretary.order.bean.ShipperBean;
import com.misanix.supplysecretary.order.presenter.NewOrderPresenterimpl;
import com.misanix.supplysecretary.order.view.IConfirmOrderdsView;
import com.misanix.supplysecretary.order.view.IConfirmReceoitsView;
import com.misanix.supplysecretary.order.view.IEditOrderGoodsQuantityView;
import com.misanix.supplysecretary.order.view.IRestaurantOrderdsDetailView;
import com.misanix.supplysecretary.order.view.IShipperSelectView;
import com.misanix.supplysecretary.start.HomeActivity;
import com.misanix.supplysecretary.util.BaseCompat;
import com.misanix.supplysecretary.util.DetailDialog;
import com.misanix.supplysecretary.util.DialogFactory;
import com.misanix.supplysecretary.util.OpenMapIntentUtils;
import com.misanix.supplysecretary.util.RemindDialog;
import com.misanix.supplysecretary.util.SelectSendPersonDialog;
import com.misanix.supplysecretary.util.ToastUtil;
import com.misanix.supplysecretary.view.CachedEditText;
import com.misanix.supplysecretary.view.ExpandableLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Several fields are shared by all rows. expandHolder, the map coordinates and btm_total each hold
 * whatever row last used them, not any particular row.
 */
public class ReturantOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Activity mContext;
    /**
     * The constructor replaces this initial list with the caller's own instance. The caller and
     * the adapter therefore see the same items.
     */
    List<RestaurantOrderListBean.DataBean.PageDataBean> mgoodList = new ArrayList<>();
    private LayoutInflater inflater;
    private NewOrderPresenterimpl presenterimpl;
    /**
     * Holds the holder most recently toggled by expandCurrent. collapseOther animates it closed,
     * and a successful quantity edit updates its money text.
     */
    private TitleViewHolder expandHolder;
    private XRecyclerView recyclerView;
    /**
     * Chooses the button row built for a detail: 0, 20 and 50 each have a builder, and any other
     * value builds none. At 20 it also switches the layout of the goods rows.
     */
    private int search_tag = 0;
    TextView btm_total;
    TextView tv_titlemoney;
    TextView tvTextOk;
    /**
     * Coordinates taken from the most recently built header. Zero is the initial value, and
     * goToMap does nothing while either one is zero.
     */
    private double Longitude = 0, Dimension = 0;
    private String destination = "";
    private CheckBox cbAll = null;
    private TextView tv_check_total = null;
    private BaseCompat baseCompat;

    public ReturantOrderAdapter(Activity mContext, List<RestaurantOrderListBean.DataBean.PageDataBean> mgoodList, XRecyclerView recyclerView, TextView tvTextOk) {
        this.mContext = mContext;
        this.mgoodList = mgoodList;
        inflater = LayoutInflater.from(mContext);
        // The presenter gets no view. Instead, each call below passes its own callback object.
        presenterimpl = new NewOrderPresenterimpl(null);
        this.recyclerView = recyclerView;
        this.tvTextOk = tvTextOk;
        baseCompat = new BaseCompat(mContext);
    }

    /**
     * Every position uses the same title layout, so viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View title = inflater.inflate(R.layout.item_goods_order_title, parent, false);
        TitleViewHolder holder = new TitleViewHolder(title);
        return holder;
    }

    /**
     * On the open path this runs before expandCurrent, so the previous expandHolder is closed
     * before it is replaced. The animated close always targets expandHolder, whichever item it now
     * shows. Every item's flag ends false.
     */
    private void collapseOther() {
        for (RestaurantOrderListBean.DataBean.PageDataBean sItem : mgoodList) {
            if (sItem.isExpand && expandHolder != null) {
                expandHolder.expand_goods.setExpanded(false, true);
            }
            sItem.isExpand = false;
        }
    }

    /**
     * Builds the button row used when search_tag is 50. Its buttons read mgoodList at the captured
     * position when clicked, so they act on whatever item is at that index then.
     */
    private void shouldPayChildButton(final TitleViewHolder holder, LinearLayout linearLayout, final int position) {

        View view = inflater.inflate(R.layout.child_item_orderpay_btm, linearLayout, false);
        TextView tv_print = (TextView) view.findViewById(R.id.tv_print);
        TextView tv_confirm_order = (TextView) view.findViewById(R.id.tv_confirm_order);
        LinearLayout ll_paytype = (LinearLayout) view.findViewById(R.id.ll_pay_type);
        // INVISIBLE rather than GONE keeps the hidden view's space, so the row keeps its layout
        // for both pay types.
        if (mgoodList.get(position).getPayType() == 20) {
            ll_paytype.setVisibility(View.VISIBLE);
            tv_print.setVisibility(View.INVISIBLE);
        } else {
            tv_print.setVisibility(View.VISIBLE);
            ll_paytype.setVisibility(View.INVISIBLE);
        }


        tv_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提醒付款
                ReminderPayMoney();
            }

            // Shows the deal money in a RemindDialog. On confirm it sends doReminds for this
            // order, with code 22 and whatever text was typed in the dialog.
            private void ReminderPayMoney() {
                final RemindDialog remindDialog = DialogFactory.show(mContext);
                remindDialog.setContentTitle("应付金额：").setContent("￥" + mgoodList.get(position).getDealMoney());
                remindDialog.setTitle("提醒付款").setPositive("提醒付款", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenterimpl.doReminds(mgoodList.get(position).getTDealID(), 22, remindDialog.getEdContent(), new IConfirmOrderdsView() {
                            @Override
                            public void onConfirmOrderSuccess() {
                                ToastUtils.show(mContext, "提醒成功！");
                            }

                            @Override
                            public void onConfirmOrderFail(String err) {
                                ToastUtils.show(mContext, err);
                            }
                        });
                    }
                }).show();
            }
        });

        tv_confirm_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmMoneys();
            }

            private void confirmMoneys() {
                final RemindDialog remindDialog = DialogFactory.show(mContext);
                // Unlike the search_tag 20 row, the amount here comes straight from the list
                // item's deal money, not from an edited total.
                remindDialog.setContentTitle("应收金额：").setContent("￥" + mgoodList.get(position).getDealMoney() + "，请确认收到此款项！");
                remindDialog.setTitle("确认收款").setNoLaba()
                        .setPositive("确认收到货款", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // On success both refresh strings are posted for any subscriber of
                                // them. A failure only shows the error text.
                                presenterimpl.doConfirmReceipts(mgoodList.get(position).getTDealID()
                                        , remindDialog.getEdContent(), new IConfirmReceoitsView() {
                                            @Override
                                            public void onConfirmReceoitsSuccess() {
                                                ToastUtils.show(mContext, "确认收款成功！");
                                                EventBus.getDefault().post("UPDATE_COUNTS");
                                                EventBus.getDefault().post("UPDATE_ORDERLIST");
                                            }

                                            @Override
                                            public void onConfirmReceoitsFail(String err) {
                                                ToastUtils.show(mContext, err);
                                            }
                                        });
                            }
                        }).show();
            }
        });
        linearLayout.addView(view);
    }

    /**
     * Builds the button row for search_tag 20: a total, a print button and a receipt confirm
     * button. Its total view becomes btm_total, so later quantity edits rewrite it through
     * upDateTotal.
     */
    private void terminalReceivingChildButton(final TitleViewHolder holder, final LinearLayout linearLayout, final RestaurantOrderDetailBean.DataBean dataBean, final int position) {

        View view = inflater.inflate(R.layout.child_item_order_btm, linearLayout, false);
        TextView tv_print = (TextView) view.findViewById(R.id.tv_print);
        TextView tv_confirm_order = (TextView) view.findViewById(R.id.tv_confirm_order);
        final TextView tv_total = (TextView) view.findViewById(R.id.tv_total);
        // This must run before upDateTotal so that the sum is also written into this new view.
        setBtm_total(tv_total);
        tv_total.setText("合计：￥" + upDateTotal(dataBean));
        tv_confirm_order.setText("确认收款");
        tv_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a detail nothing happens. Otherwise pending edits are committed and the
                // location permission is requested. Only if it is granted is the detail rendered
                // with HomeActivity's lengths, handed to PrintUtil, and SetBluetoothActivity
                // opened.
                if (dataBean != null) {
                    hideAndRequest();
                    RxPermissions.getInstance(mContext)
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean permission) {
                                    if (permission) {
                                        // The text is built at tap time, so it includes any
                                        // quantity changes already stored on the detail's goods.
                                        PrintUtil.setDefaultBluetoothInfo(mContext,dataBean.toString(HomeActivity.maxLength, HomeActivity.numLength, tvTextOk));
                                        Intent intent = new Intent(mContext, SetBluetoothActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        ToastUtils.show(mContext, "请在设置中打开拨打电话权限");
                                    }
                                }
                            });
                }
            }
        });
        tv_confirm_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits any pending quantity edit first. The total read below includes it once
                // the server has confirmed the change.
                hideAndRequest();
                //确认收款
                confirmMoney();
            }

            private void confirmMoney() {
                final RemindDialog remindDialog = DialogFactory.show(mContext);
                // Drops the 4-character prefix that upDateTotal writes. For example, "合计：￥15.75"
                // gives "15.75".
                String strMoney = tv_total.getText().toString().substring(4);
                remindDialog.setContentTitle("应收金额：").setContent("￥" + strMoney + "，请确认收到此款项！");
                remindDialog.setTitle("确认收款").setNoLaba()
                        .setPositive("确认收到货款", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The receipt is confirmed for the list item at the captured
                                // position, not for the detail's own ID.
                                presenterimpl.doConfirmReceipts(mgoodList.get(position).getTDealID()
                                        , remindDialog.getEdContent(), new IConfirmReceoitsView() {
                                            @Override
                                            public void onConfirmReceoitsSuccess() {
                                                ToastUtils.show(mContext, "确认收款成功！");
                                                EventBus.getDefault().post("UPDATE_COUNTS");
                                                EventBus.getDefault().post("UPDATE_ORDERLIST");
                                            }

                                            @Override
                                            public void onConfirmReceoitsFail(String err) {
                                                ToastUtils.show(mContext, err);
                                            }
                                        });
                            }
                        }).show();
            }
        });

        // Tapping blank parts of the button row also ends any quantity edit.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAndRequest();
            }
        });

        // Returns hideAndRequest's result, so the touch is consumed when a quantity field had
        // focus. The first tap while editing then only commits the edit and closes the keyboard;
        // the next tap reaches the click listeners.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return hideAndRequest();
            }
        });
        // The same consume-on-edit rule applies to the confirm button, so its dialog never opens
        // over an open quantity field.
        tv_confirm_order.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return hideAndRequest();
            }
        });

        tv_print.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return hideAndRequest();
            }
        });

        linearLayout.addView(view);
    }

    public TextView getBtm_total() {
        return btm_total;
    }

    /**
     * Each button-row builder calls this, and only the most recent view is kept. upDateTotal
     * writes into that view.
     */
    public void setBtm_total(TextView btm_total) {
        this.btm_total = btm_total;
    }

    /**
     * Builds the button row for search_tag 0. Confirming the order first calls doConfirmOrders
     * with an empty shipper string.
     */
    private void newOrderChildButton(final TitleViewHolder holder, LinearLayout linearLayout, final RestaurantOrderDetailBean.DataBean dataBean, final int position) {

        View view = inflater.inflate(R.layout.child_item_order_btm, linearLayout, false);
        TextView tv_print = (TextView) view.findViewById(R.id.tv_print);
        TextView tv_confirm_order = (TextView) view.findViewById(R.id.tv_confirm_order);
        TextView tv_total = (TextView) view.findViewById(R.id.tv_total);
        setBtm_total(tv_total);
        tv_total.setText("合计：￥" + upDateTotal(dataBean));
        tv_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same print path as the search_tag 20 row, except that pending quantity edits are
                // not committed first.
                if (dataBean != null) {

                    RxPermissions.getInstance(mContext)
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean permission) {
                                    if (permission) {
                                        PrintUtil.setDefaultBluetoothInfo(mContext,dataBean.toString(HomeActivity.maxLength, HomeActivity.numLength, tvTextOk));
                                        Intent intent = new Intent(mContext, SetBluetoothActivity.class);
                                        mContext.startActivity(intent);
                                    } else {
                                        ToastUtils.show(mContext, "请在设置中打开拨打电话权限");
                                    }
                                }
                            });
                }
            }
        });
        tv_confirm_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                presenterimpl.doConfirmOrders(mgoodList.get(position).getTDealID(), "", new IShipperSelectView() {
                    @Override
                    public void onConfirmOrderSuccess(List<ShipperBean.DataBean> dataBean, final String orderIDs) {
                        // With two or more shippers returned, the user picks one, and the order is
                        // confirmed again with the returned orderIDs and the chosen info. With
                        // zero or one, the first call's success is reported as accepted straight
                        // away.
                        if (!dataBean.isEmpty() && dataBean.size() > 1) {
                            final SelectSendPersonDialog sendPersonDialog = DialogFactory.showSelectSendPersonDialog(mContext);
                            sendPersonDialog.setPersonList(dataBean);
                            sendPersonDialog.setPositive(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only this second call's success posts the refresh strings on
                                    // the multi-shipper path. Dismissing the dialog sends nothing.
                                    presenterimpl.doConfirmOrders(orderIDs, sendPersonDialog.getSendInfo(), new IShipperSelectView() {
                                        @Override
                                        public void onConfirmOrderSuccess(List<ShipperBean.DataBean> dataBean, String orderIDs) {
                                            ToastUtils.show(mContext, "已确认接单");
                                            EventBus.getDefault().post("UPDATE_COUNTS");
                                            EventBus.getDefault().post("UPDATE_ORDERLIST");
                                        }

                                        @Override
                                        public void onConfirmOrderFail(String err) {
                                            ToastUtils.show(mContext, err);
                                        }
                                    });
                                }
                            });
                            sendPersonDialog.show();

                        } else {
                            ToastUtils.show(mContext, "已确认接单");
                            EventBus.getDefault().post("UPDATE_COUNTS");
                            EventBus.getDefault().post("UPDATE_ORDERLIST");
                        }
                    }

                    @Override
                    public void onConfirmOrderFail(String err) {
                        ToastUtils.show(mContext, err);
                    }
                });
            }
        });
        linearLayout.addView(view);
    }

    public TextView getTv_titlemoney() {
        return tv_titlemoney;
    }

    /**
     * Adds getTotalSale over all goods with ArithUtils.add (for example 12.5 and 3.25 give 15.75).
     * It writes the sum into btm_total and tv_titlemoney when those are set, then returns it. With
     * no goods the sum is 0.0.
     */
    private double upDateTotal(RestaurantOrderDetailBean.DataBean dataBean) {
        double total = 0;
        for (int i = 0; i < dataBean.getGoodsList().size(); i++) {
            total = ArithUtils.add(total, dataBean.getGoodsList().get(i).getTotalSale());
        }
        if (getBtm_total() != null) {
            getBtm_total().setText("合计：￥" + total);
        }
        if (getTv_titlemoney() != null) {
            getTv_titlemoney().setText("￥" + total);

        }
        return total;
    }

    /**
     * Adds one row per good. Tapping the quantity field stores the old quantity as its tag,
     * empties the field and opens it through requestFocs. A field left empty is later restored by
     * clearFocs.
     */
    private void terminalReceivingItem(final RestaurantOrderDetailBean.DataBean dataBean, final LinearLayout linearLayout, final TitleViewHolder holder) {

        for (int i = 0; i < dataBean.getGoodsList().size(); i++) {
            final RestaurantOrderDetailBean.DataBean.GoodsListBean goodsBean = dataBean.getGoodsList().get(i);
            View view1 = inflater.inflate(R.layout.child_item_goods_shouhuo_info, linearLayout, false);
            LinearLayout baojia_Ll = (LinearLayout) view1.findViewById(R.id.baojia_Ll);
            TextView shopName = (TextView) view1.findViewById(R.id.tv_goods_name);
            final CachedEditText edtext = (CachedEditText) view1.findViewById(R.id.et_goods_money);
            TextView goodsCount = (TextView) view1.findViewById(R.id.tv_goods_count);
            TextView tv_goods_money = (TextView) view1.findViewById(R.id.tv_goods_money);
            TextView unit = (TextView) view1.findViewById(R.id.tv_unit);
            unit.setText(goodsBean.getUnitSale());
            shopName.setText(goodsBean.getGoodsName());
            edtext.setText(String.valueOf(goodsBean.getQuantitySale()));
            edtext.setTextColor(Color.parseColor("#ff5b60"));
            // A field that already carries a tag when inflated is reopened for editing at once,
            // the same way a tap would.
            if(edtext.getTag() != null){
                clearFocs(null);
                edtext.setTag(""+goodsBean.getQuantitySale());
                edtext.setText("");
                requestFocs(edtext, goodsBean);
            }
            // With search_tag 20 the count text shows price per unit, using the fallback text when
            // the unit is empty, and the edit block replaces the line total. Otherwise it shows
            // price x quantity and unit, for example "￥2.5x4box".
            if (search_tag == 20) {
                goodsCount.setText(goodsBean.getPriceSale() + "元/" + (TextUtils.isEmpty(goodsBean.getUnitSale()) ? "无" : goodsBean.getUnitSale()));
                baojia_Ll.setVisibility(View.VISIBLE);
                tv_goods_money.setVisibility(View.GONE);
            } else {
                goodsCount.setText("￥" + goodsBean.getPriceSale() + "x" + goodsBean.getQuantitySale() + goodsBean.getUnitSale());
                baojia_Ll.setVisibility(View.GONE);
                tv_goods_money.setVisibility(View.VISIBLE);
            }
            tv_goods_money.setText("￥" + goodsBean.getTotalSale());
            // Links the field to the whole detail so that clearFocs can send the detail along with
            // a quantity change.
            edtext.setEntity(dataBean);
            edtext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any other open field is committed before this one is opened, because
                    // clearFocs works on whichever cached field has focus.
                    clearFocs(null);
                    edtext.setTag(""+goodsBean.getQuantitySale());
                    edtext.setText("");
                    requestFocs(edtext, goodsBean);
                }
            });
            // Taps on the unit or the edit block behave as a tap on the quantity field.
            unit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtext.performClick();
                }
            });
            baojia_Ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtext.performClick();
                }
            });
            shopName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAndRequest();
                }
            });
            // Touching the name or count text commits an open edit and consumes that touch,
            // matching the button row.
            shopName.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return hideAndRequest();
                }
            });
            goodsCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAndRequest();
                }
            });
            goodsCount.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return hideAndRequest();
                }
            });
            // Done, Send or Enter ends the edit. Enter acts only on key release, but it is
            // reported as handled on both press and release so the event goes no further.
            edtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
                        // 隐藏软键盘
                        hideAndRequest();
                        handled = true;
                    } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        switch (event.getAction()) {
                            case KeyEvent.ACTION_UP:
                                hideAndRequest();
                                break;
                        }
                        handled = true;
                    }
                    return handled;
                }
            });
            edtext.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 最多保留两位小数
                    if (s.toString().contains(".")) {

                        // Counts the characters after the first dot and cuts anything beyond two.
                        // Example: "3.14159" has 5 after the dot at index 1, so it becomes "3.14"
                        // with the cursor at the end. setText calls this method again, but the
                        // shortened text passes the check.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            CharSequence sequence = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            edtext.setText(sequence);
                            edtext.setSelection(sequence.length());
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            linearLayout.addView(view1);
        }
    }

    /**
     * Builds the contact header for a detail. It also overwrites the adapter-wide coordinates and
     * destination, so goToMap from any row uses the header built last.
     */
    private void addChildHeader(final RestaurantOrderDetailBean.DataBean dataBean, LinearLayout linearLayout) {
        View v = inflater.inflate(R.layout.child_item_head, linearLayout, false);
        TextView people_name = (TextView) v.findViewById(R.id.people_name);
        TextView tv_adress = (TextView) v.findViewById(R.id.tv_adress);
        TextView phone = (TextView) v.findViewById(R.id.phone);
        TextView tv_xiadan_time = (TextView) v.findViewById(R.id.tv_xiadan_time);
        TextView sendtime = (TextView) v.findViewById(R.id.sendtime);
        TextView remark_info = (TextView) v.findViewById(R.id.remark_info);
        TextView more_info = (TextView) v.findViewById(R.id.order_btn_orange);
        setDrawableRight(more_info, R.mipmap.prompt, 8, 50);
        setDrawableLeft(tv_adress, R.mipmap.positions, 10, 60);
        setDrawableLeft(phone, R.mipmap.phone_call, 10, 100);
        // Shows the real name when no contact name is set. Otherwise it shows the contact name,
        // two spaces, then the phone.
        people_name.setText(TextUtils.isEmpty(dataBean.getContactsName()) ? dataBean.getRealNameRestaurant() : (dataBean.getContactsName() + "  " + dataBean.getRestaurantPhone()));
        tv_adress.setText(dataBean.getAddress());
        tv_xiadan_time.setText(dataBean.getOperateTime());
        sendtime.setText(dataBean.getSendTime());
        remark_info.setText(TextUtils.isEmpty(dataBean.getMemoSale()) ? "无" : dataBean.getMemoSale());
        // Double.valueOf throws on null or non-numeric text. The detail-fetch path catches that,
        // and the header is then not added, since addView comes last.
        Longitude = Double.valueOf(dataBean.getLongitude());
        Dimension = Double.valueOf(dataBean.getDimension());
        destination = dataBean.getAddress();
        more_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail dialog offers the same call and map actions as the header's phone and
                // address views.
                final DetailDialog detailDialog = DialogFactory.showDetail(mContext);
                detailDialog.setDataBean(dataBean);
                detailDialog.call(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String phones = dataBean.getRestaurantPhone();
                        getPermission(phones);
                    }
                });
                detailDialog.goToMap(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToMap();
                    }
                });
                detailDialog.show();
            }
        });

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phones = dataBean.getRestaurantPhone();
                getPermission(phones);
            }
        });
        tv_adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap();
            }
        });

        // Tapping or touching the header ends an open quantity edit, and the touch is consumed in
        // that case.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAndRequest();
            }
        });

        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return hideAndRequest();
            }
        });

        linearLayout.addView(v);
    }

    /**
     * Requests CALL_PHONE on every use. PhoneUtils.call runs only when it is granted; otherwise a
     * toast is shown.
     */
    private void getPermission(final String phones) {
        RxPermissions.getInstance(mContext)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean permission) {
                        if (permission) {
                            PhoneUtils.call(mContext, phones);
                        } else {
                            ToastUtils.show(mContext, "请在设置中打开拨打电话权限");
                        }
                    }
                });
    }

    /**
     * Every quantity field opened by requestFocs, mapped to its good. Reopening a field replaces
     * its entry, and nothing here removes entries, so clearFocs walks every field opened so far.
     */
    Map<CachedEditText, RestaurantOrderDetailBean.DataBean.GoodsListBean> caches = new HashMap<>();

    /**
     * Commits a quantity edit. First, each empty cached field gets its good's stored quantity
     * back, the focused field is picked, and every tag is cleared. The picked field, or focsView
     * when none has focus, then stops being focusable and its text is compared with the good.
     */
    private void clearFocs(CachedEditText focsView) {
        try {
            CachedEditText view = focsView;
            for (Map.Entry<CachedEditText, RestaurantOrderDetailBean.DataBean.GoodsListBean> entry : caches.entrySet()) {
                // Because of this restore step, a field left empty parses as its old quantity
                // below and so sends nothing.
                if (TextUtils.isEmpty(entry.getKey().getText().toString())) {
                    entry.getKey().setText(""+entry.getValue().getQuantitySale());
                }
                if (entry.getKey().hasFocus()) {
                    view = entry.getKey();
                }
                entry.getKey().setTag(null);
            }
            if (view != null) {
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                if (caches.containsKey(view)) {
                    final RestaurantOrderDetailBean.DataBean.GoodsListBean bean = caches.get(view);
                    if (bean != null) {
                        final String count = view.getText().toString();
                        try {
                            // Above 100000 the field is emptied and a toast shown. A value equal
                            // to the stored quantity only normalises the text. Any other value is
                            // sent. Text that does not parse is caught below, and nothing is sent.
                            final double realCount = Double.parseDouble(count);
                            if (realCount > 100000) {
                                ToastUtils.show(mContext, "你输入的数字过大");
                                view.setText("");
                            } else if (realCount == bean.getQuantitySale()) {
                                view.setText(""+bean.getQuantitySale());
                            } else {
                                view.setText(""+realCount);

                                // Only fields linked to a detail through setEntity send a change.
                                if (view.getEntity() instanceof RestaurantOrderDetailBean.DataBean) {
                                    RestaurantOrderDetailBean.DataBean dataBeans = (RestaurantOrderDetailBean.DataBean) view.getEntity();

                                    // Sends the raw typed text, not realCount. The local good
                                    // changes only after the server reports success.
                                    presenterimpl.doEditOrderGoodsQuantity(bean.getTDealDetailID(), count, dataBeans, new IEditOrderGoodsQuantityView() {

                                        @Override
                                        public void onEditOrderGoodsQuantitySuccess(EditGoodsOrderBean.DataBean dataBean, RestaurantOrderDetailBean.DataBean dataBeans) {
                                            try {
                                                ToastUtils.show(mContext, "修改成功！");
                                                // Stores the quantity and line total (price 2.5 by
                                                // quantity 4 gives 10.0) and recomputes the order
                                                // total. It then moves the expanded row's money by
                                                // the difference. Example: old 100, new 115 adds 15,
                                                // so a checked total of 200 becomes 215.
                                                bean.setQuantitySale(realCount);
                                                bean.setTotalSale(ArithUtils.mul(bean.getPriceSale(), bean.getQuantitySale()));
                                                double result = upDateTotal(dataBeans);
                                                if (expandHolder != null) {
                                                    // The change goes to expandHolder's item, which is
                                                    // the row most recently expanded.
                                                    RestaurantOrderListBean.DataBean.PageDataBean pageDataBean = expandHolder.getPageDataBean();
                                                    double money = ArithUtils.sub(result, pageDataBean.getDealMoney());
                                                    pageDataBean.setDealMoney(result);
                                                    expandHolder.tvMoney.setText("￥"+result);
                                                    if (expandHolder.cbGoods.isChecked()) {
                                                        if(getTv_check_total() != null){
                                                            try {
                                                                // The checked total is parsed back from its own text
                                                                // with the ￥ sign stripped. Text that does not parse
                                                                // leaves it unchanged.
                                                                double total = Double.parseDouble(getTv_check_total().getText().toString().replace("￥", ""));
                                                                getTv_check_total().setText("￥" + ArithUtils.add(total, money));
                                                            } catch (NumberFormatException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onEditOrderGoodsQuantityFail(String err) {
                                            ToastUtils.show(mContext, err);
                                        }
                                    });
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whether any cached field had focus before clearFocs ran; the touch listeners return
     * this to consume a tap. The keyboard is closed in every case, and an exception is printed
     * with the result so far returned.
     */
    public boolean hideAndRequest() {
        boolean hasFocs = false;
        try {
            if (caches != null) {
                for (Map.Entry<CachedEditText, RestaurantOrderDetailBean.DataBean.GoodsListBean> entry : caches.entrySet()) {
                    if (entry.getKey().hasFocus()) {
                        hasFocs = true;
                        break;
                    }
                }
            }
            clearFocs(null);
            KeyBoadUtils.closeSoftKeyboard(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasFocs;
    }

    /**
     * Makes the field focusable again, since clearFocs turned that off. It then focuses the field,
     * shows the keyboard and records the field with its good for clearFocs.
     */
    private void requestFocs(CachedEditText view, RestaurantOrderDetailBean.DataBean.GoodsListBean bean) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.findFocus();
        KeyBoadUtils.showSoftKeyboard(mContext, view);
        caches.put(view, bean);
    }


    /**
     * Passes Dimension as the latitude and Longitude as the longitude.
     */
    public void goToMap() {
        if (Longitude != 0 && Dimension != 0) {
            showSelectedMapDialog(Dimension, Longitude, destination);
        }
    }

    /**
     * Builds a two-option picker by hand. The buttons get ids 0 and 1, so checkedId 0 means the
     * first one, which starts checked; this matches isBaidu's initial true.
     */
    private void showSelectedMapDialog(final double lat, final double lon, final String destination) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_selected_map, null);
        TextView tv_cancle = (TextView) view.findViewById(R.id.dialog_cancle_bt_cancle);
        RadioGroup rg_map = (RadioGroup) view.findViewById(R.id.rg_map);
        for (int i = 0; i < 2; i++) {
            RadioButton tempButton = new RadioButton(mContext);
            tempButton.setButtonDrawable(R.drawable.checkbox_selector);
            tempButton.setPadding(30, 10, 0, 30);
            tempButton.setText(i == 0 ? "百度地图" : "高德地图");
            tempButton.setChecked(i == 0);
            tempButton.setTextSize(18);
            tempButton.setTextColor(ContextCompat.getColor(mContext, R.color.C_4c4c4c));
            tempButton.setId(i);
            rg_map.addView(tempButton, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // A one-element array, so the anonymous listener can change the choice held in a final
        // local.
        final boolean[] isBaidu = {true};
        rg_map.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                isBaidu[0] = checkedId == 0;
            }
        });
        TextView tv_sure = (TextView) view.findViewById(R.id.dialog_cancle_bt_sure);
        final Dialog dialog = new Dialog(mContext, R.style.radius_dialog);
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
                // Dismisses the dialog, then launches the chosen map helper with the coordinates
                // and destination captured when the picker opened.
                dialog.dismiss();
                if (isBaidu[0]) {
                    OpenMapIntentUtils.openBaiduMap(mContext, lat, lon, destination);
                } else {
                    OpenMapIntentUtils.openGaoDeMap(mContext, lat, lon, destination);
                }
            }
        });
        dialog.show();
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. An empty
     * or null number only shows a toast.
     */
    public void call(String telnumber) {
        String phone = telnumber;
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(mContext, "电话为空");
        } else {
            Intent tel = new Intent(Intent.ACTION_DIAL);
            Uri uri = Uri.parse("tel:" + phone);
            tel.setData(uri);
            mContext.startActivity(tel);
        }
    }

    /**
     * One listener shared by every row's ExpandableLayout. It finds the row's holder through the
     * layout's tag, set in onBindViewHolder.
     */
    private ExpandableLayout.OnExpandListener mOnExpandListener = new ExpandableLayout.OnExpandListener() {
        private boolean isScrollingToBottom = false;

        @Override
        @Deprecated
        public void onToggle(ExpandableLayout layout, View child, boolean isExpanded) {

        }

        // Picks the fold or open icon from the direction. For the last item it also schedules one
        // scroll after 100 ms, so the content being shown is brought into view.
        @Override
        public void onExpandOffset(ExpandableLayout view, View child, float offset, boolean isExpanding) {
            if (view.getTag() instanceof TitleViewHolder) {
                final TitleViewHolder holder = (TitleViewHolder) view.getTag();

                if (isExpanding) {
                    setDrawableLeft(holder.tvUpdown, R.mipmap.fold, 10, 109, 50);
                } else {
                    setDrawableLeft(holder.tvUpdown, R.mipmap.open, 10, 109, 50);
                }

                // Adapter position minus one is compared with the last list index; with 5 items,
                // adapter position 5 gives 4 and matches. isScrollingToBottom stops further calls
                // from posting another scroll until the posted one has run.
                if (holder.getAdapterPosition() - 1 == mgoodList.size() - 1 && !isScrollingToBottom) {
                    isScrollingToBottom = true;
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isScrollingToBottom = false;
                            recyclerView.scrollToPosition(holder.getAdapterPosition() - 1);
                        }
                    }, 100);
                }
            }
        }
    };

    /**
     * Toggles the layout and derives the flag from toggleExpansion's result. With isExpand false,
     * as collapseOther leaves it, the flag takes the result; with it true, the flag takes its
     * negation. An exception is printed.
     */
    private void expandCurrent(TitleViewHolder holder, int position) {
        try {
            boolean result = holder.expand_goods.toggleExpansion();
            RestaurantOrderListBean.DataBean.PageDataBean selectItem = mgoodList.get(position);
            selectItem.isExpand = (result != selectItem.isExpand);
            expandHolder = holder;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read when rows bind and when content is built, so it should be set before rows are expanded.
     */
    public void setSeachTag(int tag) {
        this.search_tag = tag;
    }

    public TextView getTv_check_total() {
        return tv_check_total;
    }

    /**
     * Clicking select-all checks or clears every item and recomputes the checked total from
     * scratch. Items with deal money 10.5 and 20 give "￥30.5"; clearing gives "￥0.0".
     * notifyDataSetChanged rebinds the rows so their checkboxes follow the flags.
     */
    public void setCheckAll(CheckBox isCheckAll) {
        this.cbAll = isCheckAll;
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Double allMoney = 0.0;
                if (cbAll.isChecked()) {

                    cbAll.setChecked(true);
                    for (int i = 0; i < mgoodList.size(); i++) {
                        mgoodList.get(i).setCb_isCheck(true);
                        allMoney = ArithUtils.add(allMoney, mgoodList.get(i).getDealMoney());
                    }
                } else {

                    cbAll.setChecked(false);
                    for (int i = 0; i < mgoodList.size(); i++) {
                        mgoodList.get(i).setCb_isCheck(false);
                    }
                    allMoney = 0.0;
                }
                notifyDataSetChanged();
                if(tv_check_total != null){
                    tv_check_total.setText("￥" + allMoney);
                }
            }
        });
    }

    public void setTv_check_total(TextView tv_check_total) {
        this.tv_check_total = tv_check_total;

    }

    /**
     * Rebinds from the item's state. isExpand sets the expansion without animation. The content
     * area is filled when the title is tapped, or when an expanded item is bound to a holder that
     * showed another item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TitleViewHolder mHolder = (TitleViewHolder) holder;
        setDrawableLeft(mHolder.tvUpdown, R.mipmap.open, 10, 109, 50);
        final RestaurantOrderListBean.DataBean.PageDataBean dataBean = mgoodList.get(position);
        // Both views carry the holder so the shared listeners can recover it from the view alone.
        mHolder.ll_goods_order_title.setTag(holder);
        mHolder.expand_goods.setTag(holder);
        mHolder.expand_goods.setOnExpandListener(mOnExpandListener);
        // The checkbox drawable is set only for search_tag 0 or 20. For other values the view
        // keeps whatever drawable it already had.
        if (search_tag == 20 || search_tag == 0) {
            setDrawableLeft(mHolder.cbGoods, R.drawable.checkbox_green_selector, 10, 60);
        }
        setDrawableLeft(mHolder.tvcash_pay, R.mipmap.cashpay, 5, 60);
        if (dataBean.getPayType() == 20) {
            mHolder.tvcash_pay.setVisibility(View.VISIBLE);
        } else {
            mHolder.tvcash_pay.setVisibility(View.GONE);
        }
        // Read before setPageDataBean below, so it still sees the item this holder last showed.
        // When an expanded item lands on a different holder, its flag is cleared so the click at
        // the end rebuilds and reopens it.
        final boolean rebuild = dataBean.isExpand && mHolder.getPageDataBean() != dataBean;
        if (rebuild) {
            dataBean.isExpand = false;
        }
        if (dataBean.isExpand) {
            setDrawableLeft(mHolder.tvUpdown, R.mipmap.fold, 10, 109, 50);
            mHolder.expand_goods.setExpanded(true, false);
        } else {
            setDrawableLeft(mHolder.tvUpdown, R.mipmap.open, 10, 109, 50);
            mHolder.expand_goods.setExpanded(false, false);
        }
        // The closure keeps the bind-time position and reads mgoodList at that index when tapped.
        mHolder.ll_goods_order_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() instanceof TitleViewHolder) {
                    final TitleViewHolder holder = (TitleViewHolder) view.getTag();
                    // Commits any pending edit before the content is rebuilt, since the rows
                    // holding those fields are about to be removed.
                    hideAndRequest();
                    final LinearLayout linearLayout = holder.ll_goods_order_content;
                    // isRequest blocks repeat taps while a detail request is in flight; those taps
                    // do nothing.
                    if (!holder.isRequest()) {
                        if (!mgoodList.get(position).isExpand) {
                            if (linearLayout.getChildCount() > 0) {
                                linearLayout.removeAllViews();
                            }
                            // A cached entity on the holder, when present, is used instead of a
                            // network request.
                            if (holder.getEntity() == null) {
                                holder.setRequest(true);
                                presenterimpl.doGetRestaurantOrderDetail(mgoodList.get(position).getTDealID(), new IRestaurantOrderdsDetailView() {
                                    @Override
                                    public void onGetRestauantDetailSuccess(RestaurantOrderDetailBean.DataBean dataBean) {
                                        holder.setRequest(false);
                                        // The holder may have been rebound to another item while
                                        // the request ran. The reply is used only if the order IDs
                                        // still match; otherwise it is dropped and the row stays
                                        // closed.
                                        if (holder.getPageDataBean().getTDealID().equals(dataBean.getTDealID())) {
                                             // Each part is guarded separately, so a failure in
                                             // one still lets the rest be built and the row
                                             // expand.
                                             try {
                                                addChildHeader(dataBean, linearLayout);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                terminalReceivingItem(dataBean, linearLayout, holder);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            if (search_tag == 0) {
                                                try {
                                                    newOrderChildButton(holder, linearLayout, dataBean, position);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else if (search_tag == 20) {
                                                try {
                                                    terminalReceivingChildButton(holder, linearLayout, dataBean, position);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            } else if (search_tag == 50) {
                                                try {
                                                    shouldPayChildButton(holder, linearLayout, position);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            // collapseOther has to run before expandCurrent, which
                                            // replaces expandHolder and flips this item's flag.
                                            collapseOther();
                                            expandCurrent(holder, position);
                                        }
                                    }

                                    @Override
                                    public void onGetRestauantDetailFail(String err) {
                                        ToastUtils.show(mContext,err);
                                        holder.setRequest(false);
                                    }
                                });
                            } else {
                                final RestaurantOrderDetailBean.DataBean dataBean = holder.getEntity();
                                addChildHeader(dataBean, linearLayout);
                                terminalReceivingItem(dataBean, linearLayout, holder);
                                if (search_tag == 0) {
                                    newOrderChildButton(holder, linearLayout, dataBean, position);
                                }
                                if (search_tag == 20) {
                                    terminalReceivingChildButton(holder, linearLayout, dataBean, position);
                                }

                                if (search_tag == 50) {
                                    shouldPayChildButton(holder, linearLayout, position);
                                }

                                collapseOther();
                                expandCurrent(holder, position);
                            }
                        } else {
                            // Closing: expandCurrent runs first here, then collapseOther clears
                            // every flag, this one included.
                            expandCurrent(holder, position);
                            collapseOther();
                        }
                    }
                }
            }
        });

        mHolder.tvUpdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow text reuses the title's handler, including its in-flight guard.
                mHolder.ll_goods_order_title.performClick();
            }
        });
        // An empty restaurant name leaves the checkbox text empty. Otherwise it shows the name
        // followed by the deal count in parentheses.
        mHolder.cbGoods.setText(TextUtils.isEmpty(dataBean.getRealNameRestaurant()) ? "" : dataBean.getRealNameRestaurant() + "(" + dataBean.getDealCount() + ")");
        mHolder.tvMoney.setText("￥" + dataBean.getDealMoney());
        // Stored after the rebuild check above, which needs the previous value.
        mHolder.setPageDataBean(dataBean);
        // Registered before setChecked below, so the restore writes only to this item, never to
        // the item a recycled holder showed before.
        mHolder.cbGoods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dataBean.setCb_isCheck(isChecked);
            }
        });
        // CompoundButton toggles and fires the checked-change listener before this click listener,
        // so isCb_isCheck already holds the new state. This item's deal money is then added or
        // subtracted from the number after "￥"; for example "￥30.5" minus 10.5 gives "￥20.0".
        mHolder.cbGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tv_check_total != null){
                    if(tv_check_total.getText().toString() != null){
                        String allMoney = tv_check_total.getText().toString();
                        if (allMoney.contains("￥")) {
                            allMoney = allMoney.substring(allMoney.indexOf("￥") + 1, allMoney.length());
                        }
                        if (dataBean.isCb_isCheck()) {
                            double total = ArithUtils.add(Double.parseDouble(allMoney), mgoodList.get(position).getDealMoney());
                            tv_check_total.setText("￥" + total);
                        } else {
                            double total = ArithUtils.sub(Double.parseDouble(allMoney), mgoodList.get(position).getDealMoney());
                            tv_check_total.setText("￥" + total);
                        }
                    }

                }
                checkSelectAll();
            }
        });
        // Restores the item's flag. This fires only the checked-change listener, so the checked
        // total is left alone.
        mHolder.cbGoods.setChecked(dataBean.isCb_isCheck());
        // Rebuilds the content of an expanded item whose holder changed, through the same path as
        // a tap.
        if (rebuild) {
            mHolder.ll_goods_order_title.performClick();
        }

    }

    /**
     * Sets select-all only when every item is checked, so an empty list leaves it checked. cbAll
     * must have been given through setCheckAll before any row checkbox is clicked.
     */
    private void checkSelectAll() {
        for (int i = 0; i < mgoodList.size(); i++) {
            if (mgoodList.get(i).isCb_isCheck() == false) {
                cbAll.setChecked(false);
                return;
            }
        }
        cbAll.setChecked(true);
    }


    @Override
    public int getItemCount() {
        return mgoodList.size();
    }

    /**
     * Row holder. ButterKnife.bind fills its views in the constructor. It also keeps per-row state
     * across rebinds: the request flag, the item last shown and an optional cached detail.
     */
    static public class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.expand_goods)
        ExpandableLayout expand_goods;
        @BindView(R.id.ll_goods_order_title)
        LinearLayout ll_goods_order_title;
        @BindView(R.id.ll_goods_order_content)
        LinearLayout ll_goods_order_content;
        @BindView(R.id.cb_goods)
        CheckBox cbGoods;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_up_down)
        TextView tvUpdown;
        @BindView(R.id.cash_pay)
        TextView tvcash_pay;

        /**
         * Cached detail. When set, a title tap builds the content from it without a request.
         */
        RestaurantOrderDetailBean.DataBean entity;

        public void setRequest(boolean request) {
            isRequest = request;
        }

        public boolean isRequest() {
            return isRequest;
        }

        /**
         * The item last bound to this holder. onBindViewHolder and the detail reply both compare
         * against it.
         */
        RestaurantOrderListBean.DataBean.PageDataBean pageDataBean;

        public void setPageDataBean(RestaurantOrderListBean.DataBean.PageDataBean pageDataBean) {
            this.pageDataBean = pageDataBean;
        }

        public RestaurantOrderListBean.DataBean.PageDataBean getPageDataBean() {
            return pageDataBean;
        }

        public RestaurantOrderDetailBean.DataBean getEntity() {
            return entity;
        }

        public void setEntity(RestaurantOrderDetailBean.DataBean entity) {
            this.entity = entity;
        }

        /**
         * True while a detail request started from this holder is pending.
         */
        boolean isRequest = false;

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * These icon helpers delegate to BaseCompat. The four-argument forms take one size value; the
     * five-argument form takes width and height.
     */
    public void setDrawableLeft(TextView textView, int resId, int padding, int bounds) {
        baseCompat.setDrawableLeft(textView, resId, padding, bounds);
    }

    public void setDrawableLeft(TextView textView, int resId, int padding, int width, int height) {
        baseCompat.setDrawableLeft(textView, resId, padding, width, height);
    }

    public void setDrawableRight(TextView textView, int resId, int padding, int bounds) {
        baseCompat.setDrawableRight(textView, resId, padding, bounds);
    }

}
