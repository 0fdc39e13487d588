/*
 * Keeps a LinearLayout of tab views inside a horizontal scroller and draws the underline itself in
 * onDraw. setViewPager registers this view as the pager's page listener and rebuilds one tab per
 * adapter page. onPageScrolled stores the page and fraction so onDraw can slide the underline
 * between two tabs and scrollToCurrentTab can keep the tab centred, while onPageSelected recolours
 * the titles. Badge numbers and margins sit in sparse arrays keyed by position, so they outlive
 * rebuilds and are reapplied through applyMsg.
 */
package com.misanix.supplysecretary.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: one tab per page titled by the adapter's getPageTitle, equal widths
 * when they fit (scrolling otherwise), the current tab's text highlighted and a line under it that
 * follows the pager. A tab can carry a red number badge (showMsg / hideMsg).
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int COLOR_SELECT = Color.parseColor("#0fb1ea");
    private static final int COLOR_UNSELECT = Color.parseColor("#4c4c4c");
    private static final int COLOR_MSG = Color.parseColor("#ff5b60");

    /**
     * Only child of this scroller. Each of its children is a RelativeLayout tab whose child 0 is
     * the title and child 1 the badge; getMsgView and updateTabSelection rely on that order.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private ViewPager viewPager;
    /**
     * Page the underline starts from. While dragging, this is the left page of the two in view,
     * which may differ from the selected page.
     */
    private int currentTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab toward the next tab, as onPageScrolled
     * reports it; reset to 0 on selection.
     */
    private float currentPositionOffset;
    /** badge numbers by tab, kept when the tabs are rebuilt */
    private final SparseIntArray msgNumbers = new SparseIntArray();
    /** badge margins (left, bottom in dp) by tab */
    private final SparseArray<float[]> msgMargins = new SparseArray<>();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With fillViewport the container is at least as wide as the scroller, so the weight-1
        // tabs split that width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default. This turns it back on so the underline is drawn.
        setWillNotDraw(false);
        setClipChildren(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        indicatorPaint.setColor(COLOR_SELECT);
    }

    /**
     * Binds the strip to the pager; the pager must already have its adapter.
     */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        // Removing before adding keeps the listener from being registered twice when the same
        // pager is bound again.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager's adapter (count and titles).
     */
    public void notifyDataSetChanged() {
        // Cleared before the null check, so without a pager or adapter the strip ends up empty.
        tabsContainer.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty string rather than the text "null".
            addTab(i, title == null ? "" : title.toString());
        }
        currentTab = viewPager.getCurrentItem();
        currentPositionOffset = 0;
        // Only positions below the new count get their badge reapplied. Stored numbers for higher
        // positions stay in msgNumbers without a view.
        updateTabSelection(currentTab);
        for (int i = 0; i < count; i++) {
            applyMsg(i);
        }
        invalidate();
    }

    private void addTab(final int position, String title) {
        RelativeLayout tab = new RelativeLayout(getContext());
        tab.setPadding(dp(10), 0, dp(10), 0);

        TextView tvTitle = new TextView(getContext());
        // A generated id gives the badge's RIGHT_OF and ALIGN_TOP rules a target to refer to.
        tvTitle.setId(View.generateViewId());
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setPadding(0, dp(10), 0, dp(10));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(tvTitle, titleParams);

        TextView tvMsg = new TextView(getContext());
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setMinWidth(dp(16));
        tvMsg.setMinHeight(dp(16));
        tvMsg.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(COLOR_MSG);
        background.setCornerRadius(dp(8));
        tvMsg.setBackground(background);
        // Stays hidden until applyMsg finds a number stored for this position.
        tvMsg.setVisibility(View.GONE);
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgParams.addRule(RelativeLayout.RIGHT_OF, tvTitle.getId());
        msgParams.addRule(RelativeLayout.ALIGN_TOP, tvTitle.getId());
        tab.addView(tvMsg, msgParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab already shown does nothing. Otherwise the pager moves, and its
                // callbacks update the strip.
                if (viewPager != null && viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        // Width 0 with weight 1 gives every tab the same share of the container's width.
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        tabsContainer.addView(tab, position, tabParams);
    }

    /**
     * Selects a tab (and the pager's page).
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        currentPositionOffset = 0;
        if (viewPager != null) {
            // Without a pager, only this strip changes.
            viewPager.setCurrentItem(currentTab);
        }
        updateTabSelection(currentTab);
        invalidate();
    }

    /**
     * Shows num in a red badge on the tab (99+ above 99).
     */
    public void showMsg(int position, int num) {
        // The number is kept even if no tab exists yet at this position, and notifyDataSetChanged
        // applies it once the tab is built.
        msgNumbers.put(position, num);
        applyMsg(position);
    }

    public void hideMsg(int position) {
        msgNumbers.delete(position);
        applyMsg(position);
    }

    /**
     * Moves the tab's badge: leftPadding dp to the right of the title, bottomPadding dp up.
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        msgMargins.put(position, new float[]{leftPadding, bottomPadding});
        applyMsg(position);
    }

    /**
     * The badge of a tab (null for a tab that does not exist).
     */
    public TextView getMsgView(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return (TextView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    private void applyMsg(int position) {
        TextView tvMsg = getMsgView(position);
        if (tvMsg == null) {
            return;
        }
        int index = msgNumbers.indexOfKey(position);
        if (index < 0) {
            tvMsg.setVisibility(View.GONE);
        } else {
            int num = msgNumbers.valueAt(index);
            // 5 shows "5" and 120 shows "99+". Zero and negative numbers are shown as they are;
            // only a missing key hides the badge.
            tvMsg.setText(num > 99 ? "99+" : String.valueOf(num));
            tvMsg.setVisibility(View.VISIBLE);
        }
        float[] margin = msgMargins.get(position);
        if (margin != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvMsg.getLayoutParams();
            params.leftMargin = dp(margin[0]);
            // Margins are converted to px each time they are applied. Once set for a position they
            // are never removed, only replaced by another setMsgMargin call.
            params.topMargin = -dp(margin[1]);
            tvMsg.setLayoutParams(params);
        }
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tvTitle = (TextView) ((ViewGroup) tabsContainer.getChildAt(i)).getChildAt(0);
            tvTitle.setTextColor(i == position ? COLOR_SELECT : COLOR_UNSELECT);
        }
    }

    private void scrollToCurrentTab() {
        // Nothing to scroll to before tabs exist, or when the pager reports a page past the last
        // tab.
        if (tabsContainer.getChildCount() == 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        int offset = (int) (currentPositionOffset * tab.getWidth());
        // Centres the point offset px into the tab. With tab left 300, width 200, fraction 0.5
        // (offset 100) and a scroller 600 wide: 300 + 100 - (600 - 200) / 2 = 200.
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        // A negative target, as for the first tabs, is clamped to 0.
        smoothScrollTo(Math.max(target, 0), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0 || currentTab < 0 || currentTab >= count) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        // While dragging toward the next page, both edges slide linearly toward that tab's edges.
        // With left 0, next left 200 and fraction 0.25, left becomes 50.
        if (currentPositionOffset > 0 && currentTab < count - 1) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        int height = getHeight();
        // Drawn along the bottom edge of this view, indicatorHeight (2 dp) tall.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll frame: it saves the position and fraction, recentres and redraws,
        // but does not recolour the titles.
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        // Resetting the fraction puts the underline fully under the selected tab.
        currentPositionOffset = 0;
        updateTabSelection(position);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(float dp) {
        // Rounds to the nearest px. 5 dp at density 1.5 is 7.5, plus 0.5 is 8.0, which gives 8.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
