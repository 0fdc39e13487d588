/*
 * Fills a RecyclerView with one row per AccountCheckBean, showing its number, a reformatted
 * start-to-end period, its amounts and a button whose look depends on the adapter-wide type. The
 * constructor keeps the caller's list reference, and setList, add and clear replace or change it
 * without notifying the RecyclerView, so the caller must send a notify call afterwards. Taps on
 * the row and on the button go through Click, which opens DuiZhangDetailsActivity for a result
 * with the entry's id and the type current at tap time.
 */
package com.misanix.supplysecretary.finance.adapter;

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
import com.misanix.supplysecretary.finance.DuiZhangDetailsActivity;
import com.misanix.supplysecretary.finance.model.domain.AccountCheckBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 对账
 *
 */
public class DuiZhangAdapter extends RecyclerView.Adapter<DuiZhangAdapter.ViewHolder> {

    Activity context;
    int type = 0;//  0未对账  1 已经对账
    List<AccountCheckBean> list = new ArrayList<>();
    LayoutInflater inflater;

    public DuiZhangAdapter(Activity context, List<AccountCheckBean> list) {
        this.context = context;
        // The list is stored, not copied, so the caller's later changes show up here once the
        // RecyclerView is notified.
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public List<AccountCheckBean> getList() {
        return list;
    }

    public void setList(List<AccountCheckBean> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        // Rows read type only when bound, so a change reaches rows already on screen only after a
        // notify.
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent given, the root's layout_ attributes from the XML are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_dui_zhang_layout, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AccountCheckBean bean = list.get(position);
        holder.id.setText("对账编号:" + (TextUtils.isEmpty(bean.getAccountSN()) ? "" : bean.getAccountSN()));
        // Both dates must be non-empty; otherwise only the label prefix is shown.
        if (!TextUtils.isEmpty(bean.getAccountStartDate()) && !TextUtils.isEmpty(bean.getAccountEndDate())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormatNew = new SimpleDateFormat("yyyy.MM.dd");
            String start = "";
            String end = "";
            try {
                // Each date is parsed as yyyy-MM-dd, which ignores any text after the date part,
                // and printed as yyyy.MM.dd. If the start fails, both stay empty; if only the end
                // fails, the start still shows.
                start = simpleDateFormatNew.format(simpleDateFormat.parse(bean.getAccountStartDate()));
                end = simpleDateFormatNew.format(simpleDateFormat.parse(bean.getAccountEndDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.zhangQi.setText("账期:" + start + "-" + end);
        } else {
            holder.zhangQi.setText("账期:");
        }
        holder.riqi.setText(TextUtils.isEmpty(bean.getLaunchAccountDate()) ? "" : bean.getLaunchAccountDate());
        // Type 0 shows the button with a drawable background and a tap handler; type 1 turns it
        // into plain text with the finish date; any other value leaves the button as this holder
        // last had it.
        if (getType() == 0) {
            holder.riqi.setText(TextUtils.isEmpty(bean.getLaunchAccountDate()) ? "" : bean.getLaunchAccountDate());
            holder.queRen.setBackgroundResource(R.drawable.all_shape_xian_red);//确认对账
            holder.queRen.setText("确认对账");
            holder.queRen.setOnClickListener(new Click(1, bean));
        } else if (getType() == 1) {
            holder.queRen.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.queRen.setTextSize(14);
            holder.queRen.setTextColor(Color.parseColor("#7b7c7c"));
            holder.queRen.setText("对账日期:" + (TextUtils.isEmpty(bean.getAccountFinishDate()) ? "" : bean.getAccountFinishDate()));
        }
        // Amounts are joined to their labels exactly as the getters return them, with no number
        // formatting.
        holder.jieSuan.setText("结算总额:" + bean.getBalanceTotalMoney());
        holder.xianJin.setText("现金实收:" + bean.getReceiveCash());
        holder.yingJie.setText("" + bean.getThisShouldBalance());
        holder.lin.setOnClickListener(new Click(0, bean));
    }

    /**
     * Holds the bean from bind time; its own type only picks the switch case, where 0 and 1 act
     * alike.
     */
    class Click implements View.OnClickListener {
        int type = 0;
        AccountCheckBean bean ;

        public Click(int type, AccountCheckBean bean) {
            this.type = type;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            boolean startDirectly = false;
            Intent intent = null;
            switch (type) {
                case 0:
                case 1:
                    intent = new Intent(context, DuiZhangDetailsActivity.class);
                    intent.putExtra("id", bean.getTSupplierAccountID());
                    // This reads the adapter's type, not Click's, so it sends the value current at
                    // tap time.
                    intent.putExtra("type", getType());
                    // Request code 105 lets the host Activity match the result in
                    // onActivityResult.
                    context.startActivityForResult(intent, 105);
                    startDirectly = false;
                    // Clearing the flag and the intent keeps the block below from launching the
                    // screen a second time.
                    intent = null;
                    break;
                default:
                    break;
            }
            if (startDirectly) {
                context.startActivity(intent);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void clear() {
        list.clear();
    }

    public void add(List<AccountCheckBean> list) {
        this.list.addAll(list);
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
            // Must run before the next line, since xian stays null until bound.
            ButterKnife.bind(this, itemView);
            xian.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
