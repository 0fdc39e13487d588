/*
 * Shows goods orders as collapsible rows in an XRecyclerView. Tapping a row's title or arrow
 * fetches that order's details through the presenter. When details arrive, it fills the row's
 * content area with one line per restaurant plus a summary, collapses any expanded row, then
 * toggles the tapped one. Expansion is tracked in items, one flag per entry of mgoodList, and in
 * expandHolder, the one holder last expanded. The expand listener swaps the arrow icon as a row
 * opens or closes, and it scrolls the list when the last row changes.
 */
package com.misanix.supplysecretary.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.misanix.supplysecretary.order.bean.GoodsOrderListBean;
import com.misanix.supplysecretary.order.presenter.NewOrderPresenterimpl;
import com.misanix.supplysecretary.order.view.IGetGoodsOrderdsDetailView;
import com.misanix.supplysecretary.util.BaseCompat;
import com.misanix.supplysecretary.view.ExpandableLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing data; items must stay the same length, one flag per entry, which addAll and clearAll
     * keep.
     */
    List<GoodsOrderListBean.DataBean.PageDataBean> mgoodList = new ArrayList<>();
    private List<Item> items = new ArrayList<>();
    /**
     * Only one holder is remembered, so collapseOther can animate closed just the most recently
     * expanded row.
     */
    private TitleViewHolder expandHolder;
    private LayoutInflater inflater;
    private Context mContext;
    private NewOrderPresenterimpl presenterimpl;
    private XRecyclerView recyclerView;

    BaseCompat baseCompat;

    public GoodsOrderAdapter(Context context, List<GoodsOrderListBean.DataBean.PageDataBean> goodList, XRecyclerView recyclerView) {
        this.mContext = context;
        addAll(goodList);
        inflater = LayoutInflater.from(mContext) ;
        // The presenter gets no view; each request passes its own callback instead.
        presenterimpl = new NewOrderPresenterimpl(null);
        this.recyclerView = recyclerView;
        baseCompat = new BaseCompat(context);
    }

    /**
     * Collapses all existing flags and then appends one new flag per new entry; with 3 entries and
     * 2 added, items ends with 5 flags, all false.
     */
    public void addAll(List<GoodsOrderListBean.DataBean.PageDataBean> allList) {
        mgoodList.addAll(allList);
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isExpand = false;
        }
        for (int i = 0; i < allList.size(); i++) {
            items.add(new Item());
        }
    }

    public void clearAll() {
        mgoodList.clear();
        items.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View title = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_order_title,
                parent, false);
        final TitleViewHolder holder = new TitleViewHolder(title);
        // Every new row starts with the "open" icon; the size numbers are passed straight to
        // BaseCompat.
        setDrawableLeft(holder.tvUpdown, R.mipmap.open, 10, 109, 50);
        holder.ll_goods_order_title.setOnClickListener(mOnClickListener);
        holder.tvUpdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards arrow taps to the title so both use the same click handler.
                holder.ll_goods_order_title.performClick();
            }
        });
        // Both tags hold the holder so the shared click and expand listeners can find the row they
        // fired for.
        holder.ll_goods_order_title.setTag(holder);
        holder.expand_goods.setTag(holder);
        holder.expand_goods.setOnExpandListener(mOnExpandListener);
        return holder;
    }

    /**
     * Clears every expanded flag, but animates only expandHolder closed, since that is the one
     * view kept.
     */
    private void collapseOther() {
        for (Item sItem : items) {
            if (sItem.isExpand) {
                if (expandHolder != null) {
                    expandHolder.expand_goods.setExpanded(false, true);
                }
                sItem.isExpand = false;
            }
        }
    }

    /**
     * The new flag is result XOR the bean's own isExpand: a toggle returning true on a bean with
     * false gives true. A holder with no adapter position gives index -2 here; that exception and
     * any other are caught and printed.
     */
    private void expandCurrent(GoodsOrderListBean.DataBean.PageDataBean item, TitleViewHolder holder) {
        try {
            boolean result = holder.expand_goods.toggleExpansion();
            // Adapter positions here are read as one past the list index: position 1 is mgoodList
            // index 0.
            Item selectItem = items.get(holder.getAdapterPosition() - 1);
            selectItem.isExpand = result != item.isExpand;
            expandHolder = holder;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof TitleViewHolder) {
                final TitleViewHolder holder = (TitleViewHolder) v.getTag();
                final LinearLayout l = holder.ll_goods_order_content;
                // The content area is emptied on every tap, so details are fetched again and
                // rebuilt each time.
                l.removeAllViews();
                if (l.getChildCount() == 0) {
                    // The requested entry is kept so the callback can check that the holder still
                    // shows it.
                    final GoodsOrderListBean.DataBean.PageDataBean requested = mgoodList.get(holder.getAdapterPosition() - 1);
                    presenterimpl.doGetGoodsOrderDetail(requested.getID(), new IGetGoodsOrderdsDetailView() {
                        @Override
                        public void onGetGoodsOrderDetailSuccess(GoodsOrderDetailBean.DataBean dataBean) {
                            // With no restaurants the row is left unchanged and not expanded.
                            if (dataBean.getRestaurantList().isEmpty()) {
                                return;
                            }
                            // The callback may arrive after the list changed or the holder was
                            // recycled, so an out-of-range position is dropped.
                            if (holder.getAdapterPosition() - 1 < 0 || holder.getAdapterPosition() - 1 >= mgoodList.size()) {
                                return;
                            }
                            GoodsOrderListBean.DataBean.PageDataBean item = mgoodList.get(holder.getAdapterPosition() - 1);
                            // A recycled holder now showing another order must not receive these
                            // details.
                            if (!TextUtils.equals(item.getID(), requested.getID())) {
                                return;
                            }
                            for (int i = 0; i < dataBean.getRestaurantList().size(); i++) {


                                GoodsOrderDetailBean.DataBean.RestaurantListBean bean = dataBean.getRestaurantList().get(i);
                                View v = inflater.inflate(R.layout.child_item_goods_info, null);
                                TextView shopName = (TextView) v.findViewById(R.id.tv_goods_name);
                                TextView goodsCount = (TextView) v.findViewById(R.id.tv_goods_count);
                                TextView total = (TextView) v.findViewById(R.id.tv_goods_money);
                                shopName.setText(bean.getName());
                                // Price, quantity and unit are joined as-is: price 5, quantity 2,
                                // unit "kg" gives "￥5x2kg".
                                goodsCount.setText("￥" + bean.getPrice() + "x" + bean.getQuantity()+bean.getUnit());
                                total.setText("￥" + bean.getMoneys());

                                l.addView(v);


                            }
                            View view = inflater.inflate(R.layout.child_item_goods_btm, null);
                            TextView shopcount = (TextView) view.findViewById(R.id.tv_shop_count);
                            TextView total = (TextView) view.findViewById(R.id.tv_total);
                            TextView print = (TextView) view.findViewById(R.id.tv_order_printer);

                            shopcount.setText("餐馆数量:  " + dataBean.getResCount());
                            total.setText("合计:￥" + dataBean.getTotalMoney());
                            SpannableStringBuilder builder = new SpannableStringBuilder(total.getText().toString());
//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#808080"));
                            // Colors only the first three characters, the "合计:" label, leaving the
                            // amount in the default color.
                            builder.setSpan(redSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            total.setText(builder);
                            print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                            l.addView(view);
                            // Other rows are collapsed before this one toggles, so at most one
                            // tracked row stays open.
                            GoodsOrderAdapter.this.collapseOther();
                            GoodsOrderAdapter.this.expandCurrent(item, holder);
                        }

                        @Override
                        public void onGetGoodsOrderDetailFail(String err) {

                        }
                    });

                } else {
                    GoodsOrderListBean.DataBean.PageDataBean item = mgoodList.get(holder.getAdapterPosition() - 1);
                    collapseOther();
                    expandCurrent(item, holder);
                }
            }
        }
    };

    private ExpandableLayout.OnExpandListener mOnExpandListener = new ExpandableLayout.OnExpandListener() {
        // Lets repeated calls for the last row queue at most one pending scroll; it resets when
        // that scroll runs.
        private boolean isScrollingToBottom = false;

        @Override
        @Deprecated
        public void onToggle(ExpandableLayout view, View child, boolean isExpanded) {
        }

        @Override
        public void onExpandOffset(ExpandableLayout view, View child, float offset, boolean isExpanding) {
            if (view.getTag() instanceof TitleViewHolder) {
                final TitleViewHolder holder = (TitleViewHolder) view.getTag();
                if (isExpanding) {
                    // The icon follows the direction of movement: "fold" while opening, "open"
                    // while closing.
                    setDrawableLeft(holder.tvUpdown, R.mipmap.fold, 10, 109, 50);
                } else {
                    setDrawableLeft(holder.tvUpdown, R.mipmap.open, 10, 109, 50);
                }
                // Matches only the last row, whose adapter position equals mgoodList.size() under
                // the one-past offset above.
                if (holder.getAdapterPosition() - 1 == (mgoodList.size() - 1)
                        && !isScrollingToBottom) {
                    isScrollingToBottom = true;
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isScrollingToBottom = false;
                            // Waits 100 ms, then scrolls to this holder's adapter position minus
                            // one.
                            recyclerView.scrollToPosition(holder.getAdapterPosition() - 1);
                        }
                    }, 100);
                }
            }
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final TitleViewHolder mHolder = (TitleViewHolder) holder;
        GoodsOrderListBean.DataBean.PageDataBean dataBean = mgoodList.get(position);
        LogUtils.i(position+"---"+ mgoodList.get(position).isExpand);
        // The expanded state comes from the bean's isExpand, not from items, and is applied
        // without animation.
        mHolder.expand_goods.setExpanded(mgoodList.get(position).isExpand, false);

        mHolder.cbGoods.setText(dataBean.getName());
        // Quantity and unit are joined with no space, so 3 and "box" show as "3box".
        mHolder.tvMoney.setText(dataBean.getQuantity() + dataBean.getUnit());

    }

    @Override
    public int getItemCount() {
        return mgoodList.size();
    }


    /**
     * Delegates to BaseCompat, which draws resourceId to the left of textView.
     */
    public void setDrawableLeft(TextView textView, int resourceId, int right, int size, int radius) {
        baseCompat.setDrawableLeft(textView, resourceId, right, size, radius);
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_up_down)
        TextView tvUpdown;

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Expansion flag for one list entry, held in items at the same index as its entry in
     * mgoodList.
     */
    static class Item {
        boolean isExpand;
    }
}
