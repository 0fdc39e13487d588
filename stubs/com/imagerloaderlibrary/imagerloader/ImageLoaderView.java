/*
 * Stand-in for the imagerloaderlibrary picture view (com.imagerloaderlibrary.imagerloader.ImageLoaderView):
 * an ImageView that loads a url through Universal Image Loader (setUrl), with getBuilder() giving the
 * default display options to start from.
 */
package com.imagerloaderlibrary.imagerloader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoaderView extends ImageView {

    public ImageLoaderView(Context context) {
        super(context);
    }

    public ImageLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageLoaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Display options with memory and disk caching, and the failure picture for loading / empty / failed. */
    public DisplayImageOptions.Builder getBuilder() {
        int fail = ImageLoaderManager.getInstance().getResIdOnFailUri();
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .showImageOnLoading(fail)
                .showImageForEmptyUri(fail)
                .showImageOnFail(fail);
    }

    public void setUrl(String url) {
        ImageLoader.getInstance().displayImage(url, this, getBuilder().build());
    }
}
