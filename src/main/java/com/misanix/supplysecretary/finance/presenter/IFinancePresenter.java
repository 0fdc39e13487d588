/*
 * Declares the finance requests a presenter serves: paged list loads, per-item detail loads and
 * one confirmation call. Every method returns void, so an implementation must deliver its results
 * by some other route. Paging arguments mostly come as pager, then page.
 */
package com.misanix.supplysecretary.finance.presenter;

public interface IFinancePresenter {
    void getCaiWuList(int pager, int page);

    void getCaiWuList(int pager, int page, int flag);

    void doGetAccountList(int pager, int page, int type, String InputType, String searchcontent);//平台未核销账目

    void doGetAccountOrders(String AccountID);//平台未核销账目——(账目订单)

    void doGetVeriferList(int pager, int page, int type, String InputType, String searchcontent);//平台对账、平台核销详情

    void doGetTransferingList(int pager, int page, int type, String InputType, String searchcontent);//平台转账中

    void doGetTransferList(int pager, int page, int type, String InputType, String searchcontent);

    /**
     * Takes page before pager, the reverse of the list methods above, so callers must keep this
     * order.
     */
    void getDuiZhangDetail(int page, int pager, String accountid);

    void confirmDuiZhang(String accountid);

    void getShopDetailsList(int pager, int page, String salerid);
    //店铺订单接口
    void getShopOrderList(String starttime, String endtime, String salerID,int page,String keyword);

    void getOrderFinanceList(String starttime,String endtime);//订单全景

    //订单列表详细数据
    void getOrderListDetailsList(int i, int pager, String orderid);
    //账单列表详细数据
    void getBillDetailsList(int i, int pager, String billid, int type);
    //店铺账目信息
    void getShopAccountList(int pager, int page, String salerID,String keyword);
}
