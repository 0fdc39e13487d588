/*
 * Stand-in for MPAndroidChart 2.x's ComponentBase (com.github.mikephil.charting.components.ComponentBase):
 * whether a chart part is shown, and its text colour.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    protected boolean enabled = true;
    protected int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
