/*
 * RecyclerView adapter, marked deprecated, that lists one row per restaurant order with a name,
 * deal count and amount; tapping a row expands it to show its goods lines. On first open, the
 * title click listener loads the goods through NewOrderPresenterimpl, inflates one child view per
 * returned line into the content layout, then toggles expansion; later clicks only toggle.
 * expandHolder and expandBean remember the last opened row so that opening another collapses it.
 * Each bean's isExpand flag lets onBindViewHolder restore that state when rows are rebound.
 */
package com.misanix.supplysecretary.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.LogUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.order.bean.GoodsOrderDetailBean;
import com.misanix.supplysecretary.order.bean.RestaurantOrderListBean;
import com.misanix.supplysecretary.order.presenter.NewOrderPresenterimpl;
import com.misanix.supplysecretary.order.view.IGetGoodsOrderdsDetailView;
import com.misanix.supplysecretary.view.ExpandableLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

@Deprecated
public class OrderNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<RestaurantOrderListBean.DataBean.PageDataBean> mgoodList;
    private Context mContext;
    private LayoutInflater inflater;
    private XRecyclerView recyclerView;

    public OrderNewAdapter(Context mContext, List<RestaurantOrderListBean.DataBean.PageDataBean>
            mgoodList, XRecyclerView xRecyclerView) {
        this.mContext = mContext;
        this.mgoodList = mgoodList;
        inflater = LayoutInflater.from(mContext);
        // The presenter is built with a null view; results reach the adapter only through the
        // callback passed to each request.
        this.presenterimpl = new NewOrderPresenterimpl(null);
        recyclerView = xRecyclerView;

    }


    /**
     * Every row uses the same title layout. The holder is stored as a tag on both the clickable
     * title and the expandable layout, so the shared listeners can recover it from whichever view
     * they receive.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_goods_order_title, parent, false);
        TitleViewHolder mTitleViewHolder = new TitleViewHolder(titleView);
        mTitleViewHolder.ll_goods_order_title.setOnClickListener(mOnClickListener);
        mTitleViewHolder.ll_goods_order_title.setTag(mTitleViewHolder);
        mTitleViewHolder.expand_goods.setTag(mTitleViewHolder);
        mTitleViewHolder.expand_goods.setOnExpandListener(mOnExpandListener);
        return mTitleViewHolder;
    }

    /**
     * 收缩之前展开的item项
     */
    private void collapseOther() {
        // Collapses the last opened row with animation; does nothing before any row has been
        // opened.
        if (expandHolder != null) {
            expandHolder.expand_goods.setExpanded(false, true);
        }
    }
    /**
     * Bean of the row opened last; it is compared by reference with the tapped bean to decide
     * whether another row must collapse.
     */
    private RestaurantOrderListBean.DataBean.PageDataBean expandBean;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        TitleViewHolder mHolder = (TitleViewHolder) holder;
        RestaurantOrderListBean.DataBean.PageDataBean dataBean = mgoodList.get(position);
        LogUtils.i(position + "---" + mgoodList.get(position).isExpand);
        // Restores the saved expansion without animation, since this runs while rows are rebound
        // or recycled.
        mHolder.expand_goods.setExpanded(mgoodList.get(position).isExpand, false);
        // Removing the children makes a rebound row start empty, so its next tap requests the
        // goods again instead of showing a previous order's lines.
        mHolder.ll_goods_order_content.removeAllViews();

        mHolder.cbGoods.setText(dataBean.getRealNameRestaurant() + "(" + dataBean.getDealCount()
                + ")");
        mHolder.tvMoney.setText(dataBean.getDealMoney()+"");
    }
    private TitleViewHolder expandHolder;

    @Override
    public int getItemCount() {
        return mgoodList.size();
    }

    private NewOrderPresenterimpl presenterimpl;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof TitleViewHolder) {
                final TitleViewHolder holder = (TitleViewHolder) v.getTag();

                final LinearLayout contentLayout = holder.ll_goods_order_content;

                // An empty content layout means goods were never loaded for this bound row, so
                // they are fetched before toggling.
                if (contentLayout.getChildCount() == 0) {
                    //添加View进去
                    presenterimpl.doGetGoodsOrderDetail("", new IGetGoodsOrderdsDetailView() {
                        @Override
                        public void onGetGoodsOrderDetailSuccess(GoodsOrderDetailBean.DataBean dataBean) {
                            final RestaurantOrderListBean.DataBean.PageDataBean item =
                                    mgoodList.get(holder.getAdapterPosition() - 1);
                            for (int i = 0; i < dataBean.getRestaurantList().size(); i++) {
                                GoodsOrderDetailBean.DataBean.RestaurantListBean restaurantListBean =
                                        dataBean.getRestaurantList().get(i);

                                final View view = inflater.inflate(R.layout.child_item_goods_info,
                                        null);

                                TextView tvGoodsName = (TextView) view.findViewById(R.id
                                        .tv_goods_name);
                                TextView tvGoodsCount = (TextView) view.findViewById(R.id
                                        .tv_goods_count);
                                TextView tvGoodsMoney = (TextView) view.findViewById(R.id
                                        .tv_goods_money);
                                tvGoodsName.setText(restaurantListBean.getName());
                                tvGoodsCount.setText(restaurantListBean.getQuantity() + "x" +
                                        restaurantListBean.getPrice());
                                tvGoodsMoney.setText("￥"+restaurantListBean.getMoneys());
                                contentLayout.addView(view);
                            }

                            //收缩之前展开的item
                            if (expandHolder != null && expandBean != null && expandBean != item) {
                                boolean isExpand = expandHolder.expand_goods.setExpanded(false,
                                        true);
                                // The flag is flipped when the call returns true and kept when it
                                // returns false; e.g. isExpand true with a true result becomes
                                // false.
                                expandBean.isExpand = isExpand != expandBean.isExpand;
                            }


                            boolean isExpand = holder.expand_goods.toggleExpansion();
                            // The same rule applies to the tapped row: a true toggle result
                            // inverts item.isExpand.
                            item.isExpand = isExpand != item.isExpand;
                            // Remember this row so that the next tap on another row collapses it.
                            expandHolder = holder;
                            expandBean = item;
                        }

                        // On failure nothing is added, so the content stays empty and the next tap
                        // issues the request again.
                        @Override
                        public void onGetGoodsOrderDetailFail(String err) {


                        }
                    });


                } else {
                    // Goods are already loaded, so this runs the same collapse-then-toggle steps
                    // as the success callback, without a request.
                    final RestaurantOrderListBean.DataBean.PageDataBean item =
                            mgoodList.get(holder.getAdapterPosition() - 1);

                    //收缩之前展开的item
                    if (expandHolder != null && expandBean != null && expandBean != item) {
                        boolean isExpand = expandHolder.expand_goods.setExpanded(false, true);
                        expandBean.isExpand = isExpand != expandBean.isExpand;
                    }


                    boolean isExpand = holder.expand_goods.toggleExpansion();
                    item.isExpand = isExpand != item.isExpand;
                    expandHolder = holder;
                    expandBean = item;
                }

            }
        }
    };

    /**
     * True while a scroll is posted, so the many offset callbacks of one animation schedule only
     * one scroll.
     */
    private boolean isScrollingToBottom = false;

    private ExpandableLayout.OnExpandListener mOnExpandListener = new ExpandableLayout
            .OnExpandListener() {
        @Deprecated
        @Override
        public void onToggle(ExpandableLayout view, View child, boolean isExpanded) {

        }

        // Called repeatedly while a row expands. When the row at the last list position is moving,
        // it posts one scroll to that row after 100 ms; the flag is cleared when the scroll runs.
        @Override
        public void onExpandOffset(ExpandableLayout view, View child, float position, boolean
                isExpand) {
            if (view.getTag() instanceof TitleViewHolder) {
                final TitleViewHolder holder = (TitleViewHolder) view.getTag();
                //最后一项展开时滚动到该项
                if (holder.getAdapterPosition() == mgoodList.size() - 1 && !isScrollingToBottom) {
                    isScrollingToBottom = true;
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isScrollingToBottom = false;
                            // The position is read again at run time, since the row may have moved
                            // during the delay.
                            recyclerView.scrollToPosition(holder.getAdapterPosition());
                        }
                    }, 100);
                }

            }
        }
    };
    /**
     * 购物详情ViewHolder
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * OrderNewAdapter$TitleViewHolder_ViewBinding assigns these fields when ButterKnife.bind
         * runs in the constructor.
         */
        @BindView(R.id.expand_goods)
        ExpandableLayout expand_goods;
        @BindView(R.id.ll_goods_order_title)
        LinearLayout ll_goods_order_title;
        @BindView(R.id.ll_goods_order_content)
        LinearLayout ll_goods_order_content;
        @BindView(R.id.cb_goods)
        CheckBox cbGoods;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        /**
         * 代码是在butterknife编译时期生成的，运行期间调用ButterKnife.bind(this, view)，反射找到
         * 对应的绑定类，然后通过构造函数把View注入进去。
         */
        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
