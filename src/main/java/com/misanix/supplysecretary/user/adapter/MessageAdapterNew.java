/*
 * Shows message items in a RecyclerView, grouped under month headers built from each item's add
 * date. onBindViewHolder fills the holder's views, which ViewHolder binds with ButterKnife, from
 * the MessageBean at that position. It marks unread items with a dot and picks an icon by matching
 * the message type text. Click listeners that report the layout position are attached only to
 * unread items, and only if setOnItemClickLitener was called before the row is bound. Any
 * exception during binding is printed and swallowed.
 */
package com.misanix.supplysecretary.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.user.bean.MessageBean;

import java.util.List;

public class MessageAdapterNew extends RecyclerView.Adapter<MessageAdapterNew.ViewHolder> {
    /**
     * Held by reference, so the caller's later changes to this list show up after the adapter is
     * notified.
     */
    private List<MessageBean> list;
    private Context context;

    public MessageAdapterNew(Context context, List<MessageBean> lists) {
        list = lists;
        this.context = context;

    }

    @Override
    public MessageAdapterNew.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root does not attach the row to parent and gives it no layout
        // params from parent.
        View view = View.inflate(parent.getContext(), R.layout.item_message, null);
        MessageAdapterNew.ViewHolder vh = new MessageAdapterNew.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        try {
            final MessageBean bean = list.get(i);

            // Month header is shown on the first item and whenever the month differs from the previous item
            if (i == 0) {
                // Keeps the first seven characters, so a date of the form YYYY.MM.DD... becomes
                // YYYY.MM and is shown as YYYY年MM月. A shorter string throws and is caught below.
                String date = bean.getAdd_date().substring(0, 7);
                viewHolder.tv_date.setText(date.replace(".", "年") + "月");
                viewHolder.tv_date.setVisibility(View.VISIBLE);
            } else {
                // Hidden first because holders are reused. It is shown again only when this item's
                // month differs from the item above, so a run of same-month items shows one
                // header.
                viewHolder.tv_date.setVisibility(View.GONE);
                MessageBean oldbean = list.get(i - 1);
                String oldDate = oldbean.getAdd_date().substring(0, 7);
                String newDate = bean.getAdd_date().substring(0, 7);
                if (!newDate.equals(oldDate)) {
                    viewHolder.tv_date.setText(newDate.replace(".", "年") + "月");
                    viewHolder.tv_date.setVisibility(View.VISIBLE);
                }
            }

            // Only unread items (is_see 0) get listeners, and the listeners are not removed when
            // the holder is rebound.
            if (bean.getIs_see() == 0) {
                if (mOnItemClickLitener != null) {
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at click time, not taken from i, so it reflects
                            // where the holder sits now.
                            int pos = viewHolder.getLayoutPosition();
                            mOnItemClickLitener.onItemClick(viewHolder.itemView, pos);
                        }
                    });

                    viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            int pos = viewHolder.getLayoutPosition();
                            mOnItemClickLitener.onItemClick(viewHolder.itemView, pos);
                            // Returning false leaves the long press unconsumed.
                            return false;
                        }
                    });
                }
            }
            String title = bean.getMessage_type();
            viewHolder.name.setText(title);
            viewHolder.time.setText(bean.getAdd_date());
            viewHolder.content.setText(bean.getMessage_content());
            // The unread dot is set in both branches, so a recycled holder never keeps a stale
            // dot.
            if (bean.getIs_see() == 0) {
                viewHolder.dian.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dian.setVisibility(View.GONE);
            }
            // The icon is chosen by exact match on the type text, and unmatched types fall back to
            // mine_message_order. A null type throws here and is caught below, which leaves the
            // icon from the holder's previous use.
            if (title.equals("取消订单提醒")) {
                viewHolder.imageView.setBackgroundResource(R.mipmap.mine_cancel);
            } else if (title.equals("待收款提醒")) {
                viewHolder.imageView.setBackgroundResource(R.mipmap.mine_money_expensive);
            } else if (title.equals("服务站结算")) {
                viewHolder.imageView.setBackgroundResource(R.mipmap.mine_message_order);
            } else if (title.equals("收货提醒")) {
                viewHolder.imageView.setBackgroundResource(R.mipmap.mine_message_deliver);
            } else if (title.equals("付款提醒")) {
                viewHolder.imageView.setBackgroundResource(R.mipmap.mine_received);
            } else if (title.equals("评价提醒")) {
                viewHolder.imageView.setBackgroundResource(R.mipmap.mine_message_purchase);
            } else if (title.equals("餐馆账单")) {
                viewHolder.imageView.setBackgroundResource(R.mipmap.mine_message_zhangdan);
            } else if (title.equals("餐馆订单")) {
                viewHolder.imageView.setBackgroundResource(R.mipmap.mine_message_canguang);
            } else if (title.equals("申述结果")) {
                viewHolder.imageView.setBackgroundResource(R.mipmap.mine_message_shensu);
            } else if (title.equals("订单提醒")) {
                viewHolder.imageView.setBackgroundResource(R.mipmap.dingdan);
            } else if (title.equals("提醒支付")) {
                viewHolder.imageView.setBackgroundResource(R.mipmap.pay_tip);
            } else if (title.equals("提醒发货")) {
                viewHolder.imageView.setBackgroundResource(R.mipmap.send_tip);
            } else {
                viewHolder.imageView.setBackgroundResource(R.mipmap.mine_message_order);
            }
        } catch (Exception e) {
            // Any failure, such as a short date, a null field or a bad index, stops binding
            // partway. Views not yet set keep what the recycled holder last showed.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView imageView;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_content)
        TextView content;
        @BindView(R.id.tv_dian)
        TextView dian;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row; they are null until this runs.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Null until setOnItemClickLitener is called. It is read at bind time, so a listener set later
     * affects only rows bound afterwards.
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        /**
         * This adapter calls only onItemClick, for both a click and a long press.
         */
        void onItemLongClick(View view, int position);
    }
}
