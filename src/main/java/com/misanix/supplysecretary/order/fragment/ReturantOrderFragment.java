/*
 * Shows a paged, sortable list of restaurant orders with checkboxes and two bulk actions, print
 * and confirm. onCreateViewLazy sets the layout, registers with EventBus and runs init, which
 * binds views, creates the presenter and starts the first load. The presenter reports back through
 * the onGet callbacks. onGetRestaurantOrderSuccess merges each page into pageData, the list the
 * adapter renders, and advances pageIndex only after a full page. Refreshes start again from page
 * 1 and come from pull-down, the empty view, NewOrderFragment's sort headers or an
 * "UPDATE_ORDERLIST" string posted on EventBus.
 */
package com.misanix.supplysecretary.order.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnoria.SetBluetoothActivity;
import com.evnoria.print.PrintUtil;
import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.LazyFragment;
import com.misanix.supplysecretary.order.adapter.ReturantOrderAdapter;
import com.misanix.supplysecretary.order.bean.PrintOrdersBean;
import com.misanix.supplysecretary.order.bean.RestaurantOrderListBean;
import com.misanix.supplysecretary.order.bean.ShipperBean;
import com.misanix.supplysecretary.order.presenter.NewOrderPresenterimpl;
import com.misanix.supplysecretary.order.view.IPrintOrdersView;
import com.misanix.supplysecretary.order.view.IRestaurantOrderdsView;
import com.misanix.supplysecretary.order.view.IShipperSelectView;
import com.misanix.supplysecretary.start.HomeActivity;
import com.misanix.supplysecretary.util.BaseCompat;
import com.misanix.supplysecretary.util.DialogFactory;
import com.misanix.supplysecretary.util.SelectSendPersonDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ReturantOrderFragment extends LazyFragment implements IRestaurantOrderdsView, IPrintOrdersView {
    @BindView(R.id.all_cb_goods)
    CheckBox allCbGoods;
    @BindView(R.id.rc_order_list)
    XRecyclerView rcOrderList;
    @BindView(R.id.tv_text_ok)
    TextView tvTextOk;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    @BindView(R.id.titleBar_line)
    TextView titleBarLine;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.rl_btm)
    RelativeLayout rlBtm;
    /**
     * Next page to request, starting at 1. getData reads it, onGetRestaurantOrderSuccess
     * increments it, and every refresh sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * A page shorter than this is treated as the last one.
     */
    private int pageSize = 10;
    /**
     * Sort sent with every request. Only refreshData(String, boolean) changes it, so paging and
     * plain refreshes keep the last sort chosen.
     */
    private String sortField = "TimeOperate";
    private boolean isAscending = false;

    /**
     * The adapter receives this same list instance, and the per-row checked flag drives the print
     * and confirm buttons.
     */
    List<RestaurantOrderListBean.DataBean.PageDataBean> pageData = new ArrayList<>();
    ReturantOrderAdapter returantOrderAdapter;
    private NewOrderPresenterimpl presenter;
    private BaseCompat baseCompat;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_reurant_order);
        // Registration is undone in onDestroyViewLazy and onDestroy. onEventMainThread needs it to
        // receive refresh requests.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        // contentView exists only after setContentView, so binding happens here.
        ButterKnife.bind(this, contentView);
        baseCompat = new BaseCompat(getActivity());
        setDrawableLeft(allCbGoods, R.drawable.checkbox_green_selector, 10, 60);
        // The presenter must exist before getData, which uses it at once.
        presenter = new NewOrderPresenterimpl(this);
        listListenter();
        getData();
    }

    private void listListenter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcOrderList.setLayoutManager(layoutManager);
        rcOrderList.setEmptyView(nodata);
        nodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });
        // Pull-down reloads from page 1. Load-more requests pageIndex, which already points to the
        // next page.
        rcOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                getData();
            }
        });
        //打印
        tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the deal IDs of checked rows with commas and no trailing comma, so checked
                // rows 7 and 9 give "7,9". With nothing checked it shows a toast and does not call
                // the presenter.
                int counts = 0;
                StringBuffer dealID_list = new StringBuffer();
                for (int i = 0; i < pageData.size(); i++) {
                    if (pageData.get(i).isCb_isCheck()) {
                        if (counts == 0) {
                            dealID_list = dealID_list.append(pageData.get(i).getTDealID());
                        } else {
                            dealID_list.append("," + pageData.get(i).getTDealID());
                        }
                        counts++;
                    }
                }
                if (counts <= 0) {
                    ToastUtils.show(getActivity(), "您没有选中订单！");
                } else {
                    presenter.openLoadingDialog(getContext());
                    presenter.doGetPrintOrders(dealID_list.toString());
                }

            }
        });
        //确认接单
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike print, every ID here is followed by a comma, so checked rows 7 and 9 give
                // "7,9,".
                int counts = 0;
                StringBuffer dealID_list = new StringBuffer();
                for (int i = 0; i < pageData.size(); i++) {
                    if (pageData.get(i).isCb_isCheck()) {
                        dealID_list.append(pageData.get(i).getTDealID() + ",");
                        counts++;
                    }
                }
                if (counts <= 0) {
                    ToastUtils.show(getActivity(), "您没有选中订单！");
                } else {
                    // Kept final so the dialog's inner callback can resend the same ID string.
                    final String orderIds = dealID_list.toString();
                    // The first confirm goes out with an empty sender. If the reply lists more
                    // than one shipper, a dialog lets the user pick one, and the same IDs are
                    // confirmed again with getSendInfo. With zero or one shipper the first call
                    // counts as done. On success both update events are posted, and the list event
                    // also makes this fragment reload.
                    presenter.doConfirmOrders(dealID_list.toString(), "", new IShipperSelectView() {
                        @Override
                        public void onConfirmOrderSuccess(List<ShipperBean.DataBean> dataBean, String orderIDs) {
                            if (!dataBean.isEmpty() && dataBean.size() > 1) {
                                final SelectSendPersonDialog sendPersonDialog = DialogFactory.showSelectSendPersonDialog(getActivity());
                                sendPersonDialog.setPersonList(dataBean);
                                sendPersonDialog.setPositive(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        presenter.doConfirmOrders(orderIds, sendPersonDialog.getSendInfo(), new IShipperSelectView() {
                                            @Override
                                            public void onConfirmOrderSuccess(List<ShipperBean.DataBean> dataBean, String orderIDs) {
                                                ToastUtils.show(getActivity(), "已确认接单");
                                                EventBus.getDefault().post("UPDATE_ORDERLIST");
                                                EventBus.getDefault().post("UPDATE_COUNTS");
                                            }

                                            @Override
                                            public void onConfirmOrderFail(String err) {
                                                ToastUtils.show(getActivity(), err);
                                            }
                                        });
                                    }
                                });
                                sendPersonDialog.show();
                            } else {
                                ToastUtils.show(getActivity(), "已确认接单");
                                EventBus.getDefault().post("UPDATE_ORDERLIST");
                                EventBus.getDefault().post("UPDATE_COUNTS");
                            }

                        }

                        @Override
                        public void onConfirmOrderFail(String err) {
                            ToastUtils.show(getActivity(), err);
                        }

                    });
                }
            }
        });
    }

    /**
     * Reloads from page 1 with the current sort. reset clears the list's refresh and load-more
     * state before the request.
     */
    public void refreshData() {
        pageIndex = 1;
        rcOrderList.reset();
        getData();
    }

    /**
     * Called by NewOrderFragment's sort headers: stores the new sort, then reloads from page 1.
     */
    public void refreshData(String sortField, boolean isAscending) {
        this.sortField = sortField;
        this.isAscending = isAscending;
        pageIndex = 1;
        rcOrderList.reset();
        getData();
    }

    /**
     * Posts both update events whenever the lazy fragment stops. This fragment's own handler
     * reloads on the list event.
     */
    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        EventBus.getDefault().post("UPDATE_ORDERLIST");
        EventBus.getDefault().post("UPDATE_COUNTS");
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The loading dialog opens only for the first page, since later pages use the list's load-more
     * footer. The callbacks close it under the same condition.
     */
    private void getData() {
        if (pageIndex == 1) {
            presenter.openLoadingDialog(getActivity());
        }
        presenter.doGetRestaurantOrders(0, pageIndex, pageSize, sortField, isAscending, null, null);
    }

    public void setDrawableLeft(TextView textView, int resId, int padding, int bounds) {
        baseCompat.setDrawableLeft(textView, resId, padding, bounds);
    }


    public void setDrawableRight(TextView textView, int resId, int padding, int bounds) {
        baseCompat.setDrawableRight(textView, resId, padding, bounds);
    }

    /**
     * Page 1 replaces pageData and later pages append to it. The adapter is built on the first
     * non-empty page 1 and only notified after that. A full page of 10 rows advances pageIndex,
     * while a shorter page marks no more data and leaves pageIndex unchanged. For example, 10 rows
     * then 4 rows moves pageIndex from 1 to 2 and it stays at 2 with no-more set.
     */
    @Override
    public void onGetRestaurantOrderSuccess(List<RestaurantOrderListBean.DataBean.PageDataBean> data) {
        presenter.closeLoadingDialog();
        if (pageIndex == 1) {
            // Cleared before the data check so that an empty first page also empties the shown
            // list.
            pageData.clear();
        }
        try {
            if (data != null && data.size() > 0) {
                rlBtm.setVisibility(View.VISIBLE);
                if (pageIndex == 1) {
                    // Select-all is cleared whenever new rows arrive.
                    allCbGoods.setChecked(false);
                    presenter.closeLoadingDialog();
                    pageData.addAll(data);
                    rcOrderList.refreshComplete();
                } else {
                    allCbGoods.setChecked(false);
                    pageData.addAll(data);
                    rcOrderList.loadMoreComplete();
                }
                if (pageIndex == 1) {
                    if (returantOrderAdapter == null) {
                        // The adapter gets the shared list, the recycler and tvTextOk. setCheckAll
                        // links the select-all checkbox.
                        returantOrderAdapter = new ReturantOrderAdapter(getActivity(), pageData, rcOrderList, tvTextOk);
                        rcOrderList.setAdapter(returantOrderAdapter);
                        returantOrderAdapter.setCheckAll(allCbGoods);
                    } else {
                        returantOrderAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (returantOrderAdapter != null) {
                        returantOrderAdapter.notifyDataSetChanged();
                    }
                }
                if (data.size() < pageSize) {
                    rcOrderList.loadMoreComplete();
                    rcOrderList.setNoMore(true);
                } else {
                    rcOrderList.setNoMore(false);
                    pageIndex++;
                }
            } else {
                // A null or empty result hides the bottom action bar, marks no more data and, on
                // page 1, redraws the now-empty list.
                if (pageIndex == 1 && returantOrderAdapter != null) {
                    returantOrderAdapter.notifyDataSetChanged();
                }
                rcOrderList.setNoMore(true);
                rlBtm.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dialog was opened only for page 1, so it is closed only then. pageIndex is left as it
     * is, so the same page is requested again next time.
     */
    @Override
    public void onGetRestaurantOrderFail(String err) {
        ToastUtils.show(getActivity(), err);
        rcOrderList.reset();
        if (pageIndex == 1) {
            presenter.closeLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * EventBus delivers each posted String here on the main thread. Only "UPDATE_ORDERLIST"
     * triggers a reload; other strings such as "UPDATE_COUNTS" are ignored here.
     */
    public void onEventMainThread(String s) {
        if (s.equals("UPDATE_ORDERLIST")) {
            refreshData();
        }
    }

    /**
     * Continues only for a non-null result with at least one row. Coarse location is requested
     * first, which Android requires for Bluetooth scanning. Once it is granted, the orders are
     * formatted with HomeActivity's widths and tvTextOk, stored as the default Bluetooth print
     * content, and the Bluetooth setup screen is opened. If it is refused, a toast is shown.
     */
    @Override
    public void onGetPrintOrderSuccess(final PrintOrdersBean printDate) {
        presenter.closeLoadingDialog();
        if (printDate != null && printDate.getData().size() > 0) {
            RxPermissions.getInstance(getActivity()).request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Action1() {
                @Override
                public void call(Object aBoolean) {
                    // RxPermissions emits the grant result as a Boolean; the cast is needed
                    // because Action1 is used raw.
                    if ((Boolean) aBoolean) {
                        PrintUtil.setDefaultBluetoothInfo(getApplicationContext(),printDate.toString(HomeActivity.maxLength,HomeActivity.numLength,tvTextOk));
                        Intent intent = new Intent(getApplicationContext(), SetBluetoothActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.show(getActivity(), "请在设置中打开拨打电话权限");
                    }

                }
            });
        }
    }

    /**
     * Closes the dialog opened by the print click before showing the error.
     */
    @Override
    public void onGetPrintOrderFail(String err) {
        presenter.closeLoadingDialog();
        ToastUtils.show(getContext(), err);
    }
}
