/*
 * Stand-in for MPAndroidChart 2.x's AxisBase (com.github.mikephil.charting.components.AxisBase):
 * the settings of an axis (axis line, grid lines, labels). LineChart draws the axis line.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {

    protected int gridColor = Color.GRAY;
    protected float gridLineWidth = 1f;
    protected int axisLineColor = Color.GRAY;
    protected boolean drawAxisLine = true;
    protected boolean drawGridLines = true;
    protected boolean drawLabels = true;

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void setGridLineWidth(float width) {
        this.gridLineWidth = width;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }
}
