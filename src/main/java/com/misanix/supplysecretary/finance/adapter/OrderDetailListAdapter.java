/*
 * Shows one row per paged order entry with its deal number, finish time, restaurant, cost and pay
 * type. Tapping a row opens OrderDetailsActivity in query mode with an OrderListBean that carries
 * the deal id, a fixed state name and a cash flag taken from the pay type. The list belongs to the
 * caller, and add and clear change it in place without notifying the RecyclerView, so the caller
 * must notify after them.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.finance.model.domain.OrderListDetailBean;
import com.misanix.supplysecretary.order.OrderDetailsActivity;
import com.misanix.supplysecretary.order.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailListAdapter extends RecyclerView.Adapter<OrderDetailListAdapter.ViewHolder> {

    Context context;
    List<OrderListDetailBean.DataEntity.PageDataEntity> list = new ArrayList<>();

    public OrderDetailListAdapter(Activity context, List<OrderListDetailBean.DataEntity.PageDataEntity> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent given, the root's layout_ attributes from the XML are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_order_detail, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public void add(List<OrderListDetailBean.DataEntity.PageDataEntity> list) {
        // Appends in place, so a new page follows the rows already shown.
        this.list.addAll(list);
    }

    public void clear() {
        list.clear();
    }

    @Override

    public void onBindViewHolder(ViewHolder holder, int position) {
        // Entries are used without a null check, so every entry must be non-null.
        final OrderListDetailBean.DataEntity.PageDataEntity bean = list.get(position);
        holder.mTvOrderName.setText("订单编号:" + bean.getDealSN());
        holder.mTvDate.setText(bean.getTimeFinish());
        holder.mTvShopName.setText(bean.getRestaurantName());
        holder.mTvShopMoney.setText("￥" + bean.getTotalCost());
        holder.mTvPayWay.setText(bean.getPayTypeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListBean orderBean = new OrderListBean();
                orderBean.setTDealID(bean.getTDealID());
                // The state name is a fixed label, not read from the entry.
                orderBean.setDealStateName("已完成");
                // Calling equals on the literal means a null pay type gives flag 0. Only a pay
                // type name exactly equal to this literal gives flag 1; any other gives 0.
                if ("现金支付".equals(bean.getPayTypeName())) {
                    orderBean.setIsCanReceiveCash(1);
                } else {
                    orderBean.setIsCanReceiveCash(0);
                }
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("bean", orderBean);
                // isQuery is passed as true for every tap.
                intent.putExtra("isQuery", true);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView mIv;
        @BindView(R.id.tv_order_name)
        TextView mTvOrderName;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.rl_bottom)
        RelativeLayout mRlBottom;
        @BindView(R.id.tv_shop_name)
        TextView mTvShopName;
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R.id.tv_shop_money)
        TextView mTvShopMoney;
        @BindView(R.id.tv_pay_way)
        TextView mTvPayWay;
        @BindView(R.id.ll_content_b)
        LinearLayout mLlContentB;
        @BindView(R.id.titleBar_line)
        TextView mTitleBarLine;
        @BindView(R.id.rl_all)
        RelativeLayout mRlAll;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
