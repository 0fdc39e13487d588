/*
 * Callbacks through which a banner request hands its view either the loaded banner list or a
 * failure message.
 */
package com.misanix.supplysecretary.start.view;

import com.misanix.supplysecretary.start.model.domain.BannersEntity;

import java.util.List;

public interface IBannerView extends IStartView {
    /**
     * 获取banner图成功
     */
    void onGetBannerSuccess(List<BannersEntity.BackinfoBean.BannersBean> banners);

    /**
     * 获取banner图失败
     */
    void onGetBannerFail(String msg);
}
