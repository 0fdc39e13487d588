package com.misanix.supplysecretary.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * For full-screen or translucent-status pages where adjustResize has no effect: when the soft
 * keyboard opens, the content view is shrunk to the visible area so the focused input stays above
 * the keyboard; when it closes, the content gets its full height back.
 */
public class KeyResize {
    private final View content;
    private final FrameLayout.LayoutParams params;
    private int usableHeightPrevious;

    /**
     * Call this after setContentView, since it takes the first child of android.R.id.content. The
     * layout listener keeps the instance alive, so the caller needs no reference.
     */
    public static void assistActivity(Activity activity) {
        new KeyResize(activity);
    }

    private KeyResize(Activity activity) {
        FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        params = (FrameLayout.LayoutParams) content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeIfNeeded();
            }
        });
    }

    private void resizeIfNeeded() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // The visible frame leaves out the status bar and the area under an open keyboard.
        int usableHeight = visible.bottom - visible.top;
        // Global layout fires on every pass, and requestLayout below causes another one. Acting
        // only on a change keeps this from looping.
        if (usableHeight == usableHeightPrevious) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        int hidden = fullHeight - usableHeight;
        // More than a quarter of the root height hidden counts as the keyboard being open. Smaller
        // gaps, such as system bars, restore full height. For example, root 1920 and usable 1000
        // give hidden 920 > 480, so the height is set to 1000.
        if (hidden > fullHeight / 4) {
            // 键盘弹出
            params.height = fullHeight - hidden;
        } else {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        content.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
