/*
 * Binds RestaurantOrderListBean page items to item_order_last rows in a RecyclerView, writing only
 * each row's restaurant name and money. The constructor also builds an OrderPresenterimpl, passing
 * this adapter in, and the class implements IOrderDetailView and IOrderConformMoneyView. The
 * backing list is the caller's own list object, so clear empties the caller's list as well, and
 * change notifications are left to the caller.
 */
package com.misanix.supplysecretary.order.adapter;

import android.app.Activity;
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
import com.misanix.supplysecretary.diliveryman.model.domain.StaffInfoBean;
import com.misanix.supplysecretary.order.OrderDetailsServices;
import com.misanix.supplysecretary.order.bean.OrdeDetailsBean;
import com.misanix.supplysecretary.order.bean.OrderListBean;
import com.misanix.supplysecretary.order.bean.RestaurantOrderListBean;
import com.misanix.supplysecretary.order.presenter.OrderPresenterimpl;
import com.misanix.supplysecretary.order.view.IOrderConformMoneyView;
import com.misanix.supplysecretary.order.view.IOrderDetailView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class OrderAdapterNew extends RecyclerView.Adapter<OrderAdapterNew.ViewHolder> implements IOrderDetailView, IOrderConformMoneyView {
    private Activity mActivity;
    private Activity context;
    private LayoutInflater inflater;
    private List<RestaurantOrderListBean.DataBean.PageDataBean> list = new ArrayList<>();
    private RestaurantOrderListBean.DataBean.PageDataBean bean;
    private OrderDetailsServices services;
    private OnItemClickLitener mOnItemClickLitener;
    private OrderPresenterimpl mOrderPresenterimpl;
    private OrderDetailsServices orderDetailsServices;
    private OrderDetailsServices.OrderDetailListener inf;
    private OrdeDetailsBean mOrdeDetailsBean;
    private boolean isWeighing = false;
    public StaffInfoBean person;
    private List<StaffInfoBean> personList;

    /**
     * context and mActivity both hold the activity passed in; the list is stored by reference, and
     * a null list would make getItemCount throw.
     */
    public OrderAdapterNew(Activity activity, List<RestaurantOrderListBean.DataBean.PageDataBean> list) {
        context = activity;
        mActivity = activity;
        this.list = list;
        inflater = LayoutInflater.from(context);
        services = new OrderDetailsServices(context);
        mOrderPresenterimpl = new OrderPresenterimpl(this, context);
        orderDetailsServices = new OrderDetailsServices(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_last, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void setOnStart() {

    }

    @Override
    public void showGetDatasSuccess(String responseBody) {

    }

    @Override
    public void showGetDatasFail() {

    }

    @Override
    public void showUpdateOrderStart() {

    }

    @Override
    public void showUpdateSuccess(String responseBody) {

    }

    @Override
    public void showUpdateFailed() {

    }

    @Override
    public void showqueRenShouKuanSuccess(String result) {

    }

    @Override
    public void showqueRenShouKuanFailure() {

    }

    /**
     * Callback contract for taps and long presses on a row, identified by adapter position;
     * setOnItemClickLitener stores one listener, replacing any earlier one.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void add(List<OrderListBean> list) {
    }

    /**
     * Empties the list in place; the adapter does not notify, so the caller must call
     * notifyDataSetChanged.
     */
    public void clear() {
        list.clear();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bean is an adapter-wide field, so after each bind it holds the most recently bound row,
        // not necessarily the row a later click comes from.
        bean = list.get(position);

        // Registering a listener also makes itemView clickable.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.tvName.setText(bean.getRealNameRestaurant());
        // The amount shows as "￥" followed by getDealMoney() turned into text by string
        // concatenation.
        holder.tvMoney.setText("￥" + bean.getDealMoney());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so it keeps no reference to the adapter; ButterKnife fills all eight fields from the
     * layout, though onBindViewHolder here writes only tvName and tvMoney.
     */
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

    public void showItemBottomBtn(String blueText, String orangeText, String normalText,
                                  ViewHolder holder) {
    }

    private void updateOrder() {

    }

    public void faHuo(String userid, OrdeDetailsBean ordeDetailsBean) {

    }
}
