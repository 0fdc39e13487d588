/*
 * Converts JSON text, such as a server response, into the app's result and domain beans. Single
 * objects go through BasePresenter.fromJson with the bean class. Lists go through
 * BasePresenter.fromJsonList with a Type captured by a TypeToken. Most methods catch
 * JsonSyntaxException, print its stack trace and return a fallback, which is null unless a
 * placeholder was assigned before the parse. Methods with no try block, such as the order detail,
 * account list and statistics parsers, let that exception reach the caller. No method keeps state,
 * so each call is independent of the others.
 */
package com.misanix.supplysecretary.util;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.misanix.supplysecretary.base.BasePresenter;
import com.misanix.supplysecretary.base.NetResultArrayBean;
import com.misanix.supplysecretary.base.NetResultObjBean;
import com.misanix.supplysecretary.diliveryman.model.domain.SendAddressBean;
import com.misanix.supplysecretary.diliveryman.model.domain.StaffInfoBean;
import com.misanix.supplysecretary.finance.model.domain.AccountCheckBean;
import com.misanix.supplysecretary.finance.model.domain.AccountDetail;
import com.misanix.supplysecretary.finance.model.domain.AccountShopCheckBean;
import com.misanix.supplysecretary.finance.model.domain.DuiZhangDetailsBean;
import com.misanix.supplysecretary.finance.model.domain.OrderFinanceBean;
import com.misanix.supplysecretary.finance.model.domain.ShopDetailsBean;
import com.misanix.supplysecretary.finance.model.domain.ShopOrderBean;
import com.misanix.supplysecretary.goods.model.domain.GoodsSortBean;
import com.misanix.supplysecretary.goods.model.domain.QuotaGoodsBean;
import com.misanix.supplysecretary.order.bean.OrdeDetailsBean;
import com.misanix.supplysecretary.order.bean.OrderListBean;
import com.misanix.supplysecretary.order.bean.OrdersCountBean;
import com.misanix.supplysecretary.statistics.model.domain.OrderStatisticsBean;
import com.misanix.supplysecretary.statistics.model.domain.PurchaseStatisticsBean;
import com.misanix.supplysecretary.statistics.model.domain.RevenuesStatisticsBean;
import com.misanix.supplysecretary.statistics.model.domain.SearchStatisticsBean;
import com.misanix.supplysecretary.user.bean.MessageBean;
import com.misanix.supplysecretary.user.bean.MyInfoBean;
import com.misanix.supplysecretary.user.bean.ShouZhiBean;
import com.misanix.supplysecretary.user.bean.UserInfoBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Json解析工具类
 */
public class JsonUtils {

