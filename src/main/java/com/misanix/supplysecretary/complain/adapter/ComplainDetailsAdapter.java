/*
 * Fills a list view with one row per goods line of a complaint detail, reading each DetailListBean
 * from the list passed to the constructor. Rows are recycled with the convertView/ViewHolder
 * pattern. A new row inflates the layout and stores its holder as the view's tag, while a reused
 * row takes the holder back from that tag. Every bind then overwrites all six text views from the
 * bean at that position, so no text from an earlier row survives.
 */
package com.misanix.supplysecretary.complain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.complain.model.ComplainDetailBean;

import java.util.List;

/**
 * 投诉详情里订单的商品行.
 */
public class ComplainDetailsAdapter extends BaseAdapter {
    /**
     * Held by reference. A null list shows as an empty list through getCount.
     */
    private List<ComplainDetailBean.BackinfoBean.DetailListBean> list;
    private LayoutInflater inflater;

    public ComplainDetailsAdapter(Context context, List<ComplainDetailBean.BackinfoBean.DetailListBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with attachToRoot false applies the parent's layout params without adding
            // the row to the parent here.
            convertView = inflater.inflate(R.layout.item_complain_details, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ComplainDetailBean.BackinfoBean.DetailListBean bean = list.get(position);
        // An empty or null name shows as an empty string. A missing spec shows 暂无规格 instead.
        holder.tv_name.setText(TextUtils.isEmpty(bean.getGoodsName()) ? "" : bean.getGoodsName());
        holder.tv_rule.setText(TextUtils.isEmpty(bean.getProperty()) ? "暂无规格" : bean.getProperty());
        // Values are joined as they come, with no formatting. For example, unit price 3.5 and sell
        // unit 斤 give 3.5元/斤.
        holder.tv_price.setText(bean.getUnitPrice() + "元/" + bean.getSellUnit());
        // For example, deal count 2 and buy unit 箱 give "  X 2  箱", and the leading spaces are
        // part of the shown text.
        holder.tv_count.setText("  X " + bean.getDealCount() + "  " + bean.getBuyUnit());
        // Unlike the name and spec, the numeric fields here get no empty fallback.
        holder.tv_vip_price.setText("最低:￥" + bean.getVIPPrice());
        holder.tv_com_price.setText("￥" + bean.getComPrice());
        return convertView;
    }

    class ViewHolder {
        TextView tv_name, tv_rule, tv_price, tv_count, tv_vip_price, tv_com_price;

        ViewHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.item_complain_goods_name);//商品名称
            tv_rule = (TextView) view.findViewById(R.id.item_complain_goods_rule);//规格
            tv_price = (TextView) view.findViewById(R.id.item_complain_goods_price);//单价
            tv_count = (TextView) view.findViewById(R.id.item_complain_goods_count);//数量
            tv_vip_price = (TextView) view.findViewById(R.id.item_complain_goods_vip_price);//最低价
            tv_com_price = (TextView) view.findViewById(R.id.item_complain_goods_com_price);//成交价
        }
    }
}
