package com.misanix.supplysecretary.base;

/**
 * 兼容接口只关心状态的返回: {"Status":{"Code":200,"Message":""},"Data":..}, the same shape as NoReturnBase.
 */
public class EmptyEntity extends NoReturnBase {
}
