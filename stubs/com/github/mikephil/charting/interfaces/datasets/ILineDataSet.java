/*
 * Stand-in for MPAndroidChart 2.x's line data set interface
 * (com.github.mikephil.charting.interfaces.datasets.ILineDataSet): what LineChart reads to draw a line.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {

    List<Entry> getEntries();

    int getColor();

    float getLineWidth();

    int getCircleColor();

    float getCircleRadius();

    int getCircleHoleColor();

    boolean isDrawCircleHoleEnabled();
}
