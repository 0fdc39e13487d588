/*
 * Shows a full-screen banner of four guide images that the user swipes by hand, and closes itself
 * when the user taps past the last one. The "auto" extra decides how it exits. When it is false,
 * the last tap first opens the login screen if no user id is cached, or the home screen otherwise.
 * When it is true, the activity only finishes. Images are loaded through Universal Image Loader
 * from drawable resource ids, at screen size.
 */
package com.misanix.supplysecretary.start;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.base.GBaseActivity;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends GBaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    /**
     * True when the launching intent carries the "auto" extra set to true; it stays false when
     * there are no extras or the key is absent.
     */
    private boolean auto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid_banner);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            auto = getIntent().getExtras().getBoolean("auto");
        }
        // One options builder is shared by every image load: images are cached in memory and on
        // disk and stretched exactly to the target size.
        final DisplayImageOptions.Builder builder = new DisplayImageOptions
                .Builder()
                .cacheInMemory(true)//内存缓存
                .cacheOnDisk(true)//sd卡缓存
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        //满屏幕显示，让之能滚动
        ViewGroup.LayoutParams layout = banner.getLayoutParams();
        layout.height = DeviceUtils.getScreenHeight(GuideActivity.this);
        layout.width = DeviceUtils.getScreenWidth(GuideActivity.this);
        banner.setLayoutParams(layout);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                ImageViewAware imageViewAware = new ImageViewAware(imageView);
                int height = DeviceUtils.getScreenHeight(GuideActivity.this);
                int width = DeviceUtils.getScreenWidth(GuideActivity.this);
                ImageSize targetSize = new ImageSize(width, height);
                String url = "drawable://" + (Integer) path;
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageViewAware, builder.build(), targetSize, null, null);
            }
        });
        // The order of these ids is the page order, and the list's size decides where the click
        // handler stops advancing.
        final List<Integer> resIds = new ArrayList<>();
        resIds.add(R.mipmap.guide1);
        resIds.add(R.mipmap.guide2);
        resIds.add(R.mipmap.guide3);
        resIds.add(R.mipmap.guide4);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置不自动轮播
        banner.isAutoPlay(false);
        //设置指示器样式
        banner.setBannerStyle(2);
        banner.setImages(resIds);
        //设置点击事件
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions below the image count move to the next page, and any other position
                // ends the guide. With four images, a tap reporting position 2 moves to 3, while
                // one reporting position 4 leaves the activity.
                if (position < resIds.size()) {
                    banner.setCurrentItem(position + 1);
                } else {
                    if (!auto) {
                        if (TextUtils.isEmpty(LocalCacheUtils.getInstance().getUserId())) {
                            startActivity(LoginActivity.class);
                        } else {
                            startActivity(HomeActivity.class);
                        }
                    }
                    // Reached whatever the value of auto, so the guide is closed once the final
                    // tap is handled.
                    finish();
                }
            }
        });
        // Runs after the loader, images, style and click listener are set, so the banner starts
        // with all of them in place.
        banner.start();
    }

    /**
     * Pager adapter over a prebuilt list of image views, where each page is the ImageView at its
     * position, added to and removed from the container directly.
     */
    private class GuideAdapter extends PagerAdapter {

        private List<ImageView> images = new ArrayList<>();

        public GuideAdapter(List<ImageView> imageViews) {
            images = imageViews;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(images.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(images.get(position));
            return images.get(position);
        }
    }
}
