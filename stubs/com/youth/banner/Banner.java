/*
 * Stand-in for com.youth.banner's Banner: a ViewPager of pictures, one page per item given to setImages,
 * each shown through the app's ImageLoader. Pages are numbered from 1 here, as the app uses them:
 * the click listener gets the page number, setCurrentItem(n) / getCurrentItem() take and give it.
 * With auto play on, it moves to the next page (wrapping round) every delay time. Any banner style
 * other than 0 shows a "page/count" number over the pictures.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final TextView indicator;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerClickListener listener;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int bannerStyle = 1;
    private boolean started;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && images.size() > 1) {
                // From the last page, auto play moves back to page 0 across every page in between.
                // The library loops round with extra pages at each end instead.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setBackgroundColor(0x66000000);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        indicator.setPadding(padding, padding / 2, padding, padding / 2);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        lp.setMargins(padding, padding, padding, padding);
        addView(indicator, lp);
        indicator.setVisibility(GONE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        if (started) {
            start();
        }
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages from the images given so far and starts auto play if it is on. */
    public Banner start() {
        started = true;
        viewPager.setAdapter(new BannerPagerAdapter());
        showIndicator();
        removeCallbacks(autoPlayTask);
        if (autoPlay && images.size() > 1) {
            postDelayed(autoPlayTask, delayTime);
        }
        return this;
    }

    /** Shows page n (1-based); numbers outside 1..count are ignored. */
    public void setCurrentItem(int item) {
        if (item >= 1 && item <= images.size()) {
            viewPager.setCurrentItem(item - 1);
        }
    }

    /** The page shown (1-based; 0 before any page exists). */
    public int getCurrentItem() {
        return images.isEmpty() ? 0 : viewPager.getCurrentItem() + 1;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private void showIndicator() {
        // Style 1 also shows the "page/count" number in this stub, and only style 0 hides it. In
        // the library, style 1 draws dots and the number belongs to a different style.
        if (bannerStyle != 0 && !images.isEmpty()) {
            indicator.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
            indicator.setVisibility(VISIBLE);
        } else {
            indicator.setVisibility(GONE);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = imageLoader != null
                    ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position + 1);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
