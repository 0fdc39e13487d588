/*
 * Shows quoted goods in a RecyclerView and lets the user type a price on each row, which is sent
 * through the presenter once editing ends. A price field becomes focusable only when requestFocs
 * runs, and requestFocs also records the field with its bean in caches. hideAndRequest and
 * clearFocs later walk that map: they refill empty fields, drop focus, and pass a changed value to
 * doQuotationRequest. Taps on the name, image, unit, shelf button and collection icon, and the
 * keyboard's done key, each call hideAndRequest first, so an open entry is committed before the
 * next action. Shelf and collection changes call the presenter and, on success, update the bean in
 * list and redraw every row.
 */
package com.misanix.supplysecretary.goods.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.KeyBoadUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.google.gson.Gson;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.goods.model.domain.QuotaModeBean;
import com.misanix.supplysecretary.goods.model.domain.QuotedGoodsBean;
import com.misanix.supplysecretary.goods.presenter.GoodsPresenterImpl;
import com.misanix.supplysecretary.goods.view.IAddCollectedView;
import com.misanix.supplysecretary.goods.view.ICancelCollectedView;
import com.misanix.supplysecretary.goods.view.IDoQuotationView;
import com.misanix.supplysecretary.goods.view.ISetDefectView;
import com.misanix.supplysecretary.util.DialogFactory;
import com.misanix.supplysecretary.view.CachedEditText;
import com.imagerloaderlibrary.imagerloader.ImageLoaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuotedGoodsAdapter extends RecyclerView.Adapter<QuotedGoodsAdapter.ViewHolder> {

    private Activity context;
    private List<QuotedGoodsBean.BackinfoBean> list;
    /**
     * Null or empty leaves images as they are; the value 无图 hides them; any other value loads each
     * row's image URL.
     */
    private String picture;
    private GoodsPresenterImpl presenter;
    private int focusPosition = -1;
    private ViewHolder focusViewHolder, lastViewHoder;
    private int lastPosition = -1;

    /**
     * Keyed by the price field view, not by the row, so a recycled holder's field points at
     * whatever bean it was last bound to. Entries are added by requestFocs, and onBindViewHolder
     * replaces the bean of a field already present.
     */
    Map<EditText, QuotedGoodsBean.BackinfoBean> caches = new HashMap<>();


    public QuotedGoodsAdapter(Activity context, List<QuotedGoodsBean.BackinfoBean> list, GoodsPresenterImpl priceListPresenter) {
        this.context = context;
        this.list = list;
        this.presenter = priceListPresenter;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's layout_width and layout_height attributes
        // are not turned into layout params.
        View view = View.inflate(parent.getContext(), R.layout.item_product, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // bean and position are captured by the listeners below, so each listener acts on the row
        // bound at this call.
        final QuotedGoodsBean.BackinfoBean bean = list.get(position);

        if (!TextUtils.isEmpty(picture)) {

            if (picture.equals("无图")) {
                holder.mImage.setVisibility(View.GONE);
            } else {
                holder.mImage.setUrl(bean.getGoodsImage());
            }
        }

        // A non-null tag on the field starts a fresh entry for this row. clearFocs commits any
        // pending entry and clears the tags of cached fields. The field is then tagged with the
        // last price as a string, emptied, and focused.
        if(holder.mEdbaojia.getTag()!=null){
            clearFocs(null);
            ((EditText)holder.mEdbaojia).setTag(bean.getLastPriceCost()+"");
            holder.mEdbaojia.setText("");
            requestFocs(((EditText)holder.mEdbaojia),bean);
        }
        // Only fields that were focused before are in the map. Rebinding one here makes a later
        // clearFocs submit the value against this row's goods, not the earlier row's.
        if (caches.containsKey(holder.mEdbaojia)) {
            caches.put(holder.mEdbaojia, bean);
        }

        holder.mTvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAndRequest();
            }
        });
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAndRequest();
            }
        });

        holder.mTvUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAndRequest();
            }
        });

        // Returning true consumes the touch, so when a price field had focus the first tap only
        // commits the entry and no click follows. With no field focused, it returns false and the
        // click listener runs, which calls hideAndRequest again.
        holder.mTvProductName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (hideAndRequest()) {
                    return true;
                } else {
                    return false;
                }
            }
        });


        holder.mImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return hideAndRequest();
            }
        });

        holder.mTvUnit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (hideAndRequest()) {
                    return true;
                } else {
                    return false;
                }
            }
        });




        holder.mTvProductName.setText(bean.getGoodsName());
        holder.mTvUnit.setText("元/" + bean.getUnitSale());
        // Any is_collect value other than 1 shows the uncollected icon.
        holder.setCollected(bean.getIs_collect());

        // An isDefect of 1 labels the button 上架, any other value 下架. The label is passed as the
        // operation word to the confirmation dialog.
        if(bean.getIsDefect()==1){
            holder. mTvShelves.setText("上架");
            holder. mTvShelves.setBackgroundResource(R.drawable.shangjia_bg);
        }else {
            holder. mTvShelves.setText("下架");
            holder. mTvShelves.setBackgroundResource(R.drawable.blue_full_press);
        }

        // Besides drawing the price, this resets bean.goodsPrice to the price shown. clearFocs
        // compares typed input against goodsPrice.
        updateItemShowStatus(bean, holder.mEdbaojia);


        holder.mTvShelves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAndRequest();
                // The label text is read at click time, so the dialog names the operation the
                // button shows.
                showMessageDialog(bean, holder.mTvShelves.getText().toString(), position);
            }
        });

        holder.mIvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAndRequest();
                // 切换收藏状态
                toggleCollected(bean.getIs_collect() == 1, position);
            }
        });

        holder.mBaojiaL1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards a tap anywhere on the price container to the field, so the field's
                // click listener runs.
                holder.mEdbaojia.performClick();
            }
        });

        holder.mEdbaojia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters. clearFocs treats any focused cached field as the one to
                // submit and strips its focusability. Calling it after requestFocs would submit
                // and unfocus the field that was just opened.
                clearFocs(null);
                updateItemShowStatus(bean, holder.mEdbaojia);
                requestFocs(((EditText) v), bean);
            }
        });





        holder.mEdbaojia.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send or done action commits the entry.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE) {
                    hideAndRequest();
                    return true;
                }
                // For Enter, both key down and key up are consumed, so no newline or default
                // action happens, but only ACTION_UP commits.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    switch (event.getAction()) {
                        case KeyEvent.ACTION_UP:
                            hideAndRequest();
                            break;
                    }
                    return true;
                }
                return false;
            }
        });

        holder.mEdbaojia.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    // Puts the cursor after the existing text each time the field gains focus.
                    holder.mEdbaojia.setSelection(holder.mEdbaojia.getText().toString().length());
                }
            }
        });

        holder.mEdbaojia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the point. For "12.345", 6 - 1 - 2 = 3 is greater
                // than 2, so the text becomes subSequence(0, 5) = "12.34". The setText call runs
                // this watcher again, but the new text passes the check.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        CharSequence charSequence = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        holder.mEdbaojia.setText(charSequence);
                        holder.mEdbaojia.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Restores the display of every cached field left empty, finds the focused one, drops its
     * focusability and submits its value. An empty or non-numeric value only logs a
     * NumberFormatException. A value above 100000 is rejected with a toast; a value equal to the
     * price shown (GoodsPrice) is only rewritten, with no request.
     */
    private void clearFocs(EditText focsView) {

        try {
            EditText view = null;

            // Callers in this class pass null, so the focused cached field found below decides
            // what gets submitted.
            view = focsView;

            for (Map.Entry<EditText, QuotedGoodsBean.BackinfoBean> item : caches.entrySet()) {

                // An emptied field gets back the same text and colour as updateItemShowStatus, but
                // goodsPrice is left alone. A last price of 0 gives "0.0", which is shown as
                // empty.
                if (TextUtils.isEmpty(item.getKey().getText().toString())) {
                    if (item.getValue().getTodayIsQuotation() == 0) {
                        if(String.valueOf(item.getValue().getLastPriceCost()).equals("0.0")){
                            item.getKey().setText("");
                        }else {
                            item.getKey().setText(item.getValue()
                                    .getLastPriceCost() + "");
                        }
                        item.getKey().setTextColor(Color.parseColor("#808080"));
                    } else {
                        item.getKey().setText(item.getValue().
                                getTodayPriceCost() + "");
                        item.getKey().setTextColor(Color.parseColor("#ff5b60"));
                    }
                }

                // Only one view holds focus at a time, so at most one entry matches here.
                if (item.getKey().hasFocus()) {
                    view = item.getKey();
                }

                // Clearing every cached tag stops onBindViewHolder's tag branch from running again
                // for these fields.
                item.getKey().setTag(null);
            }

            if (view != null) {
                // Making the field unfocusable drops its focus. It stays unfocusable until
                // requestFocs runs on the next tap.
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                if (caches.containsKey(view)) {
                    QuotedGoodsBean.BackinfoBean backinfoBean = caches.get(view);

                    if (backinfoBean != null) {
                        String count = view.getText().toString();
                        try {
                            // Double.valueOf throws on empty or non-numeric text; the catch below
                            // swallows it and nothing is sent. For example, "100000" is sent, but
                            // "100000.5" shows the toast and empties the field.
                            if (Double.valueOf(count) > 100000) {
                                ToastUtils.show(context, "你输入的数字过大");
                                view.setText("");
                            } else {
                                // For example, with goodsPrice 12.5 and input "12.50", the values
                                // match. The field is rewritten to "12.5" and no request is made.
                                if (Double.parseDouble(count) == backinfoBean.getGoodsPrice()) {
                                    view.setText(backinfoBean.getGoodsPrice() + "");
                                } else {
                                    doQuotationRequest(backinfoBean, count, view);

                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when a cached field held focus before the commit; the touch listeners use
     * this to decide whether to consume the touch. clearFocs and the keyboard close run either
     * way.
     */
    public boolean hideAndRequest() {
        boolean flag = false;

        try {
            for (Map.Entry<EditText, QuotedGoodsBean.BackinfoBean> item : caches.entrySet()) {
                // Focus must be checked before clearFocs, because clearFocs strips the focused
                // field's focusability.
                if (item.getKey().hasFocus()) {
                    flag = true;
                    break;
                }
            }

            clearFocs(null);

            KeyBoadUtils.closeSoftKeyboard(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    private void requestFocs(EditText view, QuotedGoodsBean.BackinfoBean bean) {

        // Focusability has to come back before requestFocus, since clearFocs leaves the field
        // non-focusable and focus cannot be requested on a non-focusable view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.findFocus();
        KeyBoadUtils.showSoftKeyboard(context, view);

        // Caching happens only here, which makes this field a candidate for the next clearFocs
        // submit.
        caches.put(view, bean);

    }

    private void showMessageDialog(final QuotedGoodsBean.BackinfoBean bean, String operation, final int pos) {
        String msg = "                   确认" + operation + "？";

        DialogFactory.create(context)
                .setNoTitle()
                .setPositive(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isDefect is read when the positive button is pressed, not when the
                        // dialog opens.
                        setDefect(bean.getIsDefect() == 1, pos);
                    }
                })
                .setMessage(msg)
                .show();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_holder)
        View v_holder;

        @BindView(R.id.image)
        ImageLoaderView mImage;
        @BindView(R.id.tv_product_name)
        TextView mTvProductName;
        @BindView(R.id.iv_collection)
        ImageView mIvCollection;
        @BindView(R.id.baojia_Ll)
        LinearLayout mBaojiaL1;
        @BindView(R.id.et_baojia)
        CachedEditText mEdbaojia;
        @BindView(R.id.tv_unit)
        TextView mTvUnit;
        @BindView(R.id.tv_shelves)
        TextView mTvShelves;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        //根据收藏状态显示收藏、未收藏图标
        public void setCollected(int is_collected) {
            if (is_collected == 1) {
                mIvCollection.setImageResource(R.mipmap.collected);
            } else {
                mIvCollection.setImageResource(R.mipmap.uncollected);
            }
        }
    }

    //1.根据是否报价过,显示上一次的价格或者今天报价的价格
    //2.设置价格的字体颜色是灰色还是红色
    public void updateItemShowStatus(QuotedGoodsBean.BackinfoBean bean,
                                     EditText editText) {
        if (bean.getTodayIsQuotation() == 0) {
            if(String.valueOf(bean.getLastPriceCost()).equals("0.0")){
                editText.setText("");
            }else {
                editText.setText(bean.getLastPriceCost() + "");
            }
            editText.setTextColor(Color.parseColor("#808080"));
            // goodsPrice becomes the shown price, which is the baseline clearFocs compares input
            // against. For example, with todayIsQuotation 0 and lastPriceCost 0.0, the text is
            // empty and goodsPrice is 0.0.
            bean.setGoodsPrice(bean.getLastPriceCost());
        } else {
            editText.setText(bean.getTodayPriceCost() + "");
            editText.setTextColor(Color.parseColor("#ff5b60"));
            bean.setGoodsPrice(bean.getTodayPriceCost());
        }
    }

    //1.发起报价请求
    //2.更新报价价格
    public void doQuotationRequest(final QuotedGoodsBean.BackinfoBean bean, final String s,
                                   final EditText editText) {
        // The request body is a one-element JSON array, serialized by Gson, holding the goods id,
        // property id and the typed price string.
        List<QuotaModeBean> quotaModeBeanList = new ArrayList<>();
        quotaModeBeanList.add(new QuotaModeBean(bean.getTGoodsID(), bean.getTGoodsPropertyID(), s));
        Gson gson = new Gson();
        String trim = gson.toJson(quotaModeBeanList);

        presenter.doQuotedGoods(trim, new IDoQuotationView() {
            @Override
            public void onQuotationSuccess() {
                try {
                    ToastUtils.show(context, "报价成功");
                    // On success the typed string becomes today's price. When called from
                    // clearFocs, that string already parsed as a number there.
                    bean.setTodayPriceCost(Double.parseDouble(s));
                    // A first quote of the day only sets the flag. On a repeat quote,
                    // lastPriceCost is also set to the new price.
                    if (bean.getTodayIsQuotation() == 0) {
                        bean.setTodayIsQuotation(1);
                    } else {
                        bean.setLastPriceCost(bean.getTodayPriceCost());
                    }
                    // Redraws the field in red with the new price and moves goodsPrice to it, so
                    // typing the same value again sends nothing.
                    updateItemShowStatus(bean, editText);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onQuotationFailed(String errorMsg) {
                // On failure the presenter's loading dialog is closed, the error is shown, and the
                // bean is left unchanged.
                presenter.closeLoadingDialog();
                ToastUtils.show(context, errorMsg);
            }
        });
    }

    /**
     * The position comes from binding, and the callbacks read list at that same index when they
     * run.
     */
    public void setDefect(boolean isdefect, final int position) {
        final QuotedGoodsBean.BackinfoBean bean = list.get(position);
        if (isdefect) {

            // When isDefect is 1, the goods are sent with false and, on success, isDefect becomes
            // 0.
            presenter.doSetDefect(bean.getTGoodsID(), false, new ISetDefectView() {
                @Override
                public void onSetDefectSuccess() {
                    ToastUtils.show(context, "上架成功");

                    list.get(position).setIsDefect(0);
                    // Rebinding every row redraws the shelf button with its new label.
                    notifyDataSetChanged();
                }

                @Override
                public void onSetDefectFail(String err) {
                }
            });

        } else {
            // Otherwise the goods are sent with true and, on success, isDefect becomes 1.
            presenter.doSetDefect(bean.getTGoodsID(), true,
                    new ISetDefectView() {
                        @Override
                        public void onSetDefectSuccess() {
                            ToastUtils.show(context, "下架成功");
                            list.get(position).setIsDefect(1);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onSetDefectFail(String err) {

                        }
                    });
        }
    }

    //切换收藏和非收藏状态
    public void toggleCollected(boolean is_collected, final int position) {
        // When is_collected is true the goods are uncollected; otherwise they are collected by
        // category, goods and property id. On success is_collect flips and every row is redrawn.
        final QuotedGoodsBean.BackinfoBean bean = list.get(position);
        if (is_collected) {
            // 取消收藏
            presenter.doCancelCollected(bean.getTGoodsID(), bean.getTGoodsPropertyID(),
                    new ICancelCollectedView() {
                        @Override
                        public void onCancelCollectedSuccess() {
                            ToastUtils.show(context, "取消收藏成功");
                            list.get(position).setIs_collect(0);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onCancelCollectedFailed(String errorMsg) {
                            ToastUtils.show(context, errorMsg);
                        }
                    });
        } else {
            // 添加收藏
            presenter.doAddCollected(bean.getCategoryID(), bean.getTGoodsID(), bean.getTGoodsPropertyID(),
                    new IAddCollectedView() {
                        @Override
                        public void onAddCollectedSuccess() {
                            ToastUtils.show(context, "收藏成功");
                            list.get(position).setIs_collect(1);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onAddCollectedFailed(String errorMsg) {
                            ToastUtils.show(context, errorMsg);
                        }
                    });
        }
    }

    /**
     * Hides the soft keyboard using the given view's own context; it does not touch caches.
     */
    public static void hideKeyBoard(View view) {
        KeyBoadUtils.hideSoftKeyboard(view.getContext(), view);
    }

    @Override
    public int getItemCount() {
        // The constructor keeps the list by reference, so this count follows the caller's changes
        // once the adapter is notified.
        return list.size();
    }
}
