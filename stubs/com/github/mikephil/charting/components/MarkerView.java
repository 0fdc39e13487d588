/*
 * Stand-in for MPAndroidChart 2.x's MarkerView (com.github.mikephil.charting.components.MarkerView):
 * a RelativeLayout inflated from the given layout that LineChart shows at a touched point, after
 * refreshContent(entry, highlight); getXOffset / getYOffset place it (default: centred above the point).
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public abstract void refreshContent(Entry e, Highlight highlight);

    public int getXOffset(float xpos) {
        return -getWidth() / 2;
    }

    public int getYOffset(float ypos) {
        return -getHeight();
    }
}
