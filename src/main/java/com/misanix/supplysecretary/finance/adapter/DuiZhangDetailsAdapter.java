package com.misanix.supplysecretary.finance.adapter;

import android.app.Activity;

import com.misanix.supplysecretary.finance.compatible.DuiZhangDetailAdapterNew;
import com.misanix.supplysecretary.finance.model.domain.DuiZhangDetailsBean;

import java.util.List;

/**
 * The restaurant lines of one reconciliation, one row per restaurant entry: the adapter of
 * compatible.DuiZhangDetailAdapterNew under the name the older detail screen declares.
 */
public class DuiZhangDetailsAdapter extends DuiZhangDetailAdapterNew {

    /**
     * All row behaviour comes from DuiZhangDetailAdapterNew. This constructor only passes the
     * activity and entries on.
     */
    public DuiZhangDetailsAdapter(Activity activity, List<DuiZhangDetailsBean.AccountDetailEntity> list) {
        super(activity, list);
    }
}
