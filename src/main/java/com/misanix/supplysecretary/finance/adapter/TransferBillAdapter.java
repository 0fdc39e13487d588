/*
 * Lists completed transfer bills and opens BillListDetailsActivity for the tapped one. Each row
 * shows billing date, completion time, amount and transfer type from the shared list. A click
 * sends the row's values as separate extras with Status 8.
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
import com.misanix.supplysecretary.finance.model.domain.TransferListBean;

import java.util.ArrayList;
import java.util.List;

public class TransferBillAdapter extends RecyclerView.Adapter<TransferBillAdapter.ViewHolder> {
    Context context;
    List<TransferListBean.DataEntity.PageDataEntity> list = new ArrayList<>();
    private int type;
    private String title = "";

    public TransferBillAdapter(Activity context, List<TransferListBean.DataEntity.PageDataEntity> list, int type, String title) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.title = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row's layout params while
        // leaving it to RecyclerView to attach.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer_bill, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TransferListBean.DataEntity.PageDataEntity bean = list.get(position);

        // Each field takes a fixed label plus the getter value; the amount gets only the currency
        // sign.
        holder.mTvDateD.setText("账期日：" + bean.getTimeBilled());
        holder.mTvBillCompleterD.setText("完成时间：" + bean.getTimeSuccess());
        holder.mTvBillMoneyD.setText("￥" + bean.getTotal());
        holder.mTvBillWayD.setText("转款类型：" + bean.getSourceName());

        // The listener sits on itemView, so a tap anywhere on the row opens details; it is reset
        // on every bind to follow the current bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, BillListDetailsActivity.class);
                // Status 8 here and 2 in TransferingBillAdapter tell BillListDetailsActivity which
                // list the row came from.
                intent.putExtra("Status", 8);
                intent.putExtra("TimeBilled", bean.getTimeBilled());
                intent.putExtra("SourceName", bean.getSourceName());
                intent.putExtra("CashBillID", bean.getCashBillID());
                intent.putExtra("TimeSuccess", bean.getTimeSuccess());
                intent.putExtra("CountDeal", bean.getCountDeal());
                // String concatenation turns Total into text whatever getTotal returns, so the
                // "Total" extra is always read back as a String.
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
        @BindView(R.id.tv_date_d)
        TextView mTvDateD;
        @BindView(R.id.tv_bill_completer_d)
        TextView mTvBillCompleterD;
        @BindView(R.id.tv_bill_money_d)
        TextView mTvBillMoneyD;
        @BindView(R.id.tv_bill_way_d)
        TextView mTvBillWayD;
        @BindView(R.id.titleBar_line)
        TextView mTitleBarLine;
        @BindView(R.id.ll_transfer_bill)
        LinearLayout mLlTransferBill;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
