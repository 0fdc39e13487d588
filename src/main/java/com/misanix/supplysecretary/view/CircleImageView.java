/*
 * An ImageLoaderView that turns each bitmap drawable it receives into a circular
 * RoundedBitmapDrawable. setCircleUrl loads through the global Universal Image Loader with display
 * options from the base class builder, and the override of setImageDrawable does the rounding.
 * Drawables set through that method by other callers are rounded in the same way.
 */
package com.misanix.supplysecretary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;

import com.imagerloaderlibrary.imagerloader.ImageLoaderView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Round image (head portraits): every bitmap it shows is drawn as a circle.
 */
public class CircleImageView extends ImageLoaderView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the image at url (http://, file://, drawable://...) and shows it round.
     */
    public void setCircleUrl(String url) {
        // If the global ImageLoader has not been configured, no image is requested and the view
        // keeps its current content.
        if (!ImageLoader.getInstance().isInited()) {
            return;
        }
        ImageLoader.getInstance().displayImage(url, this, getBuilder().build());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Other drawable types, and a BitmapDrawable without a bitmap, are shown unchanged.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                // Circular mode sets the corner radius to half the smaller side, so a 200 by 100
                // bitmap is drawn as a circle of diameter 100.
                round.setCircular(true);
                drawable = round;
            }
        }
        super.setImageDrawable(drawable);
    }
}
