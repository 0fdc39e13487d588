/*
 * Stand-in for jcodecraeer's XRecyclerView: a RecyclerView with pull-down refresh and load-more.
 * As in the library, the adapter given to setAdapter is wrapped: position 0 is the refresh header
 * (height 0 unless pulled or refreshing), the app's rows follow from position 1 (so a row holder's
 * getAdapterPosition()/getLayoutPosition() is its index + 1), and while loading more is enabled the
 * last position is the load-more footer. Pulling down at the top past the threshold, or
 * setRefreshing(true), calls onRefresh; coming to rest with the last row in view calls onLoadMore
 * (not while loading, refreshing, or after setNoMore(true)); the footer then says it is loading. With an empty view set, an empty adapter
 * shows the empty view and hides this list, and the other way round.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;
    private static final float DRAG_RATE = 2f;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private boolean noMore;
    private int pulled;
    private float lastY = -1;

    private LoadingListener loadingListener;
    private View emptyView;
    private Adapter innerAdapter;
    private WrapAdapter wrapAdapter;
    private TextView header;
    private TextView footer;
    private final int refreshHeight;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
    }

    // ------------------------------------------------------------------ adapter

    @Override
    public void setAdapter(Adapter adapter) {
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(observer);
        }
        innerAdapter = adapter;
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        wrapAdapter = new WrapAdapter();
        super.setAdapter(wrapAdapter);
        adapter.registerAdapterDataObserver(observer);
        checkEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    private void checkEmpty() {
        if (emptyView == null || innerAdapter == null) {
            return;
        }
        if (innerAdapter.getItemCount() == 0) {
            emptyView.setVisibility(VISIBLE);
            setVisibility(GONE);
        } else {
            emptyView.setVisibility(GONE);
            setVisibility(VISIBLE);
        }
    }

    // ------------------------------------------------------------------ states

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (loadingMoreEnabled == enabled) {
            return;
        }
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingData = false;
        }
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** true: shows the refresh header and calls onRefresh; false: ends the refresh. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && pullRefreshEnabled && loadingListener != null) {
            scrollToPosition(0);
            startRefresh();
        } else if (!refreshing) {
            refreshComplete();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        pulled = 0;
        showHeader();
    }

    public void loadMoreComplete() {
        loadingData = false;
        showFooter();
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        showFooter();
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    private void startRefresh() {
        refreshing = true;
        pulled = refreshHeight;
        showHeader();
        loadingListener.onRefresh();
    }

    // ------------------------------------------------------------------ gestures

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float dy = (ev.getRawY() - lastY) / DRAG_RATE;
                lastY = ev.getRawY();
                if (pullRefreshEnabled && !refreshing && loadingListener != null && isOnTop()
                        && (dy > 0 || pulled > 0)) {
                    pulled = Math.max(0, (int) (pulled + dy));
                    showHeader();
                    if (pulled > 0) {
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (!refreshing && pulled > 0) {
                    if (pulled >= refreshHeight && pullRefreshEnabled && loadingListener != null) {
                        startRefresh();
                    } else {
                        pulled = 0;
                        showHeader();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** The refresh header (position 0) is laid out at the top: the list shows its start. */
    private boolean isOnTop() {
        ViewHolder holder = findViewHolderForAdapterPosition(0);
        return holder != null && holder.itemView.getTop() >= getPaddingTop();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || wrapAdapter == null
                || !loadingMoreEnabled || loadingData || noMore || refreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Only a LinearLayoutManager, or a subclass such as GridLayoutManager, can start load-more
        // in this stub. The library also finds the last visible item of a
        // StaggeredGridLayoutManager.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // The app's last row (position = its count) in view: the list is at its end.
        int rows = innerAdapter.getItemCount();
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (rows > 0 && last != NO_POSITION && last >= rows) {
            loadingData = true;
            showFooter();
            loadingListener.onLoadMore();
        }
    }

    // ------------------------------------------------------------------ header and footer views

    private TextView newStateView() {
        // The refresh header and load-more footer are plain grey text rows in this stub. The
        // library draws an arrow and a progress animation in them instead.
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    private void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    private void showHeader() {
        if (header == null) {
            return;
        }
        if (refreshing) {
            header.setText("正在刷新...");
        } else if (pulled >= refreshHeight) {
            header.setText("释放立即刷新");
        } else {
            header.setText("下拉刷新");
        }
        setHeight(header, pulled);
    }

    private void showFooter() {
        if (footer == null) {
            return;
        }
        if (loadingData) {
            footer.setText("正在加载...");
            setHeight(footer, refreshHeight);
        } else if (noMore) {
            footer.setText("没有更多了");
            setHeight(footer, refreshHeight);
        } else {
            footer.setText("");
            setHeight(footer, 0);
        }
    }

    private static class StateHolder extends ViewHolder {
        StateHolder(View itemView) {
            super(itemView);
        }
    }

    /** The app's adapter between the refresh header (position 0) and the load-more footer. */
    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {

        WrapAdapter() {
            setHasStableIds(innerAdapter.hasStableIds());
        }

        private boolean isHeader(int position) {
            return position == 0;
        }

        private boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return 1 + innerAdapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return innerAdapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            if (isHeader(position)) {
                return Long.MIN_VALUE;
            }
            if (isFooter(position)) {
                return Long.MIN_VALUE + 1;
            }
            return innerAdapter.getItemId(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER) {
                return new StateHolder(newStateView());
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isHeader(position)) {
                header = (TextView) holder.itemView;
                showHeader();
            } else if (isFooter(position)) {
                footer = (TextView) holder.itemView;
                showFooter();
            } else {
                innerAdapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isHeader(position) || isFooter(position)) {
                onBindViewHolder(holder, position);
            } else {
                innerAdapter.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof StateHolder)) {
                innerAdapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof StateHolder)) {
                innerAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof StateHolder)) {
                innerAdapter.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            return holder instanceof StateHolder || innerAdapter.onFailedToRecycleView(holder);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            innerAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            innerAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
