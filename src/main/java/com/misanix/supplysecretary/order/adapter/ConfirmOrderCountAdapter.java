/*
 * Shows one editable quantity row per goods entry of an order and writes each edit straight back
 * into the shared goods list. getView binds name, unit and count. It also tags the count field
 * with the row's position, so the TextWatcher added once per inflated view always writes into the
 * row currently shown. A touch on the count field records that row in index, and each later bind
 * gives focus back only to that row.
 */
package com.misanix.supplysecretary.order.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.commonslibrary.commons.utils.KeyBoadUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.order.bean.OrdeDetailsBean;

import java.util.List;

public class ConfirmOrderCountAdapter extends BaseAdapter {

    List<OrdeDetailsBean.GoodsListBean> mgoodList ;

    private LayoutInflater inflater;
    Context mContext;
    /**
     * Position of the last row whose count field got a touch-up, or -1 before any touch; getView
     * uses it to decide which recycled row may hold focus.
     */
    private int index = -1;
    public ConfirmOrderCountAdapter(Context mContext, List<OrdeDetailsBean.GoodsListBean> goodList) {
        this.mgoodList = goodList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mgoodList.size();
    }

    @Override
    public Object getItem(int i) {
        return mgoodList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_confirm_order_count, viewGroup, false);
            holder.et_count = (AppCompatEditText) view.findViewById(R.id.et_count);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_measurement = (TextView) view.findViewById(R.id.tv_measurement);
            holder.weigh_detail_btn = (TextView) view.findViewById(R.id.weigh_detail_btn);
            // The tag, not the captured position, tells the watcher which list entry to update,
            // because the view and its watcher are reused for other rows.
            holder.et_count.setTag(i);
            holder.et_count.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i1, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i1, int i2, int i3) {


                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // The tag is read at edit time, so a recycled view writes to the row it now
                    // shows, not the row it was created for.
                    int index = (int) holder.et_count.getTag();
                    OrdeDetailsBean.GoodsListBean entity = mgoodList.get(index);
                    try {

                        // Text that fails to parse, such as an empty field after deleting every
                        // digit, throws NumberFormatException and the count falls back to 1.
                        entity.setGoodsCount(Double.parseDouble(editable.toString()));

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        entity.setGoodsCount(1);

                    }finally {
                        // Runs on success and on failure, storing the same entity object back at
                        // its index.
                        mgoodList.set(index, entity);
                    }


                }
            });
            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();
            // Reset on every reuse before setText below, so the watcher fired by that setText
            // writes the bound row's own count.
            holder.et_count.setTag(i);
        }
        holder.et_count.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Returning false lets the EditText still handle the touch normally.
                        index = i;
                        break;
                    case MotionEvent.ACTION_DOWN:
                        break;
                }
                return false;
            }
        });
        holder.et_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoadUtils.showSoftKeyboard(mContext, holder.et_count);

            }
        });


        OrdeDetailsBean.GoodsListBean goodsListEntity = mgoodList.get(i);
        holder.tv_name.setText(goodsListEntity.getGoodsName());
        holder.et_count.setText(goodsListEntity.getGoodsCount()+"");

        // Puts the cursor after the last character; the length matches because both lines turn the
        // same count into a string.
        holder.et_count.setSelection((String.valueOf(goodsListEntity.getGoodsCount())).length());

        // A weighing flag of exactly 1 shows the detail button; INVISIBLE still keeps its space,
        // so row layouts line up.
        if(goodsListEntity.getIsWeighing()==1){
            holder.weigh_detail_btn.setVisibility(View.VISIBLE);
        }else{
            holder.weigh_detail_btn.setVisibility(View.INVISIBLE);
        }
        holder.tv_measurement.setText(goodsListEntity.getGoodsUnitSale());

        // Focus is cleared first so a recycled view doesn't keep focus from another row; only the
        // row matching index gets it back.
        holder.et_count.clearFocus();
        if (index != -1) {

            if (index == i) {
                holder.et_count.requestFocus();
            }
        }

        return view;
    }


    class ViewHolder {
        AppCompatEditText et_count;
        TextView tv_measurement, tv_name;
        TextView weigh_detail_btn;

    }
}
