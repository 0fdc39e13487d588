/*
 * Groups one reconciliation's id, memo and type with the list of AccountOrderBean rows behind it,
 * and toString prints all of them together.
 */
package com.misanix.supplysecretary.finance.model.domain;

import java.util.List;

/**
 * 对账明细
 * 
 */
public class AccountDetail {
	private String TSupplierAccountID;
	private String AccountMemo;
	private String AccountType;

	/**
	 * Reached through getDetailList and setDetailList, whose names differ from this field's name.
	 * The setter stores the given list reference as is, and the list is null until it is set.
	 */
	private List<AccountOrderBean> SupplierAccountDetailList;


    public  AccountDetail(){

    }


    public String getTSupplierAccountID() {
        return TSupplierAccountID;
    }

    public void setTSupplierAccountID(String TSupplierAccountID) {
        this.TSupplierAccountID = TSupplierAccountID;
    }

    public String getAccountMemo() {
        return AccountMemo;
    }

    public void setAccountMemo(String accountMemo) {
        AccountMemo = accountMemo;
    }

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }

    public List<AccountOrderBean> getDetailList() {
        return SupplierAccountDetailList;
    }

    public void setDetailList(List<AccountOrderBean> detailList) {
        SupplierAccountDetailList = detailList;
    }

    @Override
    public String toString() {
        // Each element adds its own toString, so with AccountOrderBean rows the result runs over
        // several lines. A null list prints as "null".
        return "AccountDetail [TSupplierAccountID=" + TSupplierAccountID + ", AccountMemo=" + AccountMemo
                + ", AccountType=" + AccountType +
                ", DetailList=" + SupplierAccountDetailList + "]";
	}


}
