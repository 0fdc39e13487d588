/*
 * Shows one restaurant's orders (ShopOrderBean) in item_order_finance rows, the same layout
 * OrderFinanceAdapter uses. onBindViewHolder fills the text fields and colors the status by its
 * text. type chooses the amount and time labels: 0 also looks at the state to name the time, while
 * 1 and every other value use fixed labels. As in OrderFinanceAdapter, a date header shows only
 * where deal_time differs from the previous item's.
 */
package com.misanix.supplysecretary.finance.adapter;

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
import com.misanix.supplysecretary.finance.model.domain.ShopOrderBean;

import java.util.List;

public class ShopOrderFinanceAdapter extends RecyclerView.Adapter<ShopOrderFinanceAdapter.ViewHolder>
{
    LayoutInflater inflater;
    private Context context;
    private List<ShopOrderBean> list;
    /**
     * Fixed at construction and read on every bind to choose labels; values other than 0 and 1 are
     * treated alike.
     */
    int type;
    
    public ShopOrderFinanceAdapter(Context context, List<ShopOrderBean> list, int type)
    {
        this.context = context;
        this.list = list;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }
    
    @Override
    public ShopOrderFinanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = View.inflate(parent.getContext(), R.layout.item_order_finance, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }
    
    @Override
    public void onBindViewHolder(ShopOrderFinanceAdapter.ViewHolder holder, final int position)
    {
        // The status color, the money and time labels and the header visibility are all reset on
        // each bind, so none of them carries over from the row a holder showed before.
        ShopOrderBean bean = list.get(position);
        holder.tv_order_time.setText(bean.getDeal_time());
        holder.tv_shop_name_order.setText(bean.getDeal_hotelname());
        holder.tv_states.setText(bean.getDeal_state());
        holder.tv_shop_order_number.setText(bean.getDeal_sn());
        holder.tv_shop_good_number.setText(bean.getDeal_goodcount());
        holder.tv_order_money.setText("￥" + bean.getDeal_totalcost());
        holder.tv_order_finish_time.setText(bean.getDeal_operatetime());
        
        // Exact matches are used: shipped by supplier gets #0fb1ea, transaction complete gets
        // #808080, and any other state gets #ff5b60.
        if (bean.getDeal_state().equals("供货商已发货"))
        {
            holder.tv_states.setTextColor(Color.parseColor("#0fb1ea"));
        }
        else if (bean.getDeal_state().equals("交易完成"))
        {
            holder.tv_states.setTextColor(Color.parseColor("#808080"));
        }
        else
        {
            holder.tv_states.setTextColor(Color.parseColor("#ff5b60"));
        }
        
        if (type == 0)
        {
            holder.tv_order_money_text.setText("商品金额:");
            // These checks use contains, not equals, so a state that merely includes the
            // awaiting-verification text still counts. States matching neither phrase get the
            // shipping-time label.
            if (bean.getDeal_state().contains("等待供应商核单"))
            {
                holder.tv_order_finish_time_text.setText("下单时间:");
            }
            else if (bean.getDeal_state().contains("供应商已核单"))
            {
                holder.tv_order_finish_time_text.setText("核单时间:");
            }
            else
            {
                holder.tv_order_finish_time_text.setText("发货时间:");
            }
        }
        else if (type == 1)
        {
            holder.tv_order_money_text.setText("商品金额:");
            holder.tv_order_finish_time_text.setText("收货时间:");
        }
        else
        {
            holder.tv_order_money_text.setText("实付金额:");
            holder.tv_order_finish_time_text.setText("完成时间:");
        }
        
        // Compares deal_time with the item above as strings. For values t1, t1, t2 the headers are
        // visible, gone, visible.
        if (position != 0 && bean.getDeal_time().equals(list.get(position - 1).getDeal_time()))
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
    
    /**
     * Has the same fields as OrderFinanceAdapter's holder, because both bind item_order_finance.
     */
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
