/*
 * Adapter for the stock list. Each row shows the goods name, its spec, the count with unit and the
 * number of restaurants. Tapping a row opens RestaurantListActivity with that row's bean passed as
 * the "bean" extra. The list is kept by reference as given.
 */
package com.misanix.supplysecretary.stock;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.stock.model.StockBean;

import java.util.List;

/**
 * 备货商品列表：每行一个商品，点击查看向哪些餐厅备货 (RestaurantListActivity).
 */
public class StockAdapter extends RecyclerView.Adapter<StockAdapter.ViewHolder> {
    private List<StockBean.BackinfoBean> list;

    public StockAdapter(List<StockBean.BackinfoBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener below can capture it. Each bind replaces the
        // listener, so a recycled row opens its current bean and not an older one.
        final StockBean.BackinfoBean bean = list.get(position);
        holder.tv_goods_name.setText(bean.getGoodName());
        // The spec is appended without a check, so an empty caption still shows the "规格:" prefix.
        holder.tv_property.setText("规格:" + bean.getPropertyCaption());
        holder.tv_count.setText("X" + bean.getGoodCount() + bean.getGoodUnitBuy());
        holder.tv_restaurant_count.setText(bean.getRestaurantCount() + "家餐馆");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), RestaurantListActivity.class);
                // An object can be passed as an extra only if it is Serializable or Parcelable;
                // RestaurantListActivity has to read it back under the same key "bean".
                intent.putExtra("bean", bean);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check here, unlike RestaurantListAdapter, so the list must be non-null
        // whenever the adapter is attached.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_goods_name, tv_property, tv_count, tv_restaurant_count;

        ViewHolder(View view) {
            super(view);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            tv_property = (TextView) view.findViewById(R.id.tv_property);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
            tv_restaurant_count = (TextView) view.findViewById(R.id.tv_restaurant_count);
        }
    }
}
