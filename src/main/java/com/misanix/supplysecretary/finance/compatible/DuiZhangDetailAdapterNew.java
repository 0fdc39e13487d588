/*
 * Shows the detail lines of one account check (DuiZhangDetailsBean.AccountDetailEntity) as
 * RecyclerView rows. Each row has the restaurant name, the pay type and three amounts formatted by
 * ToolString.doubleFormat. The adapter holds the caller's list by reference, so
 * DuiZhangDetailsActivity fills that shared list and then calls notifyDataSetChanged. add and
 * clear also change it in place without notifying.
 */
package com.misanix.supplysecretary.finance.compatible;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.finance.model.domain.DuiZhangDetailsBean;
import com.misanix.supplysecretary.util.ToolString;

import java.util.ArrayList;
import java.util.List;

public class DuiZhangDetailAdapterNew extends RecyclerView.Adapter<DuiZhangDetailAdapterNew.ViewHolder> {
    Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_dui_zhang_details_layout, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public void add(List<DuiZhangDetailsBean.AccountDetailEntity> list) {
        this.list.addAll(list);
    }

    public void clear() {
        list.clear();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DuiZhangDetailsBean.AccountDetailEntity bean = list.get(position);
        // Name and pay type fall back to "" when empty or null. The three amounts are passed to
        // doubleFormat without a check.
        holder.tv_name.setText(TextUtils.isEmpty(bean.getRestaurantName()) ? "" : bean.getRestaurantName());
        holder.tv_jie_suan.setText("" + ToolString.doubleFormat(bean.getPriceCostTotalMoney()));
        holder.tv_shi_shou.setText("" + ToolString.doubleFormat(bean.getPriceSaleTotalMoney()));
        holder.tv_pay_type.setText(TextUtils.isEmpty(bean.getPayType()) ? "" : bean.getPayType());
        holder.tv_ying_jie.setText("" + ToolString.doubleFormat(bean.getShouldBalance()));
    }

    /**
     * Field initializers run before the constructor body, so the constructor's list replaces this
     * empty one.
     */
    List<DuiZhangDetailsBean.AccountDetailEntity> list = new ArrayList<>();

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_dui_zhang_details_name)
        TextView tv_name;
        @BindView(R.id.item_dui_zhang_details_shi_shou)
        TextView tv_shi_shou;
        @BindView(R.id.item_dui_zhang_details_jie_suan)
        TextView tv_jie_suan;
        @BindView(R.id.item_dui_zhang_details_pay_type)
        TextView tv_pay_type;
        @BindView(R.id.item_dui_zhang_details_ying_jie)
        TextView tv_ying_jie;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list is kept, not copied; DuiZhangDetailsActivity passes its templist here and updates
     * it directly.
     */
    public DuiZhangDetailAdapterNew(Activity activity, List<DuiZhangDetailsBean.AccountDetailEntity> list) {
        this.context = activity;
        this.list = list;
    }
}
