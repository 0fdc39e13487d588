/*
 * Lists per-restaurant finance summaries (ShopDetailsBean) and opens ShopFinanceOrderActivity for
 * the row that is tapped. The type given at construction picks the amount label on each row. The
 * click passes that type on, together with deal_time and the bean's restaurant and state. add and
 * clear change the backing list in place.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.finance.ShopFinanceOrderActivity;
import com.misanix.supplysecretary.finance.model.domain.ShopDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailAdapter extends RecyclerView.Adapter<ShopDetailAdapter.ViewHolder>
{
    
    /**
     * The constructor replaces this initial empty list with its argument, so add and clear act on
     * the caller's list.
     */
    List<ShopDetailsBean> list = new ArrayList<>();
    Context context;
    /**
     * 0 labels amounts as order amount, 1 as amount due, and any other value as amount paid.
     */
    int type;
    private String deal_time;
    
    /**
     * Taking an Activity means the click handler starts the next screen from an Activity context.
     */
    public ShopDetailAdapter(Activity context, List<ShopDetailsBean> list, int type, String deal_time)
    {
        this.context = context;
        this.list = list;
        this.type = type;
        this.deal_time = deal_time;
    }
    
    @Override
    public ShopDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = View.inflate(parent.getContext(), R.layout.item_finacie_shop_detail, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }
    
    /**
     * Appends to the shared list without notifying the RecyclerView, so the new rows appear only
     * after the adapter is told of the change.
     */
    public void add(List<ShopDetailsBean> list)
    {
        this.list.addAll(list);
    }
    
    public void clear()
    {
        this.list.clear();
    }
    
    @Override
    public void onBindViewHolder(ShopDetailAdapter.ViewHolder holder, int position)
    {
        final ShopDetailsBean bean = list.get(position);
        if (type == 0)
        {
            holder.tv_money_text.setText("下单金额：");
        }
        else if (type == 1)
        {
            holder.tv_money_text.setText("待付金额：");
        }
        else
        {
            holder.tv_money_text.setText("实付金额：");
        }
        
        holder.tv_order_count_text.setText("订单数量：");
        // TextUtils.isEmpty treats both null and empty as empty, and either leaves the text blank
        // rather than showing the bare label. A name A shows as the label followed by A.
        holder.tv_shop_name.setText(TextUtils.isEmpty(bean.getDeal_hotelname()) ? "" : "饭店名称：" + bean.getDeal_hotelname());
        holder.tv_status.setText(bean.getDeal_state());
        // The color is set on every bind, so a recycled row never keeps the previous row's color.
        // Only the exact shipping state text gets #0fb1ea.
        if (bean.getDeal_state().equals("发货中"))
        {
            holder.tv_status.setTextColor(Color.parseColor("#0fb1ea"));
        }
        else
        {
            holder.tv_status.setTextColor(Color.parseColor("#ff5b60"));
        }
        holder.tv_money.setText("￥" + bean.getDeal_paidmoney());
        // A count of 3 shows as 3笔.
        holder.tv_order_count.setText(bean.getDeal_ordercount() + "笔");
        
        // Each bind sets a new listener that replaces the old one, so a click always refers to the
        // bean now shown in this row.
        holder.rl_all.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, ShopFinanceOrderActivity.class);
                intent.putExtra("stateaccount", type);
                intent.putExtra("shopname", bean.getDeal_hotelname());
                intent.putExtra("shopid", bean.getDeal_hotelId());
                intent.putExtra("orderstatussale", bean.getDeal_stateInt());
                intent.putExtra("deal_time", deal_time);
                context.startActivity(intent);
            }
        });
        
    }
    
    @Override
    public int getItemCount()
    {
        return list.size();
    }
    
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_shop_name)
        TextView tv_shop_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_money_text)
        TextView tv_money_text;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_order_count_text)
        TextView tv_order_count_text;
        @BindView(R.id.tv_order_count)
        TextView tv_order_count;
        @BindView(R.id.rl_all)
        RelativeLayout rl_all;
        
        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
