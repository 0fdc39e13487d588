/*
 * Screen for confirming the item quantities of an order before the order is checked. onCreate sets
 * up the layout and, through getData, asks OrderPresenterimpl for the order details using the
 * orderId intent extra; the presenter answers through the IOrderDetailView callbacks.
 * showGetDatasSuccess parses the reply, keeps the OrdeDetailsBean and lists its goods with
 * ConfirmOrderCountAdapter. The confirm button opens a dialog whose OK runs updateOrder, which
 * sends each item's detail id and count. showUpdateSuccess then opens OrderManagerActivity with a
 * refresh flag and closes this screen.
 */
package com.misanix.supplysecretary.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.order.adapter.ConfirmOrderCountAdapter;
import com.misanix.supplysecretary.order.bean.CheckOrderBean;
import com.misanix.supplysecretary.order.bean.OrdeDetailsBean;
import com.misanix.supplysecretary.order.presenter.OrderPresenterimpl;
import com.misanix.supplysecretary.order.view.IOrderDetailView;
import com.misanix.supplysecretary.util.JsonUtils;
import com.misanix.supplysecretary.view.PayDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单数量
 *
 */
@Deprecated
public class ConfirmOrderCountActivity extends GBaseActivity implements IOrderDetailView{

    @BindView(R.id.iv_back)  //退出
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;   //标题
    @BindView(R.id.tv_bar_right)
    TextView mTvBarRight;
    @BindView(R.id.titleBar_line)
    TextView mTitleBarLine;
    @BindView(R.id.listView)  //listview
    ListView mListView;
    @BindView(R.id.total_money)  //总计
    TextView mTotalMoney;
    @BindView(R.id.tv_sure1)  //确认核单
    TextView mTvSure1;
    @BindView(R.id.ll_confirmcount)
    LinearLayout mLlConfirmcount;
    /**
     * Starts empty and is replaced by the loaded order's goods list, which the adapter displays.
     */
    private List<OrdeDetailsBean.GoodsListBean> beanList = new ArrayList<>();
    private String id;     // 订单id
    /**
     * Stays null until showGetDatasSuccess parses a reply with code 200; updateOrder sends nothing
     * while it is null.
     */
    private OrdeDetailsBean mOrdeDetailsBean;
    private OrderPresenterimpl mOrderPresenterimpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_count);
        // Fields are bound right after setContentView, so the lookups below and the later
        // callbacks find the views.
        ButterKnife.bind(this);
        View root = (View) findViewById(R.id.ll_confirmcount);
        /** 统一给rootLayout设置监听，影藏软键盘 */
        hideKeyboardByLayout(root);

        getData();
    }

    /**
     * 获取订单数据
     */
    private void getData() {
        // The presenter is created even without an orderId; in that case no request is made and
        // the list stays empty.
        mOrderPresenterimpl = new OrderPresenterimpl(this, this);

        if (getIntent() != null && getIntent().getStringExtra("orderId") != null) {
            id = getIntent().getStringExtra("orderId");
            mOrderPresenterimpl.getOrderDetailDatas(this, id);//获取订单数据
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_sure1})
    public void onClick(View view) {
        // Back asks for confirmation before leaving, and the confirm button asks before
        // submitting.
        switch (view.getId()) {
            case R.id.iv_back:
                exit();
                break;      //退出
            case R.id.tv_sure1:
                confirmCount();
                break;     //确认核单
            default:
                break;
        }
    }

    /**
     * Builds a two-button PayDialog from dialog_close_payword: cancel only dismisses it, while OK
     * dismisses it and then runs updateOrder.
     */
    private void confirmCount() {
        final PayDialog builder = new PayDialog(this, R.style.dialog);
        View payWayDialogView = View.inflate(this, R.layout.dialog_close_payword, null);
        TextView tv_cancel = (TextView) payWayDialogView.findViewById(R.id.tv_cancel);
        TextView title = (TextView) payWayDialogView.findViewById(R.id.dialog_content);
        title.setText("订单数量确认完毕，确认核单？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        TextView tv_sure = (TextView) payWayDialogView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                updateOrder(); //确认核单
            }
        });
        /*
        将自定义好的布局设置进去
         */
        builder.setContentView(payWayDialogView);
        /*
            点击外面不消失
             */
        builder.setCanceledOnTouchOutside(false);
        // Width is 80% of the screen, truncated to an int, so a 1080 px wide screen gives 864 px;
        // the attributes are read, changed and written back before show().
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        lp.width = (int) (DeviceUtils.getScreenWidth(this) * 0.8); // 宽度设置为屏幕的0.8
        builder.getWindow().setAttributes(lp);
        builder.show();
    }

    /**
     * Same dialog layout as confirmCount with a different question; here OK finishes the activity.
     */
    private void exit() {
        final PayDialog builder = new PayDialog(this, R.style.dialog);
        View payWayDialogView = View.inflate(this, R.layout.dialog_close_payword, null);
        TextView tv_cancel = (TextView) payWayDialogView.findViewById(R.id.tv_cancel);
        TextView title = (TextView) payWayDialogView.findViewById(R.id.dialog_content);
        title.setText("退出核单？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        TextView tv_sure = (TextView) payWayDialogView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                ConfirmOrderCountActivity.this.finish();
            }
        });
        /*
        将自定义好的布局设置进去
         */
        builder.setContentView(payWayDialogView);
        /*
            点击外面不消失
             */
        builder.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        lp.width = (int) (DeviceUtils.getScreenWidth(this) * 0.8); // 宽度设置为屏幕的0.8
        builder.getWindow().setAttributes(lp);
        builder.show();
    }

    /**
     * 确认核单
     */
    private void updateOrder() {
        // Each CheckOrderBean pairs one detail id with its count as a string: an empty or null id
        // becomes "", and a count of 3 becomes "3".
        List<CheckOrderBean> orderIdList = new ArrayList<>();
        // Before the details load, or when the order has no goods list, nothing is sent and no
        // loading dialog opens.
        if (mOrdeDetailsBean != null && mOrdeDetailsBean.getGoodsList() != null) {
            for (OrdeDetailsBean.GoodsListBean entity : mOrdeDetailsBean.getGoodsList()) {
                CheckOrderBean bean = new CheckOrderBean();
                bean.setTDealDetailID(TextUtils.isEmpty(entity.getTDealDetailID()) ? "" : entity.getTDealDetailID());
                bean.setQuantitySale("" + entity.getGoodsCount());
                orderIdList.add(bean);

            }
            // The loading dialog opens after the request is issued; the result arrives through
            // showUpdateSuccess or showUpdateFailed.
            mOrderPresenterimpl.doUpdateOrer(orderIdList, mOrdeDetailsBean, this);//确认核单
            mOrderPresenterimpl.openLoadingDialog(this);
        }
    }

    @Override
    public void setOnStart() {

    }

    @Override
    public void showGetDatasSuccess(String responseBody) {
        // 解析订单数据
        NetResultObjBean obj = JsonUtils.parseObjNetResult(responseBody);
        // Only a status code of 200 fills the list; any other code leaves the screen unchanged.
        if (obj.getStatus() != null && obj.getStatus().getCode() == 200) {
            // backinfo is turned back into a string and parsed a second time into the details
            // bean.
            mOrdeDetailsBean = JsonUtils.parseOrderDetails(obj.getBackinfo().toString());
            if (mOrdeDetailsBean != null) {
                beanList = mOrdeDetailsBean.getGoodsList();

                // The title and button text are set only once the data has arrived.
                mTvBarTitle.setText("确认核单数量");
                mTvSure1.setText("确认核单");
                // A new adapter is created each time details arrive, replacing the previous one.
                ConfirmOrderCountAdapter adapter = new ConfirmOrderCountAdapter(this, beanList);

                mListView.setAdapter(adapter);


            }
        }

    }

    @Override
    public void showGetDatasFail() {

    }

    @Override
    public void showUpdateOrderStart() {

    }

    @Override
    public void showUpdateSuccess(String responseBody) {
        NetResultObjBean obj = JsonUtils.parseObjNetResult(responseBody);
        // A reply that fails to parse or has a code other than 200 shows nothing, and the screen
        // stays open.
        if (obj != null && obj.getStatus() != null && obj.getStatus().getCode() == 200) {

            ToastUtils.show(this, "核单成功");

            Bundle bundle = new Bundle();
            // The refresh flag travels in the bundle to OrderManagerActivity; this screen then
            // finishes, so pressing back does not return to it.
            bundle.putBoolean("refresh", true);
            startActivity(OrderManagerActivity.class, bundle);

            finish();

        }
    }

    @Override
    public void showUpdateFailed() {
        // A failure only shows a toast; the screen stays open so the user can confirm again.
        ToastUtils.show(this, "核单失败");
    }
}
