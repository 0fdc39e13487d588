/*
 * ListView adapter that shows the goods lines of one order, one row per GoodsListBean. It reads
 * straight from the list handed to the constructor, so add and clear change the caller's list too.
 * getView inflates or recycles a row and binds it through a ViewHolder. It then picks which price
 * fields and layouts are visible from two settings: the order state text (completed or not) and
 * the inquiry flag from setQuery. Because rows are recycled, each visibility choice is set on both
 * branches, so no state leaks from a previous item.
 */
package com.misanix.supplysecretary.order.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.order.bean.OrdeDetailsBean;

import java.util.List;

public class OrderDetailsAdapter extends BaseAdapter {
    private List<OrdeDetailsBean.GoodsListBean> list;
    private Context context;
    private LayoutInflater inflater;
    private String stateName;
    /**
     * Chooses the inquiry layout (ll_query) over the price layout (ll_price) in getView; defaults
     * to false.
     */
    private boolean isQuery = false;


    public OrderDetailsAdapter(Context context, List<OrdeDetailsBean.GoodsListBean> list, String stateName) {
        this.list = list;
        this.context = context;
        this.stateName = stateName;
        inflater = LayoutInflater.from(context);
    }

    public void setQuery(boolean isQuery){
        this.isQuery = isQuery;
    }



    /**
     * Changes only the stored state text; rows already shown keep their old pricing until the list
     * redraws.
     */
    public void setStatus(String stateName) {
        this.stateName = stateName;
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
    public long getItemId(int i) {
        return i;
    }

    /**
     * Appends to the shared list without notifying; the caller must call notifyDataSetChanged for
     * the ListView to show the new rows.
     */
    public void add(List<OrdeDetailsBean.GoodsListBean> list) {
        this.list.addAll(list);

    }

    public void clear() {
        list.clear();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is kept in the tag for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_details_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        OrdeDetailsBean.GoodsListBean bean = list.get(position);
        String danwei = bean.getGoodsUnitSale();
        if (bean.getIsWeighing() == 0) {
            holder.tv_cheng_zhong.setVisibility(View.GONE);
        } else {
            holder.tv_cheng_zhong.setVisibility(View.VISIBLE);
        }

        // The count is shown as a double, so a count of 3 prints as "  X 3.0  " followed by the
        // unit.
        double num = 0d;

        if(bean.getGoodsCount()!=0){
            num = bean.getGoodsCount();
        }

        holder.tv_name.setText(TextUtils.isEmpty(bean.getGoodsName()) ? "" : bean.getGoodsName());
        holder.tv_price.setText(bean.getGoodsLowestPrice() + "元/" + danwei);
        holder.item_order_details_price_.setText(bean.getGoodsOriginalPrice() + "元/" + danwei);
        holder.item_order_details_weight.setText("  X " + num + "  " + danwei);
        holder.tv_rule.setText(TextUtils.isEmpty(bean.getPropertyName()) ? "暂无规格" : bean.getPropertyName());


        // stateName must be non-null here. If it contains either completed-state text, the row
        // shows only the final price, e.g. "价格:￥12.5元/" plus the unit, and hides the lowest and
        // original prices. Otherwise the label becomes a lowest-price prefix and those views are
        // shown.
        if (stateName.contains("已完成")||stateName.contains("交易完成")) {
            holder.item_order_details_price_min.setText("价格:￥"+bean.getGoodsPrice()+"元/"+danwei);
            holder.tv_price.setVisibility(View.GONE);
            holder.item_order_details_price_.setVisibility(View.GONE);
            holder.item_order_details_price_origin.setVisibility(View.GONE);

        } else {
            holder.item_order_details_price_min.setText("最低:￥");
            holder.tv_price.setVisibility(View.VISIBLE);
            holder.item_order_details_price_.setVisibility(View.VISIBLE);
            holder.item_order_details_price_origin.setVisibility(View.VISIBLE);

        }

        holder.item_order_details_price_quoted.setText("￥"+bean.getGoodsPriceCost());
        holder.item_order_details_price_total.setText("￥"+bean.getTotalCost());

        // Inquiry orders show the supplier quote and total (ll_query) instead of the price block.
        if (isQuery) {//询价单
            holder.ll_price.setVisibility(View.GONE);
            holder.ll_query.setVisibility(View.VISIBLE);
        } else {
            holder.ll_price.setVisibility(View.VISIBLE);
            holder.ll_query.setVisibility(View.GONE);

        }

        // The shipped count is shown, struck through, only when something has shipped and that
        // amount differs from the ordered count. For example, 2 shipped of 5 shows it, while 5 of
        // 5 or 0 shipped hides it.
        if(bean.getShipedCount()>0 &&bean.getShipedCount()!=bean.getGoodsCount()){
            holder.item_shiped_count.setVisibility(View.VISIBLE);
            holder.item_shiped_count.setText("  X " + bean.getShipedCount() + "  " + danwei);
            holder.item_shiped_count.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        }else{
            // The paint flags are reset because a recycled row may still carry the strike-through
            // from an earlier item.
            holder.item_shiped_count.getPaint().setFlags(0); //清除中划线
            holder.item_shiped_count.setVisibility(View.GONE);
        }
        return convertView;

    }





    /**
     * Holds the row's views. OrderDetailsAdapter$ViewHolder_ViewBinding assigns these fields when
     * ButterKnife.bind runs in the constructor, so they must stay non-private.
     */
    class ViewHolder {
        @BindView(R.id.item_order_details_name)
        TextView tv_name;//商品名称
        @BindView(R.id.item_order_details_price)
        TextView tv_price;//价格
        @BindView(R.id.item_order_details_cheng_zhong)
        TextView tv_cheng_zhong;//是否称重
        @BindView(R.id.item_order_details_weight)
        TextView item_order_details_weight;//重量
        @BindView(R.id.item_order_details_price_)
        TextView item_order_details_price_;//商品原价
        @BindView(R.id.tv_rule)
        TextView tv_rule;//规格
        @BindView(R.id.item_order_details_price_min)
        TextView item_order_details_price_min;//价格（已完成） 最低（未完成）
        @BindView(R.id.item_order_details_price_origin)
        TextView item_order_details_price_origin;
        @BindView(R.id.ll_price)
        LinearLayout ll_price;//最低价格布局
        @BindView(R.id.ll_query)
        LinearLayout ll_query;//询价布局
        @BindView(R.id.item_order_details_price_quoted)
        TextView item_order_details_price_quoted;//供应商采购单价
        @BindView(R.id.item_order_details_price_total)
        TextView item_order_details_price_total;//供应商采购总价格
        @BindView(R.id.item_shiped_count)
        TextView item_shiped_count;//已发货数量


        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
