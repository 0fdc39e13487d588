/*
 * Stand-in for MPAndroidChart 2.x's LineDataSet (com.github.mikephil.charting.data.LineDataSet):
 * the entries of one line, its label and the drawing settings it is given. LineChart draws the line,
 * its width and colour and the circles; the label, dashes, value texts, cubic curve and fill are kept
 * but not drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleColorHole = Color.WHITE;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawCircleHole = true;
    private boolean dashedLine;
    private float valueTextSize = 17f;
    private boolean drawValues = true;
    private boolean drawCubic;
    private boolean drawFilled;

    public LineDataSet(List<Entry> yVals, String label) {
        this.entries = yVals == null ? new ArrayList<Entry>() : yVals;
        this.label = label;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    public void disableDashedLine() {
        dashedLine = false;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    /**
     * MPAndroidChart clamps the width to 0.2–10 and converts it from dp to pixels here; this stub
     * keeps the raw number, and LineChart multiplies it by density when drawing.
     */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleColorHole(int color) {
        this.circleColorHole = color;
    }

    @Override
    public int getCircleHoleColor() {
        return circleColorHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public void setDrawCubic(boolean enabled) {
        this.drawCubic = enabled;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }
}
