/*
 * Holds the details of one reconciliation request as plain values: four date strings, a serial
 * number, a supplier account id and three double amounts. Each value sits behind an unchecked
 * getter and setter. Nothing links the amounts to one another, so any total or balance is stored
 * exactly as given, not computed.
 */
package com.misanix.supplysecretary.finance.model.domain;

/**
 * 对账申请详情 对象
 * 
 */
public class AccountCheckBean {
	   /**
	    * Dates stay raw strings with no parsing, so their format is whatever the caller sets, and
	    * an unset date reads as null.
	    */
	   private String  AccountEndDate;// : 对账周期结束时间,
       private String AccountFinishDate ;// : 对账单审核完成时间,
       private String AccountSN;// : 对账单流水号,
       private String AccountStartDate ;// : 对账周期开始时间,
       /**
        * The money fields are primitive doubles. An unset amount reads as 0.0 rather than null, so
        * a missing value cannot be told apart from a real zero.
        */
       private double BalanceTotalMoney;// : 对账总金额,
       private String LaunchAccountDate ;// : 启动对账时间,
       private double ReceiveCash ;// : 回款金额,
       private  double ThisShouldBalance ;// : 本期应结,
       private String TSupplierAccountID ;// : 供应商结款编号
	public String getAccountEndDate() {
		return AccountEndDate;
	}
	public void setAccountEndDate(String accountEndDate) {
		AccountEndDate = accountEndDate;
	}
	public String getAccountFinishDate() {
		return AccountFinishDate;
	}
	public void setAccountFinishDate(String accountFinishDate) {
		AccountFinishDate = accountFinishDate;
	}
	public String getAccountSN() {
		return AccountSN;
	}
	public void setAccountSN(String accountSN) {
		AccountSN = accountSN;
	}
	public String getAccountStartDate() {
		return AccountStartDate;
	}
	public void setAccountStartDate(String accountStartDate) {
		AccountStartDate = accountStartDate;
	}
	public double getBalanceTotalMoney() {
		return BalanceTotalMoney;
	}
	public void setBalanceTotalMoney(double balanceTotalMoney) {
		BalanceTotalMoney = balanceTotalMoney;
	}
	public String getLaunchAccountDate() {
		return LaunchAccountDate;
	}
	public void setLaunchAccountDate(String launchAccountDate) {
		LaunchAccountDate = launchAccountDate;
	}
	public double getReceiveCash() {
		return ReceiveCash;
	}
	public void setReceiveCash(double receiveCash) {
		ReceiveCash = receiveCash;
	}
	public double getThisShouldBalance() {
		return ThisShouldBalance;
	}
	public void setThisShouldBalance(double thisShouldBalance) {
		ThisShouldBalance = thisShouldBalance;
	}
	public String getTSupplierAccountID() {
		return TSupplierAccountID;
	}
	public void setTSupplierAccountID(String tSupplierAccountID) {
		TSupplierAccountID = tSupplierAccountID;
	}
}
