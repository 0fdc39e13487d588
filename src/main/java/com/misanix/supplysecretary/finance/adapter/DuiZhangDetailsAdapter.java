package com.misanix.supplysecretary.finance.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.finance.FinanceOrderActivity;
import com.misanix.supplysecretary.finance.model.domain.DuiZhangDetailsBean;
import com.misanix.supplysecretary.util.ToolString;

import java.util.List;

/**
 * 对账清单中每家餐厅一行；点击打开该餐厅在这次对账中的订单 (FinanceOrderActivity).
 */
public class DuiZhangDetailsAdapter extends RecyclerView.Adapter<DuiZhangDetailsAdapter.ViewHolder> {
    Activity context;
    List<DuiZhangDetailsBean.AccountDetailEntity> list;
    private String supplierAccountId;

    public DuiZhangDetailsAdapter(Activity context, List<DuiZhangDetailsBean.AccountDetailEntity> list, String supplierAccountId) {
        this.context = context;
        this.list = list;
        this.supplierAccountId = supplierAccountId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_dui_zhang_details_layout, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DuiZhangDetailsBean.AccountDetailEntity bean = list.get(position);
        holder.tv_name.setText(bean.getRestaurantName());
        holder.tv_jie_suan.setText(ToolString.doubleFormat(bean.getPriceCostTotalMoney()));
        holder.tv_shi_shou.setText(ToolString.doubleFormat(bean.getPriceSaleTotalMoney()));
        holder.tv_pay_type.setText(bean.getPayType());
        holder.tv_ying_jie.setText(ToolString.doubleFormat(bean.getShouldBalance()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FinanceOrderActivity.class);
                intent.putExtra("TSupplierAccountID", supplierAccountId);
                intent.putExtra("TRestaurantID", bean.getRestaurantID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_shi_shou, tv_jie_suan, tv_pay_type, tv_ying_jie;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.item_dui_zhang_details_name);
            tv_shi_shou = (TextView) view.findViewById(R.id.item_dui_zhang_details_shi_shou);
            tv_jie_suan = (TextView) view.findViewById(R.id.item_dui_zhang_details_jie_suan);
            tv_pay_type = (TextView) view.findViewById(R.id.item_dui_zhang_details_pay_type);
            tv_ying_jie = (TextView) view.findViewById(R.id.item_dui_zhang_details_ying_jie);
        }
    }
}
