/*
 * Lists income and expense entries in a RecyclerView and puts a date header above the first entry
 * and above each entry whose trade date differs from the one before it. Each row shows trade type,
 * payment method, date, amount and balance. The amount is red when positive and dark grey
 * otherwise. The list is held by reference and shared with the caller, and clear empties it in
 * place.
 */
package com.misanix.supplysecretary.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.user.bean.IncomePayDeatil;

import java.util.List;

public class ShouZhiMingXiAdapter1 extends RecyclerView.Adapter<ShouZhiMingXiAdapter1.ViewHolder> {
    Context context;
    List<IncomePayDeatil.BackinfoBean> list;

    public ShouZhiMingXiAdapter1(Context context, List<IncomePayDeatil.BackinfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against viewGroup with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shou_zhi_ming_xi_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final IncomePayDeatil.BackinfoBean bean = list.get(i);

        // Date header is shown on the first item and whenever the date differs from the previous item
        if (i == 0) {
            String str = bean.getTradeDate();
            viewHolder.tv_date.setText(str);
            viewHolder.tv_date.setVisibility(View.VISIBLE);
        } else {
            // Hidden first because holders are recycled. Dates are compared as whole strings and
            // only adjacent equal dates merge, so a date in two separate runs gets two headers. A
            // null trade date on a later item throws, since nothing here catches it.
            viewHolder.tv_date.setVisibility(View.GONE);
            IncomePayDeatil.BackinfoBean oldbean = list.get(i - 1);
            String oldDate = oldbean.getTradeDate();
            String newDate = bean.getTradeDate();
            if (!newDate.equals(oldDate)) {
                viewHolder.tv_date.setText(newDate);
                viewHolder.tv_date.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.name.setText(bean.getTradeType());
        viewHolder.paytype.setText("支付方式:" + bean.getPayType());
        viewHolder.time.setText("交易日期：" + bean.getTradeDate());
        // Zero and negative amounts both get the dark colour, because only amounts above 0 are
        // red.
        if (bean.getMoney() > 0) {
            viewHolder.price.setTextColor(Color.parseColor("#fd5f53"));
        } else {
            viewHolder.price.setTextColor(Color.parseColor("#222222"));
        }
        // The leading spaces are part of the displayed text.
        viewHolder.price.setText("         ￥" + bean.getMoney());
        viewHolder.yue.setText("账户余额:" + bean.getBalance());
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, which RecyclerView applies only when stable ids are
        // enabled.
        return i;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clear(){
        // Empties the caller's own list. Rows stay on screen until the adapter is notified.
        list.clear();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_szmx_name)
        TextView name;
        @BindView(R.id.item_szmx_pay_type)
        TextView paytype;
        @BindView(R.id.item_szmx_time)
        TextView time;
        @BindView(R.id.item_szmx_price)
        TextView price;
        @BindView(R.id.item_szmx_yue)
        TextView yue;
        @BindView(R.id.tv_date)
        TextView tv_date;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
