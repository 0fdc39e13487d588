/*
 * Renders rows of not-yet-verified bills from NoVeriferListBean page entries and groups
 * consecutive rows by user name. A row shows the name header and divider only when its name
 * differs from the previous row's name. Tapping a row opens OrderDetailsActivity in query mode
 * with an OrderListBean built from that row. The caller's list is stored as it is, so changes the
 * caller makes appear after the adapter is notified.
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
import com.misanix.supplysecretary.finance.model.domain.NoVeriferListBean;
import com.misanix.supplysecretary.finance.model.domain.VeriferListBean;
import com.misanix.supplysecretary.order.OrderDetailsActivity;
import com.misanix.supplysecretary.order.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 未核费账单界面
 */
public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {

    /**
     * Replaced in the constructor by the caller's list, which getItemCount and onBindViewHolder
     * then read.
     */
    List<NoVeriferListBean.DataEntity.PageDataEntity> list = new ArrayList<>();
    List<VeriferListBean.DataEntity.PageDataEntity> veriferList = new ArrayList<>();
    Context context;
    private int type;
    private String title = "";

    public BillAdapter(Activity context, List<NoVeriferListBean.DataEntity.PageDataEntity> list, int status, String title) {
        this.context = context;
        this.list = list;
        // The caller's status value is kept under the name type.
        this.type = status;
        this.title = title;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_verify_bill, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // true means this row starts a new name group and shows its header; row 0 always does.
        boolean status = true;//比较数据是否相同
        final NoVeriferListBean.DataEntity.PageDataEntity bean = list.get(position);
        if (position > 0) {
            final NoVeriferListBean.DataEntity.PageDataEntity lastBean = list.get(position - 1);
            // For names A, A, B, row 0 shows header A, row 1 hides it, and row 2 shows header B.
            // The current row's name must not be null here.
            if (bean.getRealNameTUser().equals(lastBean.getRealNameTUser())) {
                status = false;
            } else {
                status = true;
            }
        }
        // Both branches set visibility because holders are recycled, and a header hidden for one
        // row must be shown again for the next.
        if (status) {
            holder.mTvTitleA.setVisibility(View.VISIBLE);
            holder.mLine.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTitleA.setVisibility(View.GONE);
            holder.mLine.setVisibility(View.GONE);
        }
        holder.mLlNoVerifyBill.setVisibility(View.VISIBLE);
        holder.mTvTitleA.setText(bean.getRealNameTUser());
        holder.mTvCompleterTimeA.setText("完成时间：" + bean.getPayFinishTime());
        holder.mTvCreateTimeA.setText("下单时间：" + bean.getOperateTime());
        holder.mTvBillMoneyA.setText("￥" + bean.getTotalCost());
        holder.mTvPayWayA.setText("支付方式：" + bean.getPayTypeName());
        // The listener is replaced on every bind so that it captures this position's bean rather
        // than a recycled one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListBean orderBean = new OrderListBean();
                orderBean.setTDealID(bean.getTDealID());
                // The details screen always receives the state "已完成" (completed) and only the deal
                // id from this row.
                orderBean.setDealStateName("已完成");
                // Only the exact pay type "现金支付" (cash payment) sets IsCanReceiveCash to 1; any
                // other name sets 0, and the name must not be null.
                if (bean.getPayTypeName().equals("现金支付")) {
                    orderBean.setIsCanReceiveCash(1);
                } else {
                    orderBean.setIsCanReceiveCash(0);
                }
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("bean", orderBean);
                intent.putExtra("isQuery", true);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The ten annotated fields are filled by ButterKnife.bind in the constructor and cleared again
     * by the matching binding's unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_a)
        TextView mTvTitleA;
        @BindView(R.id.line)
        TextView mLine;
        @BindView(R.id.tv_create_time_a)
        TextView mTvCreateTimeA;
        @BindView(R.id.tv_completer_time_a)
        TextView mTvCompleterTimeA;
        @BindView(R.id.ll_time_a)
        LinearLayout mLlTimeA;
        @BindView(R.id.tv_bill_money_a)
        TextView mTvBillMoneyA;
        @BindView(R.id.tv_pay_way_a)
        TextView mTvPayWayA;
        @BindView(R.id.ll_second_a)
        LinearLayout mLlSecondA;
        @BindView(R.id.titleBar_line)
        TextView mTitleBarLine;
        @BindView(R.id.ll_no_verify_bill)
        LinearLayout mLlNoVerifyBill;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
