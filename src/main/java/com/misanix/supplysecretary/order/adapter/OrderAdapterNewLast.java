/*
 * Shows restaurant order page items in a RecyclerView, one item_order_last row per item, with a
 * date-and-total header strip on rows whose bean has isHeader set. onBindViewHolder hides the
 * header on every row and visibleItem shows it again for header rows; tapping a row's content
 * opens OrderDetailsActivity for that order's id. The list is held by reference from the
 * constructor, so clear also empties the caller's list.
 */
package com.misanix.supplysecretary.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.order.OrderDetailsActivity;
import com.misanix.supplysecretary.order.bean.OrderListBean;
import com.misanix.supplysecretary.order.bean.RestaurantOrderListBean;
import com.nostra13.universalimageloader.utils.L;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapterNewLast extends RecyclerView.Adapter<OrderAdapterNewLast.ViewHolder> {
    private Activity context;
    private List<RestaurantOrderListBean.DataBean.PageDataBean> list = new ArrayList<>();
    private int search_tag;

    public OrderAdapterNewLast(Activity activity,
                               List<RestaurantOrderListBean.DataBean.PageDataBean> list,
                               int search_tag) {
        context = activity;
        this.list = list;
        this.search_tag=search_tag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_last, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
    }

    public void add(List<OrderListBean> list) {
    }

    /**
     * Empties the shared list in place without notifying the RecyclerView.
     */
    public void clear() {
        list.clear();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final lets the click listener below capture this row's bean.
        final RestaurantOrderListBean.DataBean.PageDataBean bean = list.get(position);
        // The name carries the order count in brackets; a name X with a count of 3 shows "X(3)".
        holder.tvName.setText(bean.getRealNameRestaurant()+"("+bean.getDealCount()+")");
        holder.tvMoney.setText("￥" + bean.getDealMoney());
        // The header is hidden on every bind because holders are recycled; without this reset a
        // holder last used for a header row would keep showing its date and total.
        holder.rlTitle.setVisibility(View.GONE);
        // header items also show the date and the day's total
        if (bean.isHeader) {
            visibleItem(holder, position);
        }
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen gets a fresh OrderListBean carrying only TDealID, under the
                // key "bean", and is started without expecting a result.
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                OrderListBean orderListBean = new OrderListBean();
                orderListBean.setTDealID(bean.getTDealID());
                // Debug log of the deal id through the Universal Image Loader logger.
                L.d("------bean.getTDealID()--------"+bean.getTDealID());
                intent.putExtra("bean", orderListBean);
                context.startActivity(intent);
            }
        });
    }


    /**
     * Looks the row up again by position, then fills the date and the total sale before making the
     * header strip visible.
     */
    private void visibleItem(OrderAdapterNewLast.ViewHolder holder, int pos) {
        holder.tvDate.setText(list.get(pos).getDate());
        holder.tvAllMoney.setText("￥" + list.get(pos).getTotalSale());
        holder.rlTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_all_money)
        TextView tvAllMoney;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.linear)
        LinearLayout linear;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
