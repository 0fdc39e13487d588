/*
 * Lists transfers still in progress and opens BillListDetailsActivity for the tapped row. Rows
 * show billing date, transfer type and amount from the list passed in, which is shared with the
 * caller. A click sends the same extras as TransferBillAdapter but with Status 2.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.finance.BillListDetailsActivity;
import com.misanix.supplysecretary.finance.model.domain.TransferingListBean;

import java.util.ArrayList;
import java.util.List;

public class TransferingBillAdapter extends RecyclerView.Adapter<TransferingBillAdapter.ViewHolder> {
    Context context;
    List<TransferingListBean.DataEntity.PageDataEntity> list = new ArrayList<>();
    private int type;
    private String title = "";

    public TransferingBillAdapter(Activity context, List<TransferingListBean.DataEntity.PageDataEntity> list, int type, String title) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.title = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row's layout params without
        // attaching it early.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfering_bill, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TransferingListBean.DataEntity.PageDataEntity bean = list.get(position);
        // Set to visible on every bind, so a recycled holder always shows its row container
        // whatever state it held before.
        holder.mLlTransferingBill.setVisibility(View.VISIBLE);
        holder.mTvDateC.setText("账期日：" + bean.getTimeBilled());
        holder.mTvBillWayC.setText("转款类型：" + bean.getSourceName());
        holder.mTvBillMoneyC.setText("￥" + bean.getTotal());

        // A new listener is set on each bind so a recycled holder opens the bean it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BillListDetailsActivity.class);
                intent.putExtra("Status", 2);
                intent.putExtra("TimeBilled", bean.getTimeBilled());
                intent.putExtra("SourceName", bean.getSourceName());
                intent.putExtra("CashBillID", bean.getCashBillID());
                // TimeSuccess is not shown in this row but is still passed on.
                intent.putExtra("TimeSuccess", bean.getTimeSuccess());
                intent.putExtra("CountDeal", bean.getCountDeal());
                // Concatenation makes the "Total" extra a String whatever getTotal returns.
                String s = "" + bean.getTotal();
                intent.putExtra("Total", s);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date_c)
        TextView mTvDateC;
        @BindView(R.id.tv_bill_money_c)
        TextView mTvBillMoneyC;
        @BindView(R.id.tv_bill_way_c)
        TextView mTvBillWayC;
        @BindView(R.id.ll_transfering_bill)
        LinearLayout mLlTransferingBill;
        @BindView(R.id.line)
        TextView mLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
