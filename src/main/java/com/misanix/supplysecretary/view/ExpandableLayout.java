/*
 * Vertical LinearLayout that hides or shows a group of children, either at once or by animating
 * their heights between 0 and their measured height. getExpandableChildren picks the group again
 * on every call; setExpanded chooses between the instant path and animateChildren, and
 * toggleExpansion refuses while an animation runs. The animator field is the shared state: it is
 * non-null from start until onAnimationEnd, which clears it, including after a cancel. The nested
 * LayoutParams carry the canExpand flag read from XML and survive conversion of a child's params.
 */
package com.misanix.supplysecretary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.misanix.supplysecretary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical layout with a part that folds away. The children marked app:canExpand="true" fold; when
 * no child is marked, every child after the first one folds (the first is the always-visible
 * header). It starts folded.
 */
public class ExpandableLayout extends LinearLayout {
    /**
     * Length of the fold and unfold animation in milliseconds.
     */
    private static final long DURATION = 200;
    /**
     * Target state: it is updated before an animation starts, so it already holds the end state
     * while the animation runs.
     */
    private boolean expanded = false;
    private ValueAnimator animator;
    private OnExpandListener onExpandListener;

    public interface OnExpandListener {
        /**
         * The fold finished: child is now shown (isExpanded) or gone.
         */
        void onToggle(ExpandableLayout view, View child, boolean isExpanded);

        /**
         * Called during the animation; offset is the shown fraction of child (0 folded, 1 open).
         */
        void onExpandOffset(ExpandableLayout view, View child, float offset, boolean isExpanding);
    }

    public ExpandableLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children inflated from XML are hidden here because expanded starts false; children added
        // later from code keep their own visibility until the next setExpanded.
        for (View child : getExpandableChildren()) {
            child.setVisibility(expanded ? VISIBLE : GONE);
        }
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.onExpandListener = listener;
    }

    /**
     * Opens or folds the part; returns true if that changed the state.
     */
    public boolean setExpanded(boolean expand, boolean animate) {
        // Cancelling runs onAnimationEnd at once with cancelled set, so children keep their
        // mid-animation heights and the code below starts from there.
        if (animator != null) {
            animator.cancel();
        }
        // Example: setExpanded(true, true) when already open gives changed false, so the instant
        // branch runs and only reapplies WRAP_CONTENT and VISIBLE.
        boolean changed = expand != expanded;
        expanded = expand;
        if (animate && changed) {
            animateChildren(expand);
        } else {
            for (View child : getExpandableChildren()) {
                // Resets fixed pixel heights left by an interrupted animation.
                child.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                child.setVisibility(expand ? VISIBLE : GONE);
            }
            requestLayout();
        }
        return changed;
    }

    /**
     * Switches between open and folded with an animation; returns whether the state changed (it does
     * not while a fold or opening is still running).
     */
    public boolean toggleExpansion() {
        // While an animation is running the call is ignored and returns false instead of reversing
        // it midway.
        if (animator != null) {
            return false;
        }
        return setExpanded(!expanded, true);
    }

    private void animateChildren(final boolean expand) {
        final List<View> children = getExpandableChildren();
        if (children.isEmpty()) {
            return;
        }
        final int[] heights = new int[children.size()];
        // Children are measured at the inner width so wrapped text gets its real height; before
        // the first layout the width is 0 and is left unspecified.
        int width = getWidth() > 0 ? getWidth() - getPaddingLeft() - getPaddingRight() : 0;
        int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < children.size(); i++) {
            View child = children.get(i);
            // Opening, or a child that is not visible, needs a fresh measure because its current
            // height is 0 or stale; a visible child that is folding starts from its height on
            // screen.
            if (expand || child.getVisibility() != VISIBLE) {
                child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                heights[i] = child.getMeasuredHeight();
            } else {
                heights[i] = child.getHeight();
            }
            if (expand) {
                // Height 0 together with VISIBLE lets the child take part in layout without taking
                // space before the first frame.
                child.getLayoutParams().height = 0;
                child.setVisibility(VISIBLE);
            }
        }
        // The value runs 0 to 1 when opening and 1 to 0 when folding, and is the fraction of each
        // child's full height.
        animator = ValueAnimator.ofFloat(expand ? 0f : 1f, expand ? 1f : 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float offset = (Float) animation.getAnimatedValue();
                for (int i = 0; i < children.size(); i++) {
                    View child = children.get(i);
                    // Example: a child measured at 120 px gets 60 px at offset 0.5; the cast
                    // truncates, so offset 0.999 gives 119 px.
                    child.getLayoutParams().height = (int) (heights[i] * offset);
                    child.requestLayout();
                    if (onExpandListener != null) {
                        onExpandListener.onExpandOffset(ExpandableLayout.this, child, offset, expand);
                    }
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Set by cancel, which is followed by onAnimationEnd; the end handler then leaves the
            // children to the caller that cancelled.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the cancel check, so toggleExpansion works again after either
                // ending.
                animator = null;
                if (cancelled) {
                    return;
                }
                for (View child : children) {
                    // The last frame leaves fixed pixel heights; WRAP_CONTENT lets the content
                    // resize later, and GONE takes folded children out of layout.
                    child.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    child.setVisibility(expand ? VISIBLE : GONE);
                    if (onExpandListener != null) {
                        onExpandListener.onToggle(ExpandableLayout.this, child, expand);
                    }
                }
                requestLayout();
            }
        });
        animator.start();
    }

    /**
     * Rebuilt on each call, so children added or removed at runtime are counted.
     */
    private List<View> getExpandableChildren() {
        List<View> marked = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children whose params are plain LinearLayout params are never marked.
            if (child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).canExpand) {
                marked.add(child);
            }
        }
        if (marked.isEmpty()) {
            // The fallback starts at index 1 so the first child stays as the header; with fewer
            // than two children the list is empty and nothing folds.
            for (int i = 1; i < getChildCount(); i++) {
                marked.add(getChildAt(i));
            }
        }
        return marked;
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get this class's params, so the canExpand attribute is read.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // An ExpandableLayout.LayoutParams also matches this test, and the constructor it reaches
        // copies canExpand; plain LinearLayout params keep their weight and gravity.
        if (lp instanceof LinearLayout.LayoutParams) {
            return new LayoutParams((LinearLayout.LayoutParams) lp);
        }
        if (lp instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params type fails this check, so children added with it have their params
        // converted through generateLayoutParams.
        return p instanceof LayoutParams;
    }

    /**
     * Child layout parameters with the canExpand flag.
     */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public boolean canExpand;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Reads canExpand from the ExpandableLayout styleable; without the attribute it is
            // false.
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            canExpand = a.getBoolean(R.styleable.ExpandableLayout_canExpand, false);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(LinearLayout.LayoutParams source) {
            super(source);
            // Copying the flag keeps canExpand when params are duplicated or converted.
            if (source instanceof LayoutParams) {
                canExpand = ((LayoutParams) source).canExpand;
            }
        }
    }
}
