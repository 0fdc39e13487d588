package com.misanix.supplysecretary.user.view;

//与用户信息相关的View
public interface IUserView {

}
