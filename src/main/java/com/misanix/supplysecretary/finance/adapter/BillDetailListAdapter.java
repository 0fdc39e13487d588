/*
 * Lists bills, each row showing its bill date, deal count and total, and opens
 * OrderListDetailsActivity for the tapped bill. The click handler copies the row's bill id, deal
 * count, date and total into a VeriferListBean entry, so the details screen receives the same
 * entry type the verified list uses. add and clear change the list without notifying the adapter,
 * so the caller must call a notify method afterwards.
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
import com.misanix.supplysecretary.finance.OrderListDetailsActivity;
import com.misanix.supplysecretary.finance.model.domain.BillListDetailBean;
import com.misanix.supplysecretary.finance.model.domain.VeriferListBean;

import java.util.ArrayList;
import java.util.List;

public class BillDetailListAdapter extends RecyclerView.Adapter<BillDetailListAdapter.ViewHolder> {

    List<BillListDetailBean.DataEntity.PageDataEntity> list = new ArrayList<>();
    Context context;

    /**
     * The caller's list is stored as it is, so add and clear also change the caller's list.
     */
    public BillDetailListAdapter(Activity context, List<BillListDetailBean.DataEntity.PageDataEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_bill_detail, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    /**
     * Appends to the shared list only; nothing is redrawn until the caller notifies the adapter.
     */
    public void add(List<BillListDetailBean.DataEntity.PageDataEntity> list) {
        this.list.addAll(list);
    }


    public void clear() {
        list.clear();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BillListDetailBean.DataEntity.PageDataEntity bean = list.get(position);
        holder.mTvDate.setText("账单日:" + bean.getTimeBilled());
        // Appending "" turns the count into text; setText with a bare int would treat the number
        // as a string resource id.
        holder.mTvNumOrder.setText(bean.getCountDeal() + "");
        holder.mTvMoney.setText("￥" + bean.getTotal());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrderListDetailsActivity.class);
                // Only bill id, deal count, bill date and total are copied; every other field of
                // the passed entry keeps its default value.
                VeriferListBean.DataEntity.PageDataEntity entity = new VeriferListBean.DataEntity.PageDataEntity();
                entity.setBillID(bean.getBillID());
                entity.setCountDeal(bean.getCountDeal());
                entity.setTimeBilled(bean.getTimeBilled());
                entity.setTotal(bean.getTotal());
                intent.putExtra("bean", entity);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The seven annotated fields are filled by ButterKnife.bind when the holder is built.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView mIv;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_num_order)
        TextView mTvNumOrder;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.rl_all)
        RelativeLayout mRlAll;
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R.id.view_top)
        View mViewTop;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
