/*
 * Feeds an AdapterView from a list of OrderListBean, one item_order_managent row per order.
 * getView reuses row views through a ViewHolder kept in the view tag, fills the order number and
 * name, and picks the state button's text, background and click handler from the order's state
 * name. The click handlers open OrderDetailsActivity for result with the row's bean, so the host
 * context must be an Activity. add, clear and setList change the backing list without notifying,
 * leaving refreshes to the caller.
 */
package com.misanix.supplysecretary.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.order.OrderDetailsActivity;
import com.misanix.supplysecretary.order.OrderDetailsServices;
import com.misanix.supplysecretary.order.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class OrderAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Replaced by the constructor argument, so the adapter works on the caller's own list object
     * and changes through add or clear reach the caller too; a null list makes getCount throw.
     */
    private List<OrderListBean> list = new ArrayList<>();
    private OrderDetailsServices services;

    public OrderAdapter(Context context, List<OrderListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        services=new OrderDetailsServices(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; its holder goes into the tag so
        // later reuse skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_managent, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderListBean bean=list.get(position);
        // TextUtils.isEmpty covers both null and empty, so a missing serial number leaves just the
        // label "订单编号:".
        holder.orderId.setText("订单编号:"+ (TextUtils.isEmpty(bean.getDealSN())?"":bean.getDealSN()));
        // The state name is compared with fixed literals; contentEquals throws a
        // NullPointerException if getDealStateName returns null, so every bean needs a state name.
        if("未核单".contentEquals(bean.getDealStateName())){
            holder.rel.setVisibility(View.VISIBLE);
            holder.orderTime.setText("下单时间:"+ (TextUtils.isEmpty(bean.getOperateTime())?"":bean.getOperateTime()));
            holder.orderStateButton.setVisibility(View.VISIBLE);
            holder.orderStateButton.setText("核单");
            holder.orderStateButton.setBackgroundResource(R.drawable.all_shape_xian_red);
            // Each action button gets a Click carrying its action code: 0 here, 1 for "待发货" and 3
            // for "确认收款"; the row body uses 2.
            holder.orderStateButton.setOnClickListener(new Click(0,bean));
        }else if("待发货".contentEquals(bean.getDealStateName())){
            holder.rel.setVisibility(View.VISIBLE);
            holder.orderTime.setText("核单时间:"+ (TextUtils.isEmpty(bean.getAuditTime())?"":bean.getAuditTime()));
            holder.orderStateButton.setVisibility(View.VISIBLE);
            holder.orderStateButton.setText("发货");
            holder.orderStateButton.setBackgroundResource(R.drawable.all_shape_xian_red);
            holder.orderStateButton.setOnClickListener(new Click(1,bean));
        }else if("待支付".contentEquals(bean.getDealStateName())) {
            holder.rel.setVisibility(View.VISIBLE);
            holder.orderTime.setText("收货时间:" + (TextUtils.isEmpty(bean.getReceiveTime()) ? "" : bean.getReceiveTime()));
            // The receive-cash button appears only when getIsCanReceiveCash() is exactly 1; any
            // other value hides it.
            if(bean.getIsCanReceiveCash()==1) {
                holder.orderStateButton.setVisibility(View.VISIBLE);
                holder.orderStateButton.setText("确认收款");
                holder.orderStateButton.setBackgroundResource(R.drawable.all_shape_xian_red);
                holder.orderStateButton.setOnClickListener(new Click(3, bean));
            }else {
                holder.orderStateButton.setVisibility(View.GONE);
            }
        }else if("已取消".contentEquals(bean.getDealStateName())){
            holder.rel.setVisibility(View.VISIBLE);
            holder.orderStateButton.setVisibility(View.VISIBLE);
            // Cancelled and finished orders show an icon as the button background with empty text
            // instead of an action label.
            holder.orderStateButton.setBackgroundResource(R.drawable.icon_quxiao);
            holder.orderStateButton.setText("");
            holder.orderTime.setText("取消时间:"+ (TextUtils.isEmpty(bean.getCancelTime())?"":bean.getCancelTime()));
        }else if("已完成".contentEquals(bean.getDealStateName())){
            holder.rel.setVisibility(View.VISIBLE);
            holder.orderTime.setText("收货时间:"+ (TextUtils.isEmpty(bean.getReceiveTime())?"":bean.getReceiveTime()));
            holder.orderStateButton.setVisibility(View.VISIBLE);
            holder.orderStateButton.setText("");
            holder.orderStateButton.setBackgroundResource(R.drawable.icon_wancheng);
        }else{
            // Unrecognised state names hide the whole state area.
            holder.rel.setVisibility(View.GONE);
        }

        // A non-empty area name is wrapped in 【】 ahead of the real name; area "A" with an empty
        // real name gives "【A】".
        String area=TextUtils.isEmpty(bean.getAreaName())?"": "【"+bean.getAreaName()+"】";
        holder.orderName.setText( area
                +( TextUtils.isEmpty(bean.getRealName())?"":bean.getRealName()) );
        holder.orderTime.setText("配送时间:"+( TextUtils.isEmpty(bean.getSendTimeName())?"":bean.getSendTimeName()));

        // Tapping anywhere on the row body opens the order details with code 2.
        holder.linearLayout.setOnClickListener(new Click(2,bean));
        return convertView;
    }

    /**
     * Appends into the current list in place; call notifyDataSetChanged afterwards for the rows to
     * update.
     */
    public void add(List<OrderListBean> list) {
        this.list.addAll(list);
    }

    public void clear() {
        list.clear();
    }

    public List<OrderListBean> getList() {
        return list;
    }

    /**
     * Swaps the reference without notifying; the previous list is no longer touched by this
     * adapter.
     */
    public void setList(List<OrderListBean> list) {
        this.list = list;
    }

    class ViewHolder {
        @BindView(R.id.item_order_name)
        TextView orderName;
        @BindView(R.id.item_order_time)
        TextView orderTime;
        @BindView(R.id.item_order_id)
        TextView orderId;
        @BindView(R.id.item_order_bt_state)
        TextView orderStateButton;
        @BindView(R.id.linear)
        LinearLayout linearLayout;

        @BindView(R.id.item_order_rel)
        RelativeLayout rel;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the bean of the row it was created for and opens that order's details on click.
     */
    class Click implements View.OnClickListener {
        int type = 2;
        OrderListBean bean;

        /**
         * @param type 0 核单,1 发货 ,2 查看,3确认收款
         */
        public Click(int type, OrderListBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // All four cases build the same Intent, with the bean under the key "bean", and start
            // OrderDetailsActivity with request code 1000, so the host activity's onActivityResult
            // sees that code whatever the type; the cast throws ClassCastException unless the
            // adapter's context is an Activity.
            switch (type) {
                case 0:
                    Intent intnet=new Intent(context, OrderDetailsActivity.class);
                    intnet.putExtra("bean",bean);
                    ((Activity)context).startActivityForResult(intnet,1000);
                    break;
                case 1:
                    Intent intent=new Intent(context, OrderDetailsActivity.class);
                    intent.putExtra("bean",bean);
                    ((Activity)context).startActivityForResult(intent,1000);
                    break;
                case 2:
                    Intent intent22=new Intent(context, OrderDetailsActivity.class);
                    intent22.putExtra("bean",bean);
                    ((Activity)context).startActivityForResult(intent22,1000);
                    break;
                case 3:
                    Intent intent3=new Intent(context, OrderDetailsActivity.class);
                    intent3.putExtra("bean",bean);
                    ((Activity)context).startActivityForResult(intent3,1000);
            }
        }
    }
}
