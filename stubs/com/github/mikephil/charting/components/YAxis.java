/*
 * Stand-in for MPAndroidChart 2.x's YAxis (com.github.mikephil.charting.components.YAxis):
 * axis settings plus whether a zero line is drawn.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    protected boolean drawZeroLine = true;

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }
}
