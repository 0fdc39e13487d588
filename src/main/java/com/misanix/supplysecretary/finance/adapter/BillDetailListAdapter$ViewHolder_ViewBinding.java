/*
 * Assigns the seven views of a BillDetailListAdapter.ViewHolder by resource id from the given
 * source, and unbind clears those fields and the stored holder again. mViewTop is looked up as a
 * plain View; every other field is looked up as its declared widget type, so a type mismatch fails
 * at the lookup.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class BillDetailListAdapter$ViewHolder_ViewBinding<T extends BillDetailListAdapter.ViewHolder> implements Unbinder {
    /**
     * Set when the binding is built and cleared by unbind; while it is null, further unbinds are
     * refused.
     */
    protected T target;

    public BillDetailListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvNumOrder = finder.findRequiredViewAsType(source, R.id.tv_num_order, "field 'mTvNumOrder'", TextView.class);
        target.mTvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mLlContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mViewTop = finder.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
        target.mIv = finder.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mRlAll = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'mRlAll'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvDate = null;
        target.mTvNumOrder = null;
        target.mTvMoney = null;
        target.mLlContent = null;
        target.mViewTop = null;
        target.mIv = null;
        target.mRlAll = null;

        this.target = null;
    }
}
