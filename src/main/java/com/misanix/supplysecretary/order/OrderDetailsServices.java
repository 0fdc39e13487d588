/*
 * Carries out the shared order-detail actions: loading the courier list, shipping, cancelling and
 * confirming. It hands each request for the current bean to OrderPresenterimpl, which reports back
 * through the IOrderServiceView callbacks below. Each callback parses the JSON reply, shows a
 * toast where relevant and notifies the optional OrderDetailListener of success or failure.
 * Loading couriers opens a picker dialog, and its buttons call faHuo. The state shared between the
 * loaded list, the dialog and shipping is held in personList and person. setBean should come
 * before any action, because every request sends whatever bean was last stored.
 */
package com.misanix.supplysecretary.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.NetResultArrayBean;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.diliveryman.model.domain.StaffInfoBean;
import com.misanix.supplysecretary.order.adapter.DialogFaHuoAdapter;
import com.misanix.supplysecretary.order.bean.OrdeDetailsBean;
import com.misanix.supplysecretary.order.presenter.OrderPresenterimpl;
import com.misanix.supplysecretary.order.view.IOrderServiceView;
import com.misanix.supplysecretary.util.JsonUtils;
import com.misanix.supplysecretary.util.ToastUtil;

import java.util.List;

/**
 * 作用：订单详情的一些公共操作
 */
public class OrderDetailsServices implements IOrderServiceView{
    /**
     * Used to inflate the picker layout, build the dialog and show toasts, and is also passed to
     * every presenter call.
     */
    private Context context;
    /**
     * The order that every action applies to. It stays null until setBean is called.
     */
    private OrdeDetailsBean bean;
    /**
     * Built with this object as its view, so the presenter's results arrive in the show methods of
     * this class.
     */
    private OrderPresenterimpl mOrderPresenterimpl;
    /**
     * Optional listener. Every callback checks it for null, so leaving it unset only mutes the
     * notifications.
     */
    private OrderDetailListener inf;
    /**
     * The latest courier list that came with a 200 status. The dialog's adapter and its click
     * handler both read it.
     */
    private List<StaffInfoBean>personList;
    /**
     * The courier last tapped in the dialog; it is cleared when a new courier list is loaded.
     */
    public   StaffInfoBean person;

    public OrderDetailsServices(Context context){
        this.context = context;
        mOrderPresenterimpl =  new OrderPresenterimpl(this,context);
    }

    public void setBean(OrdeDetailsBean bean){
        this.bean = bean;
    }

    //设置监听
    public void setListener(OrderDetailListener inf){
        this.inf = inf;
    }

    /**
     * The reply arrives in showGetPersonSuccess, which opens the courier picker.
     */
    public  void getPerson(){
        mOrderPresenterimpl.getPerson(bean,context);
    }
    /**
     * userid is passed straight to the presenter. The picker passes either the chosen courier's
     * TSUserID or an empty string.
     */
    public void faHuo(String userid){
        mOrderPresenterimpl.getFaHuo(bean,context,userid);
    }
    public void cancelOrder(){
        mOrderPresenterimpl.cancelOrder(bean,context);
    }
    public void queRenShouKuan(){
        mOrderPresenterimpl.queRenShouKuan(bean,context);
    }

