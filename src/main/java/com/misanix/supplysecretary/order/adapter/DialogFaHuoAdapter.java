/*
 * Lists staff entries in a dialog, one row each with the entry's area and name on one line and its
 * phone number below. A staff entry marked as checked is drawn in a highlight color and all other
 * entries in a plain color. add and clear change the backing list in place.
 */
package com.misanix.supplysecretary.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.diliveryman.model.domain.StaffInfoBean;

import java.util.List;

public class DialogFaHuoAdapter extends BaseAdapter{
    Context context;
    List<StaffInfoBean> list;

    public DialogFaHuoAdapter(Context context, List<StaffInfoBean> list) {
        super();
        this.context = context;
        this.list = list;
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
        ViewHolder holder = null;
        if(convertView == null){
            // The layout is inflated with no parent, so the root's layout params from XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_order_fa_huo,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        StaffInfoBean staffInfoBean = list.get(position);
        // Colors are set on every bind, for both states, so a recycled row never keeps the
        // previous row's highlight.
        if(staffInfoBean.isCheck()){
            holder.tv_phone.setTextColor(Color.parseColor("#FFFD5F57"));
            holder.tv_name.setTextColor(Color.parseColor("#FFFD5F57"));
        }else{
            holder.tv_phone.setTextColor(Color.parseColor("#FF7E7E7F"));
            holder.tv_name.setTextColor(Color.parseColor("#FF7E7E7F"));
        }
        String sendArea = staffInfoBean.getSendArea();
        String SRealName = staffInfoBean.getSRealName();
        // An empty or null area or name becomes an empty string, so an entry with no area and name
        // "X" shows as "【】X".
        holder.tv_name.setText("【"+(TextUtils.isEmpty(sendArea) ? "" : sendArea)+"】"+
                (TextUtils.isEmpty(SRealName) ? "" : SRealName));
        holder.tv_phone.setText(TextUtils.isEmpty(staffInfoBean.getSUserPhone()) ? "" : staffInfoBean.getSUserPhone());
        return convertView;
    }

    /**
     * 添加列表实体
     * @param list
     */
    public void add(List<StaffInfoBean> list){
        // Appends to the adapter's own list and doesn't call notifyDataSetChanged, so the list
        // view updates only when the caller does.
        this.list.addAll(list);
    }

    public void clear() {
        this.list.clear();
    }

    class ViewHolder {
        @BindView(R.id.item_dialog_order_fa_huo_name)
        TextView tv_name;
        @BindView(R.id.item_dialog_order_fa_huo_phone)
        TextView tv_phone;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
