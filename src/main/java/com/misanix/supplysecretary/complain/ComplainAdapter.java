/*
 * Renders complaint rows from a list it shares with the calling fragment, which changes that list
 * and then calls notifyDataSetChanged. Each bind fills six text fields from a
 * ComplainBean.BackinfoBean and wires the row's click and long click to the optional
 * OnItemClickLitener. It also wires the contact button to pass the row's RestMobile to
 * PhoneUtils.call. The listener is only attached during binding, so it must be set before rows are
 * bound, as the fragments do in initView.
 */
package com.misanix.supplysecretary.complain;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.commonslibrary.commons.utils.PhoneUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.complain.model.ComplainBean;

import java.util.List;

public class ComplainAdapter  extends RecyclerView.Adapter<ComplainAdapter.MyViewHodler> {

    /**
     * The list is not copied: this is the caller's list, so changes made there appear once the
     * caller notifies the adapter.
     */
    private List<ComplainBean.BackinfoBean> backinfoBeanList;
    private OnItemClickLitener mOnItemClickLitener;
    private Context context;


    /**
     * The context is kept for the contact button's PhoneUtils.call; view inflation uses the
     * parent's context instead.
     */
    public ComplainAdapter(Context context, List<ComplainBean.BackinfoBean> backinfoBeanList) {
        this.backinfoBeanList = backinfoBeanList;
        this.context = context;
    }

    @Override
    public ComplainAdapter.MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complain_list,parent,false);
        MyViewHodler vh = new MyViewHodler(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHodler holder, final int position) {
        holder.item_order_id_complain_name.setText(backinfoBeanList.get(position).getRestUserName());
        holder.item_order_id_complain_state.setText(backinfoBeanList.get(position).getAppealStatus());
        holder.item_order_id_complain.setText("订单编号: " +backinfoBeanList.get(position).getDealSN());
        holder.item_order_nums_complain.setText("商品数量: "+backinfoBeanList.get(position).getDealCount());
        holder.item_order_money_complain.setText("商品金额: " +backinfoBeanList.get(position).getDealMoney());
        // Shows OperateTime under the complaint-time label while SuccessTime is null or zero
        // length, as TextUtils.isEmpty tests, and shows SuccessTime under the completion-time
        // label once it is set.
        holder.item_order_time_complain.setText(TextUtils.isEmpty(backinfoBeanList.get(position).getSuccessTime())?"投诉时间: "+backinfoBeanList.get(position).getOperateTime():"完成时间: "+backinfoBeanList.get(position).getSuccessTime());
        // Rows bound while no listener is set get no click handlers, and a recycled holder keeps
        // its earlier handlers in that case.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time rather than taken from
                    // the bound position, so it reflects where the row sits in the RecyclerView
                    // now. The fragments subtract one from it before indexing tempList.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the view still runs its
                    // click handler when the press is released.
                    return false;
                }
            });
        }
        holder.order_btn_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the position captured when the row was bound, not the holder's current
                // position.
                PhoneUtils.call(context, backinfoBeanList.get(position).getRestMobile());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return (backinfoBeanList == null)?0: backinfoBeanList.size();
    }
    public class MyViewHodler extends RecyclerView.ViewHolder{

        TextView item_order_id_complain,item_order_nums_complain,item_order_money_complain,item_order_time_complain;
        TextView item_order_id_complain_name,item_order_id_complain_state,order_btn_blue;



        /**
         * Each child is looked up once per holder, so binding only sets text and listeners.
         */
        public MyViewHodler(View itemView) {
            super(itemView);
            item_order_id_complain = (TextView) itemView.findViewById(R.id.item_order_id_complain);//订单编号
            item_order_nums_complain =  (TextView)itemView.findViewById(R.id.item_order_nums_complain);//商品数量
            item_order_money_complain =  (TextView) itemView.findViewById(R.id.item_order_money_complain);//订单金额
            item_order_time_complain = (TextView) itemView.findViewById(R.id.item_order_time_complain);//订单时间
            item_order_id_complain_name = (TextView) itemView.findViewById(R.id.item_order_id_complain_name);//买家
            item_order_id_complain_state = (TextView) itemView.findViewById(R.id.item_order_id_complain_state);//订单状态
            order_btn_blue =  (TextView) itemView.findViewById(R.id.order_btn_blue);//联系买家

        }
    }
    /**
     * The fragments implement this interface, and only their onItemClick does anything. It
     * receives the holder's layout position.
     */
    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
    /**
     * The listener is stored for later binds only; rows already bound keep whatever handlers they
     * got.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
