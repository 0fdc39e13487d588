/*
 * User-profile actions: loading the home-page info, uploading an avatar, paging income and expense
 * records, editing personal details, and listing or opening messages; every method returns void,
 * so any result must reach the caller some other way.
 */
package com.misanix.supplysecretary.user.presenter;

public interface IUserPresenter {
    /**
     * 获得我的信息（首页界面）
     */
    public void getMyUserInfo();

    /**
     * 更新用户头像
     */
    public void updateHead(String picData);

    /**
     * 查看用户收入和支出详细信息
     *
     * @param pageIndex 页码索引
     * @param pageSize  每页条数
     */
    public void doIncomePayDetail(int pageIndex, int pageSize);

    /**
     * 修改用户个人信息
     */
    public void changeUserInfo(String Telephone, String Email, String RealName, String IdType, int Sev,
                               String IdCardNo);

    /**
     * 获取消息列表
     */
    public void doGetMessage(int Status);

    /**
     * 查看我收到信息
     */
    public void doLookMessage(String id);
}
