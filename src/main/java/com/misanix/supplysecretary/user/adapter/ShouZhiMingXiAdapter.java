/*
 * ListView adapter for income and expense rows held in an ArrayList, kept by reference. clear and
 * add change that list directly and do not notify, so the caller must call notifyDataSetChanged
 * afterwards. getView reuses row views through a ViewHolder stored in the view's tag. A date
 * header appears only on the first row of each run of equal dates.
 */
package com.misanix.supplysecretary.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.user.bean.ShouZhiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细列表适配器（旧版收支明细页）
 */
public class ShouZhiMingXiAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ShouZhiBean> list;

    public ShouZhiMingXiAdapter(Context context, ArrayList<ShouZhiBean> list) {
        this.context = context;
        this.list = list;
    }

    public void clear() {
        list.clear();
    }

    /**
     * New rows are appended at the end, so pages must be added in date order for the headers to
     * group correctly.
     */
    public void add(List<ShouZhiBean> lists) {
        list.addAll(lists);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view gets a ViewHolder saved in its tag, and a recycled view hands that holder
        // back, so findViewById runs once per row view, not once per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shou_zhi_ming_xi_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShouZhiBean bean = list.get(position);
        // 日期与上一条不同时显示日期头
        String date = bean.getTradeDate();
        // Only the previous row is compared, so dates must arrive sorted: dates A, A, B, A show
        // headers on rows 0, 2 and 3. String.valueOf turns a null date into "null", so the equals
        // call cannot throw.
        if (position == 0 || !String.valueOf(date).equals(list.get(position - 1).getTradeDate())) {
            holder.tv_date.setText(date);
            holder.tv_date.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the row leaves no empty gap. Both branches must set
            // visibility because a recycled view may come from a header row.
            holder.tv_date.setVisibility(View.GONE);
        }
        holder.name.setText(bean.getTradeType());
        holder.paytype.setText("支付方式:" + bean.getPayType());
        holder.time.setText("交易日期：" + bean.getTradeDate());
        // Only amounts above 0 take the first color; zero and negative amounts share the second.
        if (bean.getMoney() > 0) {
            holder.price.setTextColor(Color.parseColor("#fd5f53"));
        } else {
            holder.price.setTextColor(Color.parseColor("#222222"));
        }
        // Money is a double, so 100 shows as "￥100.0".
        holder.price.setText("￥" + bean.getMoney());
        holder.yue.setText("账户余额:" + bean.getBalance());
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView paytype;
        TextView time;
        TextView price;
        TextView yue;
        TextView tv_date;

        ViewHolder(View view) {
            name = view.findViewById(R.id.item_szmx_name);
            paytype = view.findViewById(R.id.item_szmx_pay_type);
            time = view.findViewById(R.id.item_szmx_time);
            price = view.findViewById(R.id.item_szmx_price);
            yue = view.findViewById(R.id.item_szmx_yue);
            tv_date = view.findViewById(R.id.tv_date);
        }
    }
}
