/*
 * Carries one row of a reconciliation request query, with all six values kept as strings behind
 * plain accessors. toString gives a one-line summary of the row.
 */
package com.misanix.supplysecretary.finance.model.domain;

/**
 * <item>
 *   "SupplierAccountSN": " 结款流水号",
     "SupplierName": " 供应商名称",
     "MoneyTotal": " 结款总金额",
     "OperateTime": " 申请时间",
     "AccountMemo": " 备注"

     </item>
 * 对账申请查询 对象
 * 
 */
public class AccountItemBean {
	/**
	 * This key is not in the Javadoc example and is left out of toString, so it can be seen only
	 * through its getter.
	 */
	private String TSupplierAccountID;
	private String SupplierAccountSN;
	private String SupplierName;
	/**
	 * The total is a String here, unlike the double amounts in the other beans, so summing it
	 * needs parsing first.
	 */
	private String MoneyTotal;
	private String OperateTime;
	private String AccountMemo;

    public  AccountItemBean(){
    	
    }

	public String getTSupplierAccountID() {
		return TSupplierAccountID;
	}

	public void setTSupplierAccountID(String tSupplierAccountID) {
		TSupplierAccountID = tSupplierAccountID;
	}

	public String getSupplierAccountSN() {
		return SupplierAccountSN;
	}

	public void setSupplierAccountSN(String supplierAccountSN) {
		SupplierAccountSN = supplierAccountSN;
	}

	public String getSupplierName() {
		return SupplierName;
	}

	public void setSupplierName(String supplierName) {
		SupplierName = supplierName;
	}

	public String getMoneyTotal() {
		return MoneyTotal;
	}

	public void setMoneyTotal(String moneyTotal) {
		MoneyTotal = moneyTotal;
	}

	public String getOperateTime() {
		return OperateTime;
	}

	public void setOperateTime(String operateTime) {
		OperateTime = operateTime;
	}

	public String getAccountMemo() {
		return AccountMemo;
	}

	public void setAccountMemo(String accountMemo) {
		AccountMemo = accountMemo;
	}
	
	
	@Override
	public String toString() {
        // Unset fields print as "null". For example, a bean with only SupplierName "A" set prints
        // "AccountItemBean [SupplierAccountSN=null, SupplierName=A, MoneyTotal=null,
        // OperateTime=null, AccountMemo=null]".
        return "AccountItemBean [SupplierAccountSN=" + SupplierAccountSN + ", SupplierName=" + SupplierName
                + ", MoneyTotal=" + MoneyTotal +
                ", OperateTime=" + OperateTime + ", AccountMemo=" + AccountMemo + "]";
	}
	

}
