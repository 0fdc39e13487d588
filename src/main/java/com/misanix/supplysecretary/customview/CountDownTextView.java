/*
 * Runs the countdown with an Android CountDownTimer kept in the timer field, which also serves as
 * the "running" flag. start saves the current text before disabling the view, and each tick
 * rewrites the label. reset can be reached from onFinish or from onDetachedFromWindow. It cancels
 * and drops the timer, puts the saved text back and re-enables the view, so a later start works
 * again.
 */
package com.misanix.supplysecretary.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * "Send code" button: start() disables it and counts 60 seconds down in its text; at the end the
 * original text comes back and it can be clicked again.
 */
public class CountDownTextView extends TextView {
    /**
     * One minute in milliseconds, ticked every 1000 ms.
     */
    private static final long TOTAL_MILLIS = 60 * 1000L;
    private CountDownTimer timer;
    private CharSequence originalText;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // A non-null timer means a countdown is already running, so a second start is ignored
        // instead of stacking timers.
        if (timer != null) {
            return;
        }
        originalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining milliseconds up to whole seconds. For example, 59001 ms
                // gives (59001+999)/1000 = 60, and 58000 ms gives 58.
                setText("重新获取(" + ((millisUntilFinished + 999) / 1000) + "s)");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    private void reset() {
        if (timer != null) {
            timer.cancel();
            // Clearing the field lets a later start run again.
            timer = null;
        }
        // originalText is null if start was never called, for example when the view is detached
        // with no countdown, and the text is then left as it is.
        if (originalText != null) {
            setText(originalText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops further ticks from writing to a view that has left its window.
        reset();
        super.onDetachedFromWindow();
    }
}
