/*
 * RecyclerView adapter with one row per restaurant in the given list: its name, the bought count
 * with unit, and an optional note. The list is stored by reference, not copied, so changes made to
 * it by the caller appear only after the caller notifies the adapter.
 */
package com.misanix.supplysecretary.stock;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.stock.model.StockBean;

import java.util.List;

/**
 * 某个备货商品的餐厅列表：餐厅名、购买数量和备注。
 */
public class RestaurantListAdapter extends RecyclerView.Adapter<RestaurantListAdapter.ViewHolder> {
    private List<StockBean.BackinfoBean.RestaurantInfoListBean> list;

    public RestaurantListAdapter(List<StockBean.BackinfoBean.RestaurantInfoListBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_restaurant, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StockBean.BackinfoBean.RestaurantInfoListBean bean = list.get(position);
        holder.tv_restaurant_name.setText(bean.getRestaurantNama());
        // The count and unit are joined behind an X, so a count of 3 with unit "kg" shows "X3kg".
        holder.tv_buy_count.setText("X" + bean.getRestaurantBuyCount() + bean.getRestaurantUnitBuy());
        // An empty or null note sets "" rather than a bare "备注:" prefix. The text must be set in
        // both cases because a recycled row could still show an older note.
        holder.tv_restaurant_mes.setText(TextUtils.isEmpty(bean.getRestaurantMes()) ? "" : "备注:" + bean.getRestaurantMes());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_restaurant_name, tv_buy_count, tv_restaurant_mes;

        ViewHolder(View view) {
            super(view);
            tv_restaurant_name = (TextView) view.findViewById(R.id.tv_restaurant_name);
            tv_buy_count = (TextView) view.findViewById(R.id.tv_buy_count);
            tv_restaurant_mes = (TextView) view.findViewById(R.id.tv_restaurant_mes);
        }
    }
}
