/*
 * Stand-in for the imagerloaderlibrary set-up helper (com.imagerloaderlibrary.imagerloader.ImageLoaderManager):
 * init configures Universal Image Loader (memory + disk cache), clearImageLoaderCache empties its memory
 * cache, getResIdOnFailUri gives the picture shown while loading / on failure.
 */
package com.imagerloaderlibrary.imagerloader;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderManager {

    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited()) {
            // A new application (e.g. the next test) gets a fresh configuration.
            loader.destroy();
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(getResIdOnFailUri())
                .showImageForEmptyUri(getResIdOnFailUri())
                .showImageOnFail(getResIdOnFailUri())
                .build();
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .defaultDisplayImageOptions(options)
                .threadPoolSize(3)
                .diskCacheSize(50 * 1024 * 1024)
                .build();
        loader.init(configuration);
    }

    public void clearImageLoaderCache() {
        ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited()) {
            loader.clearMemoryCache();
        }
    }

    public int getResIdOnFailUri() {
        return android.R.drawable.ic_menu_report_image;
    }
}
