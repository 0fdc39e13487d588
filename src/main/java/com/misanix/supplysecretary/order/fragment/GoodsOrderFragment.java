/*
 * Shows a paged, sortable list of ordered goods and prints it over Bluetooth. When the lazy
 * fragment first builds its view, it binds the layout, creates the presenter and requests page 1;
 * the presenter answers through onGetGoodsOrderSuccess or onGetGoodsOrderFail, which fill the
 * adapter and move pageIndex on or leave it. Pull-to-refresh and sort changes go back to page 1,
 * while load-more asks for the next page. Tapping tvSure requests print data, and
 * onGetPrintGoodsSuccess then asks for the location permission, stores the formatted text as the
 * default Bluetooth print content and opens the Bluetooth setup screen.
 */
package com.misanix.supplysecretary.order.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.misanix.supplysecretary.order.adapter.GoodsOrderAdapter;
import com.misanix.supplysecretary.order.bean.GoodsOrderListBean;
import com.misanix.supplysecretary.order.bean.PrintGoodsBean;
import com.misanix.supplysecretary.order.presenter.NewOrderPresenterimpl;
import com.misanix.supplysecretary.order.view.IGetGoodsOrderdsView;
import com.misanix.supplysecretary.order.view.IPrintGoodsView;
import com.misanix.supplysecretary.start.HomeActivity;
import com.misanix.supplysecretary.util.BaseCompat;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

public class GoodsOrderFragment extends LazyFragment implements IGetGoodsOrderdsView, IPrintGoodsView {
    private static final String SEARCH_TAG = "SEARCH_TAG";
    @BindView(R.id.rc_order_list)
    XRecyclerView rcOrderList;
    @BindView(R.id.titleBar_line)
    TextView titleBarLine;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_text_ok)
    TextView tvTextOk;
    @BindView(R.id.all_cb_goods)
    CheckBox allCbGoods;
    @BindView(R.id.rl_btm)
    RelativeLayout rlBtm;
    /**
     * Next page to request: starts at 1 and only goes up after a successful response, so a failed
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Not sent to the presenter; it is only compared with the number of rows returned to decide
     * whether more pages exist.
     */
    private int pageSize = 10;
    /**
     * The first load sorts by Quantity in descending order until refreshData(String, boolean)
     * replaces both values.
     */
    private String sortField="Quantity";
    private boolean isAscending=false;
    private NewOrderPresenterimpl presenter;
    private BaseCompat baseCompat;
    GoodsOrderAdapter goodsOrderAdapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_order_goods);
        // Binding and presenter creation must come before listListener and getData, which use
        // rcOrderList and presenter.
        ButterKnife.bind(this, contentView);
        baseCompat = new BaseCompat(getActivity());
        presenter = new NewOrderPresenterimpl(this);
        listListener();
        getData();
    }

    private void listListener() {
        LinearLayoutManager ll = new LinearLayoutManager(getActivity());
        ll.setOrientation(OrientationHelper.VERTICAL);
        rcOrderList.setLayoutManager(ll);
        // Pull-down restarts at page 1, while scrolling to the end requests pageIndex as it
        // stands.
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
    }

    public void setDrawableRight(TextView tv, int resId, int size, int space) {
        baseCompat.setDrawableRight(tv, resId, size, space);
    }

    public void refreshData() {
        pageIndex = 1;
        getData();
    }

    /**
     * The new sort is stored before the reset, so the reloaded first page and every later
     * load-more use it.
     */
    public void refreshData(String sortField, boolean isAscending) {
        this.sortField = sortField;
        this.isAscending = isAscending;
        pageIndex = 1;
        getData();
    }

    /**
     * The loading dialog opens only for page 1, and the success or fail callback for that page
     * closes it; load-more relies on the list's own footer. The leading 0 is sent unchanged on
     * every request.
     */
    private void getData() {
        if (pageIndex == 1) {
            presenter.openLoadingDialog(getActivity());
        }
        presenter.doGetGoodsOrders(0, pageIndex,sortField,isAscending);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    /**
     * Creates a BaseOrderFragment whose arguments carry type under SEARCH_TAG.
     */
    public static BaseOrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        BaseOrderFragment fragment = new BaseOrderFragment();
        bundle.putInt(SEARCH_TAG, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onGetGoodsOrderSuccess(List<GoodsOrderListBean.DataBean.PageDataBean> pageData) {
        if (pageData != null && pageData.size() >= 0) {
            // For page 1, the first response creates the adapter and later ones replace its rows,
            // so a refresh never appends to old data.
            if (pageIndex == 1) {
                presenter.closeLoadingDialog();
                if (goodsOrderAdapter == null) {
                    goodsOrderAdapter = new GoodsOrderAdapter(getActivity(), pageData, rcOrderList);
                    rcOrderList.setAdapter(goodsOrderAdapter);
                } else {
                    goodsOrderAdapter.clearAll();
                    goodsOrderAdapter.addAll(pageData);
                    goodsOrderAdapter.notifyDataSetChanged();
                }
                rcOrderList.refreshComplete();
            } else {
                goodsOrderAdapter.addAll(pageData);
                goodsOrderAdapter.notifyDataSetChanged();
                rcOrderList.loadMoreComplete();
            }
            // With pageSize 10, a page of 7 rows ends load-more, while a full page of 10 keeps it
            // on; when the total is an exact multiple of 10, one more request returns 0 rows and
            // ends it.
            if (pageData.size() < pageSize) {
                rcOrderList.setNoMore(true);
            } else {
                rcOrderList.setNoMore(false);
            }
            pageIndex++;
        } else {
            // Reached when pageData is null: the list is marked finished and pageIndex stays where
            // it was.
            if (pageIndex == 1) {
                presenter.closeLoadingDialog();
            }
            rcOrderList.setNoMore(true);
        }
        // The listener is set again on every successful response, replacing the one before, so
        // tapping tvSure does nothing until the first page has arrived.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打印
                presenter.openLoadingDialog(getActivity());
                presenter.doGetPrintGoods(0);
            }
        });
    }

    @Override
    public void onGetGoodsOrderFail(String err) {
        ToastUtils.show(getActivity(), err);
        // pageIndex was not advanced, so the failed page is still the one recorded and only the
        // matching refresh or load-more indicator is stopped.
        if (pageIndex == 1) {
            presenter.closeLoadingDialog();
            rcOrderList.refreshComplete();
        } else {
            rcOrderList.loadMoreComplete();
        }
    }

    @Override
    public void onGetPrintGoodsSuccess(PrintGoodsBean printDate) {
        presenter.closeLoadingDialog();
        // When the print data is null or has no rows, the dialog closes and nothing else happens.
        if (printDate != null && printDate.getData().size() > 0) {
            RxPermissions.getInstance(getActivity())
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(permission -> {
                        if (permission) {
                            // printDate is formatted with HomeActivity's maxLength, numLength and
                            // tvTextOk, then saved as the default Bluetooth print content before
                            // SetBluetoothActivity opens to send it.
                            PrintUtil.setDefaultBluetoothInfo(getApplicationContext(), printDate.toString(HomeActivity.maxLength, HomeActivity.numLength, tvTextOk));
                            Intent intent = new Intent(getApplicationContext(), SetBluetoothActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(getActivity(), "请在设置中打开拨打电话权限");
                        }
                    });
        }
    }

    @Override
    public void onGetPrintGoodsFail(String ERR) {
        // Closes the dialog that tvSure's click opened before showing the error.
        presenter.closeLoadingDialog();
        ToastUtils.show(getContext(), ERR);
    }
}
