/*
 * Shows one row per BackinfoBean entry with its deal number, restaurant, cost, pay time and pay
 * type. Tapping a row builds an OrderListBean from four of the entry's values and opens
 * OrderDetailsActivity in query mode. The caller's list is kept as given, and null entries are
 * allowed and shown as blank rows with no tap action.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.finance.model.domain.AccountOrderListBean;
import com.misanix.supplysecretary.order.OrderDetailsActivity;
import com.misanix.supplysecretary.order.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class DuiZhangDetailAdapterNew extends RecyclerView.Adapter<DuiZhangDetailAdapterNew.ViewHolder> {
      /**
       * Holds the Activity passed to the constructor, so startActivity below runs from an Activity
       * context.
       */
      Context context;
    List<AccountOrderListBean.BackinfoBean> list = new ArrayList<>();

    public DuiZhangDetailAdapterNew(Activity context, List<AccountOrderListBean.BackinfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the root take the parent's layout
        // params, while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_finacie_detail, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AccountOrderListBean.BackinfoBean bean = list.get(position);
        // For a null entry the row's texts are cleared and its click listener removed.
        if (bean != null) {
            holder.tv_deal_dn.setText("订单编号:" + bean.getDealSN());
            holder.tv_restaurant_name.setText(bean.getRestaurantName());
            // Cost follows the currency sign exactly as its getter returns it, unformatted.
            holder.tv_deal_money.setText("￥" + bean.getTotalCost());
            holder.tv_pay_time.setText(bean.getPayFinishTime());
            // A pay type name that is empty or null shows as empty text.
            holder.tv_payType.setText(TextUtils.isEmpty(bean.getPayTypeName()) ? "" : bean.getPayTypeName());
            bean.getDealID();

            // Each bind sets a new listener that replaces the old one, so a recycled row opens the
            // entry it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderDetailsActivity.class);
                    // Only the deal number, state name, cash flag and deal id are copied; the
                    // other fields keep their defaults.
                    OrderListBean orderListBean = new OrderListBean();
                    orderListBean.setDealSN(bean.getDealSN());
                    orderListBean.setDealStateName(bean.getDealStateName());
                    orderListBean.setIsCanReceiveCash(bean.getIsCanReceiveCash());
                    orderListBean.setTDealID(bean.getDealID());
                    intent.putExtra("bean", orderListBean);
                    // isQuery is passed as true for every row tap.
                    intent.putExtra("isQuery", true);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.tv_deal_dn.setText("");
            holder.tv_restaurant_name.setText("");
            holder.tv_deal_money.setText("");
            holder.tv_pay_time.setText("");
            holder.tv_payType.setText("");
            holder.itemView.setOnClickListener(null);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_deal_dn)
        TextView tv_deal_dn;
        @BindView(R.id.tv_restaurant_name)
        TextView tv_restaurant_name;
        @BindView(R.id.tv_deal_money)
        TextView tv_deal_money;
        @BindView(R.id.tv_pay_time)
        TextView tv_pay_time;
        @BindView(R.id.tv_payType)
        TextView tv_payType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
