/*
 * Shows one ranking list in a RecyclerView in one of three forms, chosen once by the constructor's
 * type: 3 for orders, 2 for customers, any other value for goods. onCreateViewHolder and
 * onBindViewHolder branch on that same field, so every row of one adapter gets the same holder and
 * bean class. All rows inflate item_rank_layout, and each holder's bind fills its labels and
 * values from one bean.
 */
package com.misanix.supplysecretary.ranking.adpaer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.ranking.model.RankGoodsBean;
import com.misanix.supplysecretary.ranking.model.RankOrderBean;
import com.misanix.supplysecretary.ranking.model.RankProductBean;
import com.imagerloaderlibrary.imagerloader.ImageLoaderView;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder >{
    Context context;
    /**
     * The constructor swaps in the caller's own list, not a copy, so the caller's later edits
     * reach the adapter; a null list makes getItemCount throw.
     */
    List<Object> list = new ArrayList<>();
   /**
    * 3 picks orders, 2 customers, anything else goods. Both adapter methods cast on this value, so
    * they stay in step only while it stays fixed.
    */
   int type;

    public RankingAdapter(Context context, List<Object> list,int type) {
        this.context = context;
        this.type=type;
        this.list = list;
    }

    /**
     * viewType is ignored because getItemViewType is not overridden; only type counts. Example:
     * type 5 matches neither test and yields a GoodsViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView .ViewHolder holder=null;
        if (type==3) {
            View view = View.inflate(parent.getContext(), R.layout.item_rank_layout, null);
            holder = new RankingAdapter.OrderViewHolder(view);
        }else  if (type==2) {
            View view = View.inflate(parent.getContext(), R.layout.item_rank_layout, null);
            holder = new RankingAdapter.CustomerViewHolder(view);
        }else {
            View view = View.inflate(parent.getContext(), R.layout.item_rank_layout, null);
            holder = new RankingAdapter.GoodsViewHolder(view);
        }
        return holder;
    }

    /**
     * Both casts follow type: with 3, list.get(position) must be a
     * RankOrderBean.BackinfoBean.ItemsBean; with 2, a RankProductBean one; otherwise a
     * RankGoodsBean one. Any other element throws ClassCastException on its first bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView .ViewHolder holder, int position) {
        if (type==3) {
            RankingAdapter.OrderViewHolder orderViewHolder = (RankingAdapter.OrderViewHolder) holder;
            RankOrderBean.BackinfoBean.ItemsBean itemsBean= (RankOrderBean.BackinfoBean.ItemsBean) list.get(position);
            orderViewHolder.bind(itemsBean);
        } else if (type==2) {
            RankProductBean.BackinfoBean.ItemsBean rankProductBean= (RankProductBean.BackinfoBean.ItemsBean) list.get(position);
            RankingAdapter.CustomerViewHolder viewHolder= (CustomerViewHolder) holder;
           viewHolder.bind(rankProductBean);

        } else {
            RankGoodsBean.BackinfoBean.ItemsBean rankProductBean= (RankGoodsBean.BackinfoBean.ItemsBean) list.get(position);
            RankingAdapter.GoodsViewHolder viewHolder= (GoodsViewHolder) holder;
           viewHolder.bind(rankProductBean);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder for order rows (type 3); the only holder that writes tv_state and leaves
     * tv_product_remarks visible.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields stay package-private because RankingAdapter$OrderViewHolder_ViewBinding, in this
         * package, assigns and clears them directly.
         */
        @BindView(R.id.tv_ranking)
        TextView tv_ranking;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_remarks)
        TextView tv_product_remarks;
        @BindView(R.id.tv_product_volume)
        TextView tv_product_volume;
        @BindView(R.id.tv_product_money)
        TextView tv_product_money;
        @BindView(R.id.tv_product_total)
        TextView tv_product_total;
        @BindView(R.id.image)
        ImageLoaderView image;
        @BindView(R.id.tv_product_num)
        TextView tv_product_num;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // Wires all nine fields before any bind call; each lookup is required, so none is null
            // afterwards.
            ButterKnife.bind(this,itemView);
        }

        /**
         * Order rows reuse the shared layout: the order number and merchant name fill the name and
         * remarks lines, the finish time sits in the quantity slot, status goes to tv_state, and
         * money gets a ￥ prefix, e.g. 12.5 shows ￥12.5.
         */
        public void bind(RankOrderBean.BackinfoBean.ItemsBean itemsBean) {
              tv_ranking.setText(itemsBean.getOrders());
         tv_product_name.setText("订单编号:"+itemsBean.getDealSN());
       tv_product_remarks.setText("商户名称:"+itemsBean.getName());
        tv_product_volume.setText("完成时间：");
        // Appending an empty string turns the value into text, so setText shows it as characters
        // rather than, for an int, treating it as a resource id.
        tv_product_num.setText(itemsBean.getFinishTime()+"");
        tv_state.setText(itemsBean.getStatus());
        tv_product_money.setText("订单金额：");
        tv_product_total.setText("￥"+itemsBean.getMoney());
        image.setUrl(itemsBean.getHeadImg());
        }
    }

    /**
     * Holder for customer rows (type 2), filled from RankProductBean.BackinfoBean.ItemsBean.
     */
    public static class CustomerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ranking)
        TextView tv_ranking;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_remarks)
        TextView tv_product_remarks;
        @BindView(R.id.tv_product_volume)
        TextView tv_product_volume;
        @BindView(R.id.tv_product_money)
        TextView tv_product_money;
        @BindView(R.id.tv_product_total)
        TextView tv_product_total;
        @BindView(R.id.image)
        ImageLoaderView image;
        @BindView(R.id.tv_product_num)
        TextView tv_product_num;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(RankProductBean.BackinfoBean.ItemsBean rankProductBean) {
              tv_ranking.setText(rankProductBean.getOrders());
         tv_product_name.setText(rankProductBean.getName());
       // GONE hides the remarks line and frees its space; every row of one adapter uses this
       // holder, so no recycled row needs it visible again.
       tv_product_remarks.setVisibility(View.GONE);
        tv_product_volume.setText("交易量：");
        tv_product_num.setText(rankProductBean.getQuantity()+"");
        tv_product_money.setText("交易金额：");
        tv_product_total.setText("￥"+rankProductBean.getMoney());
        image.setUrl(rankProductBean.getHeadImg());
        }
    }

    /**
     * Holder for goods rows, used for every type other than 2 or 3; its labels show dish sales and
     * dish amount.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ranking)
        TextView tv_ranking;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_remarks)
        TextView tv_product_remarks;
        @BindView(R.id.tv_product_volume)
        TextView tv_product_volume;
        @BindView(R.id.tv_product_money)
        TextView tv_product_money;
        @BindView(R.id.tv_product_total)
        TextView tv_product_total;
        @BindView(R.id.image)
        ImageLoaderView image;
        @BindView(R.id.tv_product_num)
        TextView tv_product_num;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(RankGoodsBean.BackinfoBean.ItemsBean itemsBean) {
              tv_ranking.setText(itemsBean.getOrders());
         tv_product_name.setText(itemsBean.getName());
       // As with customers, goods rows show only name, quantity and money, so the remarks line is
       // removed.
       tv_product_remarks.setVisibility(View.GONE);
        tv_product_volume.setText("菜品销量：");
        tv_product_num.setText(itemsBean.getQuantity()+"");
        tv_product_money.setText("菜品金额：");

        tv_product_total.setText("￥"+itemsBean.getMoney());
        image.setUrl(itemsBean.getHeadImg());
        }
    }
}
