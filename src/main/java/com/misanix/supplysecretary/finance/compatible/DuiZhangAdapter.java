/*
 * Shows account-check records (AccountCheckBean) as RecyclerView rows and opens
 * DuiZhangDetailsActivity when a row is tapped. One adapter-wide type, set through setType, picks
 * how every row's queRen view looks. With 0 it is a red confirm button that also opens the
 * details. With 1 it is plain grey text with the finish date. The adapter holds the caller's list
 * by reference. setList, clear and add change it without notifying the RecyclerView, so callers
 * must call notifyDataSetChanged themselves. The details screen is started for a result with
 * request code 105.
 */
package com.misanix.supplysecretary.finance.compatible;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.finance.model.domain.AccountCheckBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DuiZhangAdapter extends RecyclerView.Adapter<DuiZhangAdapter.ViewHolder> {
    LayoutInflater inflater;
    Activity context;

    /**
     * Empty or null text fields show as an empty string. The money totals are concatenated as the
     * bean returns them.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AccountCheckBean bean = list.get(position);
        holder.id.setText("对账编号:" + (TextUtils.isEmpty(bean.getAccountSN()) ? "" : bean.getAccountSN()));
        // Both dates must be present, otherwise only the label is shown. The input pattern
        // yyyy-MM-dd is rewritten as yyyy.MM.dd, so only the separators change.
        if (!TextUtils.isEmpty(bean.getAccountStartDate()) && !TextUtils.isEmpty(bean.getAccountEndDate())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormatNew = new SimpleDateFormat("yyyy.MM.dd");
            String start = "";
            String end = "";
            // A parse failure is only logged. If the start fails, both parts stay "" and the row
            // shows the label and a lone dash. If only the end fails, the row shows the
            // reformatted start followed by a dash.
            try {
                start =  simpleDateFormatNew.format( simpleDateFormat.parse(bean.getAccountStartDate()));
                end =  simpleDateFormatNew.format(simpleDateFormat.parse(bean.getAccountEndDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.zhangQi.setText("账期:" + start + "-" + end);
        } else {
            holder.zhangQi.setText("账期:");
        }

        // riqi is set the same way for every mode, and the type 0 branch sets the same value
        // again.
        holder.riqi.setText(TextUtils.isEmpty(bean.getLaunchAccountDate())?"":bean.getLaunchAccountDate());
        // The mode is read from the adapter, not the row, so every row in one list uses the same
        // branch.
        if (getType() == 0) {
            holder.riqi.setText(TextUtils.isEmpty(bean.getLaunchAccountDate())? "" : bean.getLaunchAccountDate());
            holder.queRen.setBackgroundResource(R.drawable.all_shape_xian_red);
            holder.queRen.setText("确认对账");
            // Tag 1 opens the same details screen as tag 0 on the row; see Click.onClick.
            holder.queRen.setOnClickListener(new Click(1, bean));
        } else if (getType() == 1){
            holder.queRen.setBackgroundColor(Color.parseColor("#ffffff"));
            // TextView.setTextSize(float) takes scaled pixels, so 14 means 14sp.
            holder.queRen.setTextSize(14);
            holder.queRen.setTextColor(Color.parseColor("#7b7c7c"));
            holder.queRen.setText("对账日期:" + (
                    TextUtils.isEmpty(bean.getAccountFinishDate()) ? "" : bean.getAccountFinishDate()));
        }
        holder.jieSuan.setText("结算总额:" + bean.getBalanceTotalMoney());
        holder.xianJin.setText("现金实收:" + bean.getReceiveCash());
        holder.yingJie.setText("" + bean.getThisShouldBalance());
        // The whole row container opens the details as well, not only the confirm button.
        holder.lin.setOnClickListener(new Click(0, bean));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout params of the item layout are not applied from the
        // RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_dui_zhang_layout, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_dui_zhang_time)
        TextView zhangQi;
        @BindView(R.id.item_dui_zhang_id)
        TextView id;
        @BindView(R.id.item_dui_zhang_jie_suan)
        TextView jieSuan;
        @BindView(R.id.item_dui_zhang_shi_shou)
        TextView xianJin;
        @BindView(R.id.item_dui_zhang_ying_jie)
        TextView yingJie;
        @BindView(R.id.item_dui_zhang_que_ren)
        TextView queRen;
        @BindView(R.id.item_dui_zhang_lin)
        LinearLayout lin;
        @BindView(R.id.view_xian)
        View xian;
        @BindView(R.id.item_dui_zhang_ri_qi)
        TextView riqi;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // This runs after ButterKnife.bind, because xian is null until the binding fills it.
            xian.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }

    }

    /**
     * The list is stored, not copied, so the caller and this adapter share one list object.
     */
    public DuiZhangAdapter(Activity context, List<AccountCheckBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    int type = 0;
    /**
     * Field initializers run before the constructor body, so the constructor's argument replaces
     * this empty list. If null is passed, getItemCount throws.
     */
    List<AccountCheckBean> list = new ArrayList<>();

    public List<AccountCheckBean> getList() {
        return list;
    }

    /**
     * Only the reference is replaced, and the RecyclerView is not told.
     */
    public void setList(List<AccountCheckBean> list) {
        this.list = list;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * clear and add change the shared list in place, which also changes the list the caller passed
     * in.
     */
    public void clear() {
        list.clear();
    }

    public void add(List<AccountCheckBean> list) {
        this.list.addAll(list);
    }

    /**
     * Here type is the click tag (0 for the row, 1 for the confirm button) and hides the adapter's
     * field. onClick calls getType(), so the details screen receives the adapter's mode, not the
     * tag.
     */
    class Click implements View.OnClickListener {
        int type = 0;
        AccountCheckBean bean;

        public Click(int type, AccountCheckBean bean) {
            this.type = type;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = null;
            boolean flag = false;
            switch (type) {
                case 0:
                case 1:
                    intent = new Intent(context, DuiZhangDetailsActivity.class);
                    intent.putExtra("id", bean.getTSupplierAccountID());
                    intent.putExtra("type", getType());
                    // DuiZhangDetailsActivity answers a successful confirm with result code 106
                    // and the id extra.
                    context.startActivityForResult(intent,105);
                    break;
            }
            if (flag) {
                context.startActivity(intent);
            }
        }
    }
}
