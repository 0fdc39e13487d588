/*
 * Stand-in for MPAndroidChart 2.x's LineChart (com.github.mikephil.charting.charts.LineChart): a plain
 * View that keeps the LineData and the settings it is given (axes, legend, description, touch, marker)
 * and draws each data set as a polyline with its circles over the x positions, plus the x axis line.
 * A tap (touch enabled) highlights the nearest x index and, with marker views on, shows the MarkerView
 * there after its refreshContent. No zooming, dragging or animation: animateX just redraws.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LineData data;
    private MarkerView markerView;
    private Highlight highlighted;
    private String description = "Description";
    private String noDataTextDescription;
    private boolean drawMarkerViews = true;
    private boolean drawGridBackground = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The description is only stored here and never drawn, unlike MPAndroidChart, which draws the
     * description text in a corner of the chart.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataTextDescription(String text) {
        this.noDataTextDescription = text;
    }

    public void setDrawMarkerViews(boolean enabled) {
        this.drawMarkerViews = enabled;
    }

    /**
     * Only stored: this stub never paints a grid background, while MPAndroidChart fills the area
     * behind the data when this is on.
     */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * Drag, scale and pinch-zoom flags are only stored here; MPAndroidChart turns them into
     * gestures that pan and zoom the chart.
     */
    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Highlights the point at xIndex of the data set dataSetIndex (a negative index clears it). */
    public void highlightValue(int xIndex, int dataSetIndex) {
        Entry entry = entryAt(xIndex, dataSetIndex);
        highlighted = entry == null ? null : new Highlight(xIndex, dataSetIndex);
        if (highlighted != null && markerView != null) {
            markerView.refreshContent(entry, highlighted);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int xIndex = Math.round((event.getX() - left()) / step());
            // Only data set 0 is highlighted, and only when the finger lifts; MPAndroidChart also
            // picks the data set closest to the touch.
            highlightValue(Math.max(0, Math.min(xCount() - 1, xIndex)), 0);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ------------------------------------------------------------------ drawing

    private int xCount() {
        int count = data == null ? 0 : data.getXVals().size();
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    count = Math.max(count, e.getXIndex() + 1);
                }
            }
        }
        return count;
    }

    private float left() {
        return getPaddingLeft() + 8 * getResources().getDisplayMetrics().density;
    }

    private float step() {
        float width = getWidth() - getPaddingRight() - 8 * getResources().getDisplayMetrics().density - left();
        return xCount() > 1 ? width / (xCount() - 1) : 0;
    }

    private Entry entryAt(int xIndex, int dataSetIndex) {
        if (data == null || dataSetIndex < 0 || dataSetIndex >= data.getDataSets().size()) {
            return null;
        }
        for (Entry e : data.getDataSets().get(dataSetIndex).getEntries()) {
            if (e.getXIndex() == xIndex) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float top = getPaddingTop() + 8 * density;
        float bottom = getHeight() - getPaddingBottom() - 8 * density;
        if (data == null || xCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(14 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            // The no-data text is fixed here and noDataTextDescription is never drawn;
            // MPAndroidChart draws that description under its no-data message.
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        if (min == Float.MAX_VALUE) {
            return;
        }
        float range = max - min == 0 ? 1 : max - min;
        float left = left();
        float step = step();

        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.LTGRAY);
            // The line always sits at the bottom, whatever XAxis position is set, and neither axis
            // draws labels or grid lines; nor is the legend drawn, unlike MPAndroidChart.
            canvas.drawLine(left, bottom, left + step * (xCount() - 1), bottom, paint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            for (int i = 1; i < entries.size(); i++) {
                Entry a = entries.get(i - 1);
                Entry b = entries.get(i);
                canvas.drawLine(left + step * a.getXIndex(), y(a, min, range, top, bottom),
                        left + step * b.getXIndex(), y(b, min, range, top, bottom), paint);
            }
            if (set.getCircleRadius() > 0) {
                for (Entry e : entries) {
                    float cx = left + step * e.getXIndex();
                    float cy = y(e, min, range, top, bottom);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(cx, cy, set.getCircleRadius() * density, paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(cx, cy, set.getCircleRadius() * density / 2, paint);
                    }
                }
            }
        }
        // Only the marker marks the highlight here; MPAndroidChart also draws highlight lines
        // through the selected point.
        if (highlighted != null && drawMarkerViews && markerView != null) {
            Entry entry = entryAt(highlighted.getXIndex(), highlighted.getDataSetIndex());
            if (entry != null) {
                float px = left + step * entry.getXIndex();
                float py = y(entry, min, range, top, bottom);
                markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                canvas.save();
                canvas.translate(px + markerView.getXOffset(px), py + markerView.getYOffset(py));
                markerView.draw(canvas);
                canvas.restore();
            }
        }
    }

    private static float y(Entry e, float min, float range, float top, float bottom) {
        return bottom - (e.getVal() - min) / range * (bottom - top);
    }
}
