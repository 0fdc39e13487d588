/*
 * Sets a drawable from resources on one side of a TextView at an explicit size, while the other
 * three compound drawables are read back and passed through unchanged. Each setter reads the
 * current drawables, sets the gap, then rebuilds all four sides with the new image in its slot;
 * getDrawable loads and sizes the image with the stored context.
 */
package com.misanix.supplysecretary.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Puts an image beside the text of a TextView at a given size (px) and gap (px). Only the named side
 * is changed; images on the other sides are kept.
 */
public class BaseCompat {
    /**
     * Context used for every resource load; it is kept for the lifetime of this object.
     */
    private Context context;

    public BaseCompat(Context context) {
        this.context = context;
    }

    /**
     * setBounds is required because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
     * draws with the drawable's current bounds; a null result is passed on as null and leaves that
     * side empty.
     */
    private Drawable getDrawable(int resId, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }

    public void setDrawableLeft(TextView textView, int resId, int padding, int size) {
        // The square overload passes size as both width and height, so 24 gives 24 by 24 px.
        setDrawableLeft(textView, resId, padding, size, size);
    }

    public void setDrawableLeft(TextView textView, int resId, int padding, int width, int height) {
        // The array is ordered left, top, right, bottom; only the slot being replaced is taken
        // from getDrawable.
        Drawable[] drawables = textView.getCompoundDrawables();
        // The gap is one value for all four sides, so it also changes the spacing of images
        // already set on other sides.
        textView.setCompoundDrawablePadding(padding);
        textView.setCompoundDrawables(getDrawable(resId, width, height), drawables[1], drawables[2], drawables[3]);
    }

    public void setDrawableTop(TextView textView, int resId, int padding, int size) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawablePadding(padding);
        textView.setCompoundDrawables(drawables[0], getDrawable(resId, size, size), drawables[2], drawables[3]);
    }

    public void setDrawableRight(TextView textView, int resId, int padding, int size) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawablePadding(padding);
        textView.setCompoundDrawables(drawables[0], drawables[1], getDrawable(resId, size, size), drawables[3]);
    }

    public void setDrawableBottom(TextView textView, int resId, int padding, int size) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawablePadding(padding);
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], getDrawable(resId, size, size));
    }
}
