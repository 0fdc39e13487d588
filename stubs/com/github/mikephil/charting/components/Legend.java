/*
 * Stand-in for MPAndroidChart 2.x's Legend (com.github.mikephil.charting.components.Legend):
 * only whether it is shown (the stand-in chart draws no legend).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
