/*
 * Adapter listing the bills included in one withdrawal: each row shows the bill time, its number
 * of deals and its total. Row views are reused when given, but the three TextViews are looked up
 * again on every getView call because no holder is kept.
 */
package com.misanix.supplysecretary.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.user.bean.WithdrawCashInfoBean;

import java.util.List;

/**
 * 提现页中本次提现包含的已对账账单
 */
public class WithDrawBillAdapter extends BaseAdapter {
    private Context context;
    private List<WithdrawCashInfoBean.DataBean.SupplierBillsBean> list;

    public WithDrawBillAdapter(Context context, List<WithdrawCashInfoBean.DataBean.SupplierBillsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // 没有账单时服务器可能不返回列表
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, with no null check of its own.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; a recycled one has all three texts overwritten
        // below, so no stale values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.start_user_item_withdraw_bill, parent, false);
        }
        WithdrawCashInfoBean.DataBean.SupplierBillsBean bean = list.get(position);
        TextView tv_time = convertView.findViewById(R.id.tv_bill_time);
        TextView tv_count = convertView.findViewById(R.id.tv_bill_count);
        TextView tv_total = convertView.findViewById(R.id.tv_bill_total);
        tv_time.setText(bean.getTimeBilled());
        // A count of 5 shows "5单", and the next line shows a total of 88.5 as "￥88.5".
        tv_count.setText(bean.getCountDeal() + "单");
        tv_total.setText("￥" + bean.getTotal());
        return convertView;
    }
}