    /**
     * 解析数组结果
     */
    public static NetResultArrayBean parseArrayNetResult(String json){
        // Stays null when fromJson throws JsonSyntaxException, so callers must check the returned
        // bean before reading its fields; parseObjNetResult below follows the same rule.
        NetResultArrayBean resultBean = null;
        try{
            resultBean = BasePresenter.fromJson(json, NetResultArrayBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return resultBean;
    }

    /**
     * 解析对象结果
     */
    public static NetResultObjBean parseObjNetResult(String json){
        NetResultObjBean resultBean = null;
        try{
            resultBean = BasePresenter.fromJson(json, NetResultObjBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return resultBean;
    }

    /**
     * 解析订单列表信息
     */
    public static List<OrderListBean> parseOrderList(String json){
        List<OrderListBean> list = null;
        try{
            // The anonymous TypeToken subclass keeps the generic argument List<OrderListBean> at
            // run time, which List.class cannot carry because of erasure; fromJsonList gets this
            // Type so it can build elements of the right bean class, and every list parser here
            // repeats the pattern with its own element type.
            Type type = new TypeToken<List<OrderListBean>>() {}.getType();
            list = BasePresenter.fromJsonList(json,type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析配额商品列表
     */
    public static List<QuotaGoodsBean> parseQuotaList(String json){
        List<QuotaGoodsBean> list = null;
        try{
            Type type = new TypeToken<List<QuotaGoodsBean>>() {}.getType();
            list = BasePresenter.fromJsonList(json,type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析用户信息
     */
    public static UserInfoBean parseUserInfo(String json){
        // Null is what the caller gets if parsing the user info throws JsonSyntaxException.
        UserInfoBean bean = null;
        try{

            bean = BasePresenter.fromJson(json,UserInfoBean.class);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 解析员工信息
     */
    public static List<StaffInfoBean> parseStaffList(String json){
        List<StaffInfoBean> list = null;
        try{
            Type type = new TypeToken<List<StaffInfoBean>>() {}.getType();
            list = BasePresenter.fromJsonList(json,type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析订单详情信息
     */
    public static OrdeDetailsBean parseOrderDetails(String json){
        // With no try block, a JsonSyntaxException thrown by fromJson propagates to the caller
        // instead of becoming a null result; parseOrderCount behaves the same way.
        OrdeDetailsBean bean = BasePresenter.fromJson(json,OrdeDetailsBean.class);
        return bean;
    }

    /**
     * 解析订单数量信息
     */
    public static OrdersCountBean parseOrderCount(String json){
        OrdersCountBean bean = BasePresenter.fromJson(json,OrdersCountBean.class);
        return bean;
    }

    /**
     * 解析对账列表信息
     */
    public static List<AccountCheckBean> parseAccountList(String json){
        // Parse errors propagate here as well, and the same holds for the three shop and account
        // list parsers that follow; parseOrderFinanceList returns to the catching pattern.
        Type type = new TypeToken<List<AccountCheckBean>>() {}.getType();
        return BasePresenter.fromJsonList(json,type);
    }

    /**
     * 解析对账列表超市信息
     */
    public static List<AccountShopCheckBean> parseAccountShopList(String json){
        Type type = new TypeToken<List<AccountShopCheckBean>>() {}.getType();
        return BasePresenter.fromJsonList(json,type);
    }

    /**
     * 解析账单详情
     */
    public static List<ShopDetailsBean> parseShopDetailsBeanList(String json){
        Type type = new TypeToken<List<ShopDetailsBean>>() {}.getType();
        return BasePresenter.fromJsonList(json,type);
    }

    /**
     * 解析超市订单
     */
    public static List<ShopOrderBean> parseShopOrderBeanList(String json){
        Type type = new TypeToken<List<ShopOrderBean>>() {}.getType();
        return BasePresenter.fromJsonList(json,type);
    }
    /**
     * 解析订单账目信息
     */
    public static List<OrderFinanceBean> parseOrderFinanceList(String json){
        // Like parseOrderList, a syntax error is printed and the method returns null.
        List<OrderFinanceBean> list = null;
        try{
            Type type = new TypeToken<List<OrderFinanceBean>>() {}.getType();
            list = BasePresenter.fromJsonList(json,type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析账单明细
     */
    public static List<AccountDetail> parseAccountDetail(String json){
        List<AccountDetail> beanList = null;
        try{
            Type type = new TypeToken<List<AccountDetail>>() {}.getType();
            beanList = BasePresenter.fromJsonList(json,type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return beanList;
    }

    /**
     * 解析对账明细
     */
    public static DuiZhangDetailsBean parseDuiZhangDetail(String json){
        // Holds a single DuiZhangDetailsBean despite its name; null on a syntax error.
        DuiZhangDetailsBean list = null;
        try{
            list = BasePresenter.fromJson(json,DuiZhangDetailsBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取我的信息
     */
    public static MyInfoBean parseMyInof(String json){
        MyInfoBean bean = null;
        try{
            // If the parse on the next line throws JsonSyntaxException, this freshly built
            // MyInfoBean is what gets returned, so a syntax error yields an empty bean rather than
            // null; on success the parsed result replaces it.
            bean = new MyInfoBean();
             bean = BasePresenter.fromJson(json,MyInfoBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 获取物品分类列表
     */
    public static List<GoodsSortBean> parseGoodsSortBean(String json){
        // Null comes back from here and from parseSendAddress when the JSON cannot be parsed.
        List<GoodsSortBean> list = null;
        try{
            Type type = new TypeToken<List<GoodsSortBean>>() {}.getType();
            list = BasePresenter.fromJsonList(json,type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取配送地址
     */
    public static List<SendAddressBean> parseSendAddress(String json){
        List<SendAddressBean> list = null;
        try{
            Type type = new TypeToken<List<SendAddressBean>>() {}.getType();
            list = BasePresenter.fromJsonList(json,type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取收支信息
     */
    public static List<ShouZhiBean> parseShouZhi(String json){
        List<ShouZhiBean> list = null;
        try{
            // This empty list is the result only when the parse below throws JsonSyntaxException,
            // so a syntax error gives an empty list, not null; otherwise the parsed list replaces
            // it.
            list = new ArrayList<>();
            Type type = new TypeToken<List<ShouZhiBean>>() {}.getType();
            list= BasePresenter.fromJsonList(json,type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析搜索统计
     */
    public static SearchStatisticsBean parseSearchStatisticsBean(String json){

         // The instance created here is replaced by the result of fromJson before return, and with
         // no try block a JsonSyntaxException reaches the caller, so this object itself never
         // reaches the caller; the revenue, order and purchase statistics parsers below work the
         // same way.
         SearchStatisticsBean    bean = new SearchStatisticsBean();
        bean = BasePresenter.fromJson(json,SearchStatisticsBean.class);
        return bean;
    }

    /**
     * 解析营业统计
     */
    public static RevenuesStatisticsBean parseRevenuesStatisticesBean(String json){

            RevenuesStatisticsBean    bean = new RevenuesStatisticsBean();
        bean = BasePresenter.fromJson(json,RevenuesStatisticsBean.class);
        return bean;
    }

    /**
     * 订单统计
     */
    public static OrderStatisticsBean parseOrderStatisticsBean(String json){

        OrderStatisticsBean    bean = new OrderStatisticsBean();
        bean = BasePresenter.fromJson(json,OrderStatisticsBean.class);
        return bean;
    }

    /**
     * 采购统计
     */
    public static PurchaseStatisticsBean parsePushaseStatisticsBean(String json){

        PurchaseStatisticsBean    bean = new PurchaseStatisticsBean();
        bean = BasePresenter.fromJson(json,PurchaseStatisticsBean.class);
        return bean;
    }

    /**
     * 解析消息
     */
    public static List<MessageBean> parseMessageBean(String json){
        List<MessageBean> bean = null;
        try{
            // As in parseShouZhi, the empty list is kept only when parsing throws
            // JsonSyntaxException.
            bean = new ArrayList<>();
            Type type = new TypeToken<List<MessageBean>>() {}.getType();
            bean= BasePresenter.fromJsonList(json,type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return bean;
    }

}
