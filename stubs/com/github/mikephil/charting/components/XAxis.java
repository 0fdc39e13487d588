/*
 * Stand-in for MPAndroidChart 2.x's XAxis (com.github.mikephil.charting.components.XAxis):
 * axis settings plus where the x axis sits.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    protected XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
