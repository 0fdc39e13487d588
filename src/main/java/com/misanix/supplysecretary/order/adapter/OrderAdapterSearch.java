/*
 * Binds each OrderListBean of the search result to a RecyclerView row showing the area and name,
 * the order time, the order number and the state. A tap is handled in two steps. First the adapter
 * itself starts OrderDetailsActivity through the hosting Activity, with the row's bean as an
 * extra. Then it passes the tap on to the optional OnItemClickLitener. A long press goes only to
 * the listener.
 */
package com.misanix.supplysecretary.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.order.OrderDetailsActivity;
import com.misanix.supplysecretary.order.bean.OrderListBean;

import java.util.List;

/**
 * Rows of the order search result. Tapping a row opens the order details for result 1000, so the
 * result screen can drop an order whose state the details screen changed.
 */
public class OrderAdapterSearch extends RecyclerView.Adapter<OrderAdapterSearch.ViewHolder> {
    /**
     * Held as an Activity, not a plain Context, because startActivityForResult needs one.
     */
    private Activity context;
    /**
     * The caller's list, kept by reference; the caller refills it and notifies.
     */
    private List<OrderListBean> list;
    /**
     * Optional. When it is null, taps still open the details but nothing else is told.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public OrderAdapterSearch(Activity activity, List<OrderListBean> list) {
        context = activity;
        this.list = list;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_managent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final OrderListBean bean = list.get(position);
        // The area shows in 【】 only when present. For example, area 东区 and name 小厨 give 【东区】小厨,
        // while no area gives just 小厨.
        String area = TextUtils.isEmpty(bean.getAreaName()) ? "" : "【" + bean.getAreaName() + "】";
        holder.orderName.setText(area + (TextUtils.isEmpty(bean.getRealName()) ? "" : bean.getRealName()));
        // Each label keeps its prefix even when the value is empty, for example 下单时间: with nothing
        // after it.
        holder.orderTime.setText("下单时间:" + (TextUtils.isEmpty(bean.getOperateTime()) ? "" : bean.getOperateTime()));
        holder.orderId.setText("订单编号:" + (TextUtils.isEmpty(bean.getDealSN()) ? "" : bean.getDealSN()));
        holder.orderState.setText(TextUtils.isEmpty(bean.getDealStateName()) ? "" : bean.getDealStateName());
        // Listeners are set again on every bind. bean is captured for this position, while the
        // callbacks read holder.getAdapterPosition, which follows later inserts and removals.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                // The details screen receives the whole row bean under the key bean.
                intent.putExtra("bean", bean);
                context.startActivityForResult(intent, 1000);
                if (mOnItemClickLitener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being
                    // removed when tapped, and the listener receives it as it is.
                    mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning false leaves the long press unconsumed, so Android still fires the
                // click listener on release and the details screen opens as well.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the five row views once, when the holder is created, so each bind only sets text
     * and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView orderName;
        TextView orderTime;
        TextView orderId;
        TextView orderState;
        LinearLayout linearLayout;

        public ViewHolder(View view) {
            super(view);
            orderName = (TextView) view.findViewById(R.id.item_order_name);
            orderTime = (TextView) view.findViewById(R.id.item_order_time);
            orderId = (TextView) view.findViewById(R.id.item_order_id);
            orderState = (TextView) view.findViewById(R.id.item_order_bt_state);
            linearLayout = (LinearLayout) view.findViewById(R.id.linear);
        }
    }
}
