/*
 * Shows shop statement entries in a RecyclerView and opens ShopFinanceDetailsActivity for the
 * tapped row. The list given to the constructor is kept by reference and read by getItemCount and
 * onBindViewHolder, while add and clear change that same list. The type fixed at construction
 * picks one of three label sets for every row and is forwarded to the details screen.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.finance.ShopFinanceDetailsActivity;
import com.misanix.supplysecretary.finance.model.domain.AccountShopCheckBean;
import com.misanix.supplysecretary.finance.presenter.FinancePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class StatementForShopAdapter extends RecyclerView.Adapter<StatementForShopAdapter.ViewHolder> {
    /**
     * Used only to start the details activity from row clicks; it is always an Activity, so
     * startActivity needs no new-task flag.
     */
    Context context;
    FinancePresenterImpl presenter;
    List<AccountShopCheckBean> list = new ArrayList<>();
    /**
     * 0, 1 or any other value selects the label set in onBindViewHolder and is sent as the "type"
     * extra.
     */
    private int type;

    public StatementForShopAdapter(Activity context, List<AccountShopCheckBean> list, int type) {
        this.context = context;
        // Not copied, so caller and adapter share one list; a null list makes getItemCount throw.
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row's own layout params are not built against the RecyclerView,
        // unlike inflating into parent with attachToRoot false.
        View view = View.inflate(parent.getContext(), R.layout.item_bill_for_shop, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public void add(List<AccountShopCheckBean> list) {
        // Nothing notifies the RecyclerView here or in clear, so the caller refreshes the view
        // after changing the list.
        this.list.addAll(list);
    }

    public void clear() {
        list.clear();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AccountShopCheckBean bean = list.get(position);
        // All three branches fill the same fields from the same getters and differ only in label
        // text: type 0 uses order wording, type 1 to-be-paid wording, any other value paid
        // wording. With type 2 and a deal_paidcount of 3, tv_order_account shows the paid-count
        // label, then 3, then the count unit.
        if (type == 0) {
            holder.mTvNumber.setText("账单日期：" + bean.getDeal_time() + "                                                                                                   ");
            holder.mTvBillDate.setText("账单编号：" + bean.getDeal_sn());
            holder.mTvOrderMoney.setText("下单总额：￥" + bean.getDeal_paidmoney());
            holder.tv_order_account.setText("订单总量：" + bean.getDeal_paidcount() + "笔");
            holder.tv_go_accounts.setText("下单商家：" + bean.getDeal_paidshop() + "家");
            holder.tv_avarge_accounts.setText("平均金额：￥" + bean.getDeal_avegemoney());
            // Same deal_paidmoney as mTvOrderMoney, shown with only the currency sign.
            holder.tv_going_accounts.setText("￥" + bean.getDeal_paidmoney());
            holder.tv_shop_order_des.setText("本次下单总额：");
        } else if (type == 1) {
            holder.mTvNumber.setText("账单日期：" + bean.getDeal_time() + "                                                                                                   ");
            holder.mTvBillDate.setText("账单编号：" + bean.getDeal_sn());
            holder.mTvOrderMoney.setText("待付总额：￥" + bean.getDeal_paidmoney());
            holder.tv_order_account.setText("待付总量：" + bean.getDeal_paidcount() + "笔");
            holder.tv_go_accounts.setText("待付商家：" + bean.getDeal_paidshop() + "家");
            holder.tv_avarge_accounts.setText("平均金额：￥" + bean.getDeal_avegemoney());
            holder.tv_going_accounts.setText("￥" + bean.getDeal_paidmoney());
            holder.tv_shop_order_des.setText("本次待付总额：");
        } else {
            holder.mTvNumber.setText("账单日期：" + bean.getDeal_time() + "                                                                                                   ");
            holder.mTvBillDate.setText("账单编号：" + bean.getDeal_sn());
            holder.mTvOrderMoney.setText("实付总额：￥" + bean.getDeal_paidmoney());
            holder.tv_order_account.setText("实付总量：" + bean.getDeal_paidcount() + "笔");
            holder.tv_go_accounts.setText("实付商家：" + bean.getDeal_paidshop() + "家");
            holder.tv_avarge_accounts.setText("平均金额：￥" + bean.getDeal_avegemoney());
            holder.tv_going_accounts.setText("￥" + bean.getDeal_paidmoney());
            holder.tv_shop_order_des.setText("本次实付总额：");
        }

        // A new listener replaces the one from the holder's last row on every bind, so a recycled
        // holder opens the bean it now shows.
        holder.ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopFinanceDetailsActivity.class);
                intent.putExtra("type", type);
                // This overload compiles only because AccountShopCheckBean is Serializable or
                // Parcelable; the details screen reads it under the "bean" key.
                intent.putExtra("bean", bean);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_bill_date)
        TextView mTvBillDate;
        @BindView(R.id.tv_order_money)
        TextView mTvOrderMoney;
        @BindView(R.id.tv_order_account)
        TextView tv_order_account;
        @BindView(R.id.tv_go_accounts)
        TextView tv_go_accounts;
        @BindView(R.id.tv_avarge_accounts)
        TextView tv_avarge_accounts;
        @BindView(R.id.tv_going_accounts)
        TextView tv_going_accounts;
        @BindView(R.id.tv_shop_order_des)
        TextView tv_shop_order_des;
        @BindView(R.id.ll_order)
        LinearLayout ll_order;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
