/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
 * a FrameLayout hosting its content. Pulling the content down from its top (or up from its end, when load-more is
 * enabled and a listener is set) by far enough fires OnRefreshListener / OnLoadMoreListener; autoRefresh() fires
 * the refresh listener without a gesture. finishRefresh / finishLoadMore end the running refresh / load. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Drag distance (dp) that starts a refresh or load when released. */
    private static final int TRIGGER_DP = 80;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;

    public SmartRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public RefreshLayout setOnRefreshListener(@Nullable OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        // Like a pull, the listener runs after the current call returns (once the view is attached).
        post(this::notifyRefresh);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        if (delayed <= 0) {
            return finishRefresh();
        }
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    // ---------------------------------------------------------------- gesture

    @Nullable
    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The scrolling view inside the content (the content itself if it scrolls), or the content. */
    @Nullable
    private static View findScrollable(@Nullable View view) {
        if (view == null || view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                View found = findScrollable(child);
                if (found instanceof ScrollingView || found instanceof AbsListView
                        || found instanceof ScrollView || found instanceof WebView) {
                    return found;
                }
            }
        }
        return view;
    }

    private boolean contentCanScroll(int direction) {
        View target = findScrollable(content());
        return target != null && target.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0 && !refreshing && !loading) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && !contentCanScroll(-1)) {
                        dragging = 1;
                    } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null && !contentCanScroll(1)) {
                        dragging = -1;
                    }
                }
                break;
            default:
                break;
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (dragging == 0 && !refreshing && !loading) {
                    if (dy > touchSlop && !contentCanScroll(-1)) {
                        dragging = 1;
                    } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null && !contentCanScroll(1)) {
                        dragging = -1;
                    }
                }
                if (dragging != 0 && content != null) {
                    float offset = dragging > 0 ? Math.max(0f, dy) : Math.min(0f, dy);
                    content.setTranslationY(offset / 2f);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float pulled = Math.abs(ev.getY() - downY);
                int direction = dragging;
                dragging = 0;
                if (content != null) {
                    content.animate().translationY(0f).setDuration(200).start();
                }
                float trigger = TRIGGER_DP * getResources().getDisplayMetrics().density;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && direction != 0 && pulled >= trigger) {
                    if (direction > 0) {
                        refreshing = true;
                        notifyRefresh();
                    } else {
                        startLoadMore();
                    }
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }
}
