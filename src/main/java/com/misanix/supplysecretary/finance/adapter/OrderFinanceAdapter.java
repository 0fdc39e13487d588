/*
 * Shows a list of OrderFinanceBean orders in a RecyclerView, one item_order_finance row per order.
 * onCreateViewHolder inflates the row, and the ViewHolder binds its TextViews through ButterKnife.
 * onBindViewHolder copies one bean's date, restaurant, status, number, count, amount and finish
 * time into those views. A row's date header is shown only when its date differs from the previous
 * item's, so a run of same-day orders shares one header.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.finance.model.domain.OrderFinanceBean;

import java.util.List;

public class OrderFinanceAdapter extends RecyclerView.Adapter<OrderFinanceAdapter.ViewHolder>
{
    LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list is kept as given rather than copied, and getItemCount reads its current
     * size.
     */
    private List<OrderFinanceBean> list;
    
    public OrderFinanceAdapter(Context context, List<OrderFinanceBean> list)
    {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }
    
    @Override
    public OrderFinanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Each call inflates a fresh row; the holder constructor resolves all its views once, so
        // binding only has to set text.
        View view = View.inflate(parent.getContext(), R.layout.item_order_finance, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }
    
    @Override
    public void onBindViewHolder(OrderFinanceAdapter.ViewHolder holder, final int position)
    {
        final OrderFinanceBean bean = list.get(position);
        // Appending an empty string turns the date into text whatever type the getter returns.
        holder.tv_order_time.setText(bean.getFinishDate() + "");
        holder.tv_shop_name_order.setText(bean.getRestaurantName());
        holder.tv_states.setText(bean.getDealStatus());
        holder.tv_shop_order_number.setText(bean.getDealSN());
        holder.tv_shop_good_number.setText(bean.getDealCount());
        // The amount is prefixed with the currency sign, so 35.5 shows as ￥35.5.
        holder.tv_order_money.setText("￥" + bean.getDealMoney());
        holder.tv_order_finish_time.setText(bean.getFinishTime());
        
        // Rows are recycled, so both branches are needed: without the VISIBLE branch, a row whose
        // header was hidden once would keep it hidden. Dates d1, d1, d2 give visible, gone,
        // visible. Position 0 always shows its header, and only adjacent equal dates are merged.
        if (position != 0 && bean.getFinishDate().equals(list.get(position - 1).getFinishDate()))
        {
            holder.tv_order_time.setVisibility(View.GONE);
        }
        else
        {
            holder.tv_order_time.setVisibility(View.VISIBLE);
        }
        
    }
    
    @Override
    public int getItemCount()
    {
        return list.size();
    }
    
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_order_time)
        TextView tv_order_time;
        @BindView(R.id.tv_shop_name_order)
        TextView tv_shop_name_order;
        @BindView(R.id.tv_states)
        TextView tv_states;
        @BindView(R.id.tv_shop_order_number)
        TextView tv_shop_order_number;
        @BindView(R.id.tv_shop_good_number)
        TextView tv_shop_good_number;
        @BindView(R.id.tv_order_money)
        TextView tv_order_money;
        @BindView(R.id.tv_order_finish_time)
        TextView tv_order_finish_time;
        @BindView(R.id.tv_shop_order_number_text)
        TextView tv_shop_order_number_text;
        @BindView(R.id.tv_shop_good_number_text)
        TextView tv_shop_good_number_text;
        @BindView(R.id.tv_order_money_text)
        TextView tv_order_money_text;
        @BindView(R.id.tv_order_finish_time_text)
        TextView tv_order_finish_time_text;
        
        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
