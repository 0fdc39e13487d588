/*
 * Shows billing-period summaries, one row per entry, with its bill date, order count and total;
 * tapping a row opens OrderListDetailsActivity for that entry in query mode. Holders are inflated
 * once and refilled from the list on every bind.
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
import com.misanix.supplysecretary.finance.OrderListDetailsActivity;
import com.misanix.supplysecretary.finance.model.domain.VeriferListBean;

import java.util.ArrayList;
import java.util.List;

public class VeriferBillAdapter extends RecyclerView.Adapter<VeriferBillAdapter.ViewHolder> {
    Context context;
    List<VeriferListBean.DataEntity.PageDataEntity> list = new ArrayList<>();
    private int type;
    private String title = "";

    /**
     * Keeps the caller's list object itself, so the rows show later changes to it once the adapter
     * is notified.
     */
    public VeriferBillAdapter(Activity context, List<VeriferListBean.DataEntity.PageDataEntity> list, int type, String title) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.title = title;
    }
    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the row to it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_verify_bill, viewGroup, false);
        ViewHolder vh=new ViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // bean is final so the click listener set below captures this position's entry; each bind
        // replaces the listener, so a recycled holder never opens an older entry.
        final VeriferListBean.DataEntity.PageDataEntity bean = list.get(position);
            viewHolder.mLlVerifyBill.setVisibility(View.VISIBLE);
            viewHolder.mTvBillDateB.setText("账期日："+ bean.getTimeBilled());
            viewHolder.mTvBillNumB.setText("订单数量："+ bean.getCountDeal());
            viewHolder.mTvBillMoneyB.setText("￥"+ bean.getTotal());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(context, OrderListDetailsActivity.class);
                    // The entry travels whole in the intent, with isQuery set to true for the
                    // details screen.
                    intent.putExtra("bean",bean);
                    intent.putExtra("isQuery",true);
                    context.startActivity(intent);
                }
            });
    }

    //返回数据的数量
    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bill_date_b)
        TextView mTvBillDateB;
        @BindView(R.id.tv_bill_num_b)
        TextView mTvBillNumB;
        @BindView(R.id.tv_bill_money_b)
        TextView mTvBillMoneyB;
        @BindView(R.id.titleBar_line)
        TextView mTitleBarLine;
        @BindView(R.id.ll_verify_bill)
        LinearLayout mLlVerifyBill;

        /**
         * Binds the annotated fields from the row view as soon as the holder exists, so
         * onBindViewHolder can use them directly.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
