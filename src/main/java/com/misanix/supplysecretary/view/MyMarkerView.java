/*
 * Chart marker that, on each highlight, looks up the bean at the entry's x index in the list given
 * at construction and shows its toString text in tvContent. The pop-up is centred horizontally on
 * the point and drawn above it.
 */
package com.misanix.supplysecretary.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.statistics.model.domain.MpAndroidMarkBean;

import java.util.List;

/**
 * Chart pop-up for a touched point: shows the marker entry of that point's x index (its time and
 * values), above the point.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;
    /**
     * Held as given, so bean i must correspond to x index i of the chart's data.
     */
    private final List<MpAndroidMarkBean> list;

    public MyMarkerView(Context context, int layoutResource, List<MpAndroidMarkBean> list) {
        super(context, layoutResource);
        this.list = list;
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = e.getXIndex();
        // A null list, or an x index outside it (such as 5 with a 5-item list), clears the text
        // instead of throwing.
        if (list != null && index >= 0 && index < list.size()) {
            tvContent.setText(list.get(index).toString());
        } else {
            tvContent.setText("");
        }
    }

    @Override
    public int getXOffset(float xpos) {
        // 水平居中于该点
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // 显示在该点上方
        return -getHeight();
    }
}
