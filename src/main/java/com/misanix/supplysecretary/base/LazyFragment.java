package com.misanix.supplysecretary.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Fragment whose real view is made on its first show. A fragment that is not visible to the user when
 * its view is created (a ViewPager page other than the current one) first gets an empty frame;
 * onCreateViewLazy runs when it becomes visible (setUserVisibleHint(true)) and fills that frame.
 * A fragment already visible when its view is created builds its view at once.
 */
public class LazyFragment extends Fragment {
    protected LayoutInflater inflater;
    /**
     * The fragment's root view: the layout set by setContentView, or the frame that holds it when
     * the view was made lazily.
     */
    protected View contentView;
    private ViewGroup container;
    private FrameLayout lazyLayout;
    private Context applicationContext;
    private Bundle savedInstanceState;
    /** onCreateViewLazy has run for the current view */
    private boolean isInit = false;
    /** the fragment is shown to the user (between a start and a stop) */
    private boolean isStart = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        applicationContext = context.getApplicationContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        this.savedInstanceState = savedInstanceState;
        if (getUserVisibleHint()) {
            isInit = true;
            // A visible fragment builds at once; onCreateViewLazy is expected to set contentView
            // through setContentView.
            onCreateViewLazy(savedInstanceState);
        } else {
            // Made with the application context and filled later by setContentView.
            lazyLayout = new FrameLayout(getApplicationContext());
            lazyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            contentView = lazyLayout;
        }
        // Null if onCreateViewLazy never called setContentView.
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can call this before the view exists; onCreateView then checks the hint
        // itself.
        if (contentView == null) {
            return;
        }
        // The saved state from view creation is handed to the delayed build.
        if (isVisibleToUser && !isInit) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
        if (isInit) {
            if (isVisibleToUser) {
                // Only the start is tracked; the sole callback is the stop.
                isStart = true;
            } else if (isStart) {
                isStart = false;
                onFragmentStopLazy();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen came back with this page current, so it counts as shown again.
        if (isInit && !isStart && getUserVisibleHint()) {
            isStart = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the current page reports a stop; hidden pages already reported theirs when they
        // were hidden.
        if (isInit && isStart && getUserVisibleHint()) {
            isStart = false;
            onFragmentStopLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyViewLazy runs only for views that were actually built.
        if (isInit) {
            onDestroyViewLazy();
        }
        // Full reset so the next view is made lazily again from scratch.
        isInit = false;
        isStart = false;
        contentView = null;
        lazyLayout = null;
        container = null;
        inflater = null;
    }

    /**
     * Builds the view (call setContentView here); runs on the first show of each view.
     */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    /**
     * The fragment stopped being shown: hidden in its pager or its screen stopped.
     */
    protected void onFragmentStopLazy() {
    }

    /**
     * The view made by onCreateViewLazy is being destroyed.
     */
    protected void onDestroyViewLazy() {
    }

    public void setContentView(int layoutResID) {
        if (lazyLayout != null) {
            // In the lazy frame, new content replaces any earlier content.
            lazyLayout.removeAllViews();
            lazyLayout.addView(inflater.inflate(layoutResID, lazyLayout, false));
        } else {
            // The container supplies layout params only; the view is not attached to it.
            contentView = inflater.inflate(layoutResID, container, false);
        }
    }

    public void setContentView(View view) {
        if (lazyLayout != null) {
            lazyLayout.removeAllViews();
            lazyLayout.addView(view);
        } else {
            contentView = view;
        }
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends View> T findViewById(int id) {
        // Null until a view exists or after it is destroyed; the cast is unchecked.
        if (contentView == null) {
            return null;
        }
        return (T) contentView.findViewById(id);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
