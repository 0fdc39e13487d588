/*
 * Feeds a ViewPager one banner image per entry of the list it is given. instantiateItem inflates
 * an ImageLoaderView, adds it to the pager, starts loading the entry's picture URL at a size fixed
 * in the constructor from the screen width, and stores the view by position in mHolderArray.
 * destroyItem later removes the view it finds there for the same position. Each page object is the
 * view itself, which is why isViewFromObject compares by identity.
 */
package com.misanix.supplysecretary.start.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.start.model.domain.BannersEntity;
import com.imagerloaderlibrary.imagerloader.ImageLoaderManager;
import com.imagerloaderlibrary.imagerloader.ImageLoaderView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

/**
 * banner数据适配器
 */
public class BannerAdapter extends PagerAdapter {
    /**
     * Kept as passed in, not copied; getCount and instantiateItem read it directly, so it must not
     * be null.
     */
    private List<BannersEntity.BackinfoBean.BannersBean> bannerEntities;
    private Context context;
    private ImageSize imageSize;


    public BannerAdapter(List<BannersEntity.BackinfoBean.BannersBean> bannerEntities, Context context) {
        this.bannerEntities = bannerEntities;
        this.context = context;
        int screenWidth = DeviceUtils.getScreenWidth(context);
        // Height is the screen width divided by 2.185 and truncated: a 1080-pixel-wide screen
        // gives 1080 / 2.185 ≈ 494.28, so images are requested at 1080 × 494.
        imageSize = new ImageSize(screenWidth,(int)(screenWidth / 2.185));
    }


    @Override
    public int getCount() {
        return bannerEntities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view recorded for this position by instantiateItem rather than the object
        // argument; the array entry itself stays and is overwritten the next time that position is
        // instantiated.
        container.removeView(mHolderArray.get(position));
    }

    public void setUrl(String url, ImageLoaderView image){
        ImageViewAware aware = new ImageViewAware(image);
        // The same fallback resource is shown while loading, for an empty URL and on failure, and
        // the image is decoded to the screen-derived imageSize rather than the view's measured
        // size.
        ImageLoader.getInstance().displayImage(url, aware, image.getBuilder()
                .showImageOnLoading(ImageLoaderManager.getInstance().getResIdOnFailUri())
                .showImageForEmptyUri(ImageLoaderManager.getInstance().getResIdOnFailUri())
                .showImageOnFail(ImageLoaderManager.getInstance().getResIdOnFailUri())
                .build(), imageSize, null, null);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ImageLoaderView view = (ImageLoaderView) LayoutInflater.from(container.getContext()).inflate(R.layout.item_index_banner,container,false);
        container.addView(view,ViewPager.LayoutParams.MATCH_PARENT,ViewPager.LayoutParams.MATCH_PARENT);
        setUrl(bannerEntities.get(position).getPicture_url(),view);
        // Recorded so destroyItem can find this exact view by position.
        mHolderArray.put(position, view);
        return view;
    }


    private void goWebView(int position){
    }

    /**
     * 这个函数返回POSITION_NONE的时候, viewpager就知道所有的view都无效了, 会重新调用instantiateItem产生新的view
     * @param object
     * @return
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    /**
     * Position-to-view map written by instantiateItem and read by destroyItem.
     */
    private final SparseArray<ImageLoaderView> mHolderArray = new SparseArray<>();

}
