package com.misanix.supplysecretary.user.view;

//设置类接口
public interface ISetView {

}