    @Override
    public void showGetPersonLoading() {

    }
    //获取送货员列表
    @Override
    public void showGetPersonSuccess(String result) {
        // If parsing yields null or no status, no dialog is shown and nothing else happens.
        NetResultArrayBean netBean = JsonUtils.parseArrayNetResult(result);
        if (netBean != null&&netBean.getStatus() != null) {
            if (netBean.getStatus().getCode() == 200) {
                personList = JsonUtils.parseStaffList(netBean.getBackinfo().toString());
                // Clears the earlier choice so that a courier from a previous list cannot be
                // submitted against the new one.
                person = null;
            }
            // The dialog is built for any status code. With a non-200 code, the adapter receives
            // the personList from the last successful load, or null if there was none.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_order_list,null);
            ListView listView = (ListView) dialogView.findViewById(R.id.dialog_listview);
            final DialogFaHuoAdapter adapter = new DialogFaHuoAdapter(context,
                    personList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // For example, tapping position 2 makes the third staff entry the choice.
                    // Every entry whose TSUserID equals that entry's ID is then checked and the
                    // rest are unchecked, and notifyDataSetChanged redraws the rows.
                    person = personList.get(position);
                    for (StaffInfoBean staff : personList) {
                        if (staff.getTSUserID().equals(person.getTSUserID())) {
                            staff.setIsCheck(true);
                        } else {
                            staff.setIsCheck(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setTitle("选择送货员")
                    .setView(dialogView)
                    .setNegativeButton("不选择，直接发货", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ships with an empty user id instead of a chosen courier.
                            faHuo("");
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // AlertDialog buttons close the dialog after they are clicked. With
                            // nothing chosen, the toast appears and the dialog is gone, so
                            // getPerson must be called again to choose.
                            if (person != null) {
                                faHuo(person.getTSUserID());
                            } else {
                                ToastUtil.show(context, "请先选择配送员");
                            }
                        }
                    }).create();
            alertDialog.show();
        }
    }

    @Override
    public void showGetPersoncloseLoading() {

    }
    //发货
    @Override
    public void showgetFaHuoSuccess(String result) {
        // A null parse result gives neither a callback nor a toast. A missing status or any code
        // other than 200 reports failure, and the server's message is toasted whenever a status is
        // present, success included.
        NetResultObjBean obj = JsonUtils.parseObjNetResult(result);
        if (obj != null) {
            if (obj.getStatus() != null && obj.getStatus().getCode() == 200) {
                if(inf != null){
                    inf.setOnOrderDetailFaHuoSuccessListener();
                }
            } else {
                if(inf != null){
                    inf.setOnOrderDetailFaHuoFailListener();
                }
            }
            if (obj.getStatus() != null) {
                ToastUtil.show(context, obj.getStatus().getMessage());
            }
        }
    }

    @Override
    public void showgetFaHuoFailure() {
        if(inf != null){
            inf.setOnOrderDetailFaHuoFailListener();
        }
    }

    @Override
    public void showgetFaHuoStart() {

    }
    //取消订单
    @Override
    public void showcancelOrderSuccess(String result) {
        // Nothing happens unless a status is present. A 200 code shows a fixed success toast, and
        // any other code shows the server's message and reports failure.
        NetResultObjBean obj = JsonUtils.parseObjNetResult(result);
        if (obj != null && obj.getStatus() != null) {
            if (obj.getStatus() != null && obj.getStatus().getCode() == 200) {
                ToastUtil.show(context, "取消成功");
                if(inf != null){
                    inf.setOnOrderDetailQuXiaoSuccessListener();
                }
            } else {
                ToastUtil.show(context, obj.getStatus().getMessage());
                if(inf != null){
                    inf.setOnOrderDetailQuXiaoFailListener();
                }
            }
        }
    }

    @Override
    public void showcancelOrderFailure() {
        if(inf != null){
            inf.setOnOrderDetailQuXiaoFailListener();
        }
    }

    @Override
    public void showcancelOrderStart() {

    }
    //确认收货
    @Override
    public void showqueRenShouKuanSuccess(String result) {

        // Works like the shipping result, except that success shows a fixed text instead of the
        // server's message. A null parse result is ignored entirely.
        NetResultObjBean obj = JsonUtils.parseObjNetResult(result);
        if (obj != null) {
            if (obj.getStatus() != null && obj.getStatus().getCode() == 200) {
                ToastUtil.show(context, "确认成功");
                if(inf != null){
                    inf.setOnOrderDetailQueRenShouHuoSuccessListener();
                }
            } else {
                if (obj.getStatus() != null) {
                    ToastUtil.show(context, obj.getStatus().getMessage());
                }
                if(inf != null){
                    inf.setOnOrderDetailQueRenShouHuoFailListener();
                }
            }
        }
    }

    @Override
    public void showqueRenShouKuanFailure() {
        if(inf != null){
            inf.setOnOrderDetailQueRenShouHuoFailListener();
        }
    }

    /**
     * Has one success and one failure callback for each action. Each failure callback fires both
     * for a parsed reply with a non-200 status and for the presenter's failure callback.
     */
    public interface OrderDetailListener{
        void setOnOrderDetailQuXiaoSuccessListener();
        void setOnOrderDetailQueRenShouHuoSuccessListener();
        void setOnOrderDetailFaHuoSuccessListener();

        void setOnOrderDetailQuXiaoFailListener();
        void setOnOrderDetailQueRenShouHuoFailListener();
        void setOnOrderDetailFaHuoFailListener();

    }
}
