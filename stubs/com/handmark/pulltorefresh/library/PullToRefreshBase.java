/*
 * Stand-in for Handmark's PullToRefreshBase: a vertical LinearLayout holding a status line and the
 * refreshable view. Dragging down when the view is at its top (modes PULL_FROM_START / BOTH) calls
 * onPullDownToRefresh; dragging up at its bottom (PULL_FROM_END / BOTH) calls onPullUpToRefresh.
 * The status line shows "正在刷新..." / "正在加载..." until onRefreshComplete.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView statusView;
    private final int pullThreshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    private boolean tracking;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pullThreshold = Math.max(ViewConfiguration.get(context).getScaledTouchSlop(),
                (int) (40 * getResources().getDisplayMetrics().density));
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setTextColor(Color.GRAY);
        statusView.setVisibility(GONE);
        refreshableView = createRefreshableView(context, attrs);
        // The status line always sits on top, even for a pull from the end, and shows nothing
        // while dragging; the library instead slides a header or footer with the finger.
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its first content at the top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the refreshable view shows its last content at the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        statusView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                tracking = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && listener != null) {
                    float dy = ev.getY() - downY;
                    if ((dy > pullThreshold && mode.permitsPullFromStart() && isReadyForPullStart())
                            || (-dy > pullThreshold && mode.permitsPullFromEnd() && isReadyForPullEnd())) {
                        tracking = true;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            tracking = false;
            float dy = ev.getY() - downY;
            if (action == MotionEvent.ACTION_UP && !refreshing && listener != null) {
                // The pull distance is checked only on release, so no intermediate state is shown
                // while pulling.
                if (dy > pullThreshold && mode.permitsPullFromStart()) {
                    startRefresh(true);
                } else if (-dy > pullThreshold && mode.permitsPullFromEnd()) {
                    startRefresh(false);
                }
            }
        }
        return true;
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        statusView.setText(fromStart ? "正在刷新..." : "正在加载...");
        statusView.setVisibility(VISIBLE);
        if (fromStart) {
            listener.onPullDownToRefresh(this);
        } else {
            listener.onPullUpToRefresh(this);
        }
    }
}
