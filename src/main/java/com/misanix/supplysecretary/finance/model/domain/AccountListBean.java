/*
 * Models a paged list response made of a status, a total block, paging counters and a list of
 * reconciliation rows. Each nested class is a plain holder with no logic. No counter or amount is
 * checked against another, so the page figures and the list size can disagree without error. Only
 * BackinfoBean is Serializable, so a single row can go where java.io.Serializable is required,
 * while the wrapper and its other parts cannot.
 */
package com.misanix.supplysecretary.finance.model.domain;

import com.misanix.supplysecretary.base.StatusEntity;

import java.io.Serializable;
import java.util.List;

public class AccountListBean {

	private StatusEntity status;//标准返回值
	/**
	 * Despite its name, this block holds a single TUserID string and no sums.
	 */
	private TotalBean total;
	private PageinfoBean pageinfo;//分页
	/**
	 * Null until set, so iterating it before a response fills it throws NullPointerException.
	 */
	private List<BackinfoBean> backinfo;

	public StatusEntity getStatus() {
		return status;
	}

	public void setStatus(StatusEntity status) {
		this.status = status;
	}

	public TotalBean getTotal() {
		return total;
	}

	public void setTotal(TotalBean total) {
		this.total = total;
	}

	public PageinfoBean getPageinfo() {
		return pageinfo;
	}

	public void setPageinfo(PageinfoBean pageinfo) {
		this.pageinfo = pageinfo;
	}

	public List<BackinfoBean> getBackinfo() {
		return backinfo;
	}

	public void setBackinfo(List<BackinfoBean> backinfo) {
		this.backinfo = backinfo;
	}

	public static class TotalBean {
		private String TUserID;

		public String getTUserID() {
			return TUserID;
		}

		public void setTUserID(String TUserID) {
			this.TUserID = TUserID;
		}


	}

	/**
	 * Four int counters that default to 0. None is derived from another, so allpage is whatever
	 * was set, not worked out from alldata.
	 */
	public static class PageinfoBean {
		private int allpage;
		private int thispage;
		private int pagination;
		private int alldata;

		public int getAllpage() {
			return allpage;
		}

		public void setAllpage(int allpage) {
			this.allpage = allpage;
		}

		public int getThispage() {
			return thispage;
		}

		public void setThispage(int thispage) {
			this.thispage = thispage;
		}

		public int getPagination() {
			return pagination;
		}

		public void setPagination(int pagination) {
			this.pagination = pagination;
		}

		public int getAlldata() {
			return alldata;
		}

		public void setAlldata(int alldata) {
			this.alldata = alldata;
		}
	}

	/**
	 * Its fields are only Strings and doubles, so a row serializes with the default mechanism and
	 * needs no custom code.
	 */
	public static class BackinfoBean implements Serializable{
		private String SupplierAccountID;//标识
		private String AccountSN;//流水号
		private String AccountStartDate;
		private String AccountEndDate;
		private String OperateTime;// 申请时间
		private String AuditTime;// 审核时间
		private String AccountFinishTime;//审核完成时间
		private String AccountPeriod;// 结款周期
		/**
		 * A separate field from OperateTime, so setting one never changes the other.
		 */
		private String OperateTime1;// 最近结款时间
		/**
		 * Amounts are doubles that default to 0.0, so an absent amount and a zero amount look the
		 * same.
		 */
		private double MoneyTotal;// 结款总金额
		private double Cash;// 回款金额

		public double getCash() {
			return Cash;
		}

		public void setCash(double cash) {
			Cash = cash;
		}

		public String getSupplierAccountID() {
			return SupplierAccountID;
		}

		public void setSupplierAccountID(String SupplierAccountID) {
			this.SupplierAccountID = SupplierAccountID;
		}

		public String getAccountSN() {
			return AccountSN;
		}

		public void setAccountSN(String AccountSN) {
			this.AccountSN = AccountSN;
		}

		public String getAccountStartDate() {
			return AccountStartDate;
		}

		public void setAccountStartDate(String AccountStartDate) {
			this.AccountStartDate = AccountStartDate;
		}

		public String getAccountEndDate() {
			return AccountEndDate;
		}

		public void setAccountEndDate(String AccountEndDate) {
			this.AccountEndDate = AccountEndDate;
		}

		public String getOperateTime() {
			return OperateTime;
		}

		public void setOperateTime(String OperateTime) {
			this.OperateTime = OperateTime;
		}

		public String getAuditTime() {
			return AuditTime;
		}

		public void setAuditTime(String AuditTime) {
			this.AuditTime = AuditTime;
		}

		public String getAccountFinishTime() {
			return AccountFinishTime;
		}

		public void setAccountFinishTime(String AccountFinishTime) {
			this.AccountFinishTime = AccountFinishTime;
		}

		public String getAccountPeriod() {
			return AccountPeriod;
		}

		public void setAccountPeriod(String AccountPeriod) {
			this.AccountPeriod = AccountPeriod;
		}

		public String getOperateTime1() {
			return OperateTime1;
		}

		public void setOperateTime1(String OperateTime1) {
			this.OperateTime1 = OperateTime1;
		}

		public double getMoneyTotal() {
			return MoneyTotal;
		}

		public void setMoneyTotal(double MoneyTotal) {
			this.MoneyTotal = MoneyTotal;
		}
	}
}
