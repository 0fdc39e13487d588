/*
 * Looks up the ten views a BillAdapter.ViewHolder uses by resource id in the given source and
 * assigns them to the holder's fields; unbind later sets all of them back to null. Each lookup is
 * given the field's name, so a view that is missing or has the wrong type is reported against that
 * field.
 */
package com.misanix.supplysecretary.finance.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.misanix.supplysecretary.R;

public class BillAdapter$ViewHolder_ViewBinding<T extends BillAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being bound. It is kept until unbind and is null after that.
     */
    protected T target;

    public BillAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The name of each field is passed along so that a lookup failure names the field it was
        // meant for.
        target.mTvTitleA = finder.findRequiredViewAsType(source, R.id.tv_title_a, "field 'mTvTitleA'", TextView.class);
        target.mLine = finder.findRequiredViewAsType(source, R.id.line, "field 'mLine'", TextView.class);
        target.mTvCreateTimeA = finder.findRequiredViewAsType(source, R.id.tv_create_time_a, "field 'mTvCreateTimeA'", TextView.class);
        target.mTvCompleterTimeA = finder.findRequiredViewAsType(source, R.id.tv_completer_time_a, "field 'mTvCompleterTimeA'", TextView.class);
        target.mLlTimeA = finder.findRequiredViewAsType(source, R.id.ll_time_a, "field 'mLlTimeA'", LinearLayout.class);
        target.mTvBillMoneyA = finder.findRequiredViewAsType(source, R.id.tv_bill_money_a, "field 'mTvBillMoneyA'", TextView.class);
        target.mTvPayWayA = finder.findRequiredViewAsType(source, R.id.tv_pay_way_a, "field 'mTvPayWayA'", TextView.class);
        target.mLlSecondA = finder.findRequiredViewAsType(source, R.id.ll_second_a, "field 'mLlSecondA'", LinearLayout.class);
        target.mTitleBarLine = finder.findRequiredViewAsType(source, R.id.titleBar_line, "field 'mTitleBarLine'", TextView.class);
        target.mLlNoVerifyBill = finder.findRequiredViewAsType(source, R.id.ll_no_verify_bill, "field 'mLlNoVerifyBill'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works only once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitleA = null;
        target.mLine = null;
        target.mTvCreateTimeA = null;
        target.mTvCompleterTimeA = null;
        target.mLlTimeA = null;
        target.mTvBillMoneyA = null;
        target.mTvPayWayA = null;
        target.mLlSecondA = null;
        target.mTitleBarLine = null;
        target.mLlNoVerifyBill = null;

        // Clearing target is what makes any later unbind call fail.
        this.target = null;
    }
}
