/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout.SwipeToLoadLayout), not served by any
 * registry. Written from the app's calls, with only the members the app uses.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull to refresh and pull up to load more over its child with the id {@code swipe_target}. A drag down while the
 * target can't scroll further up moves it down; released past the trigger distance it stays there and the refresh
 * listener is called, until setRefreshing(false). The same upwards at the bottom calls the load-more listener, until
 * setLoadingMore(false). Shorter drags spring back.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int trigger;
    private View target;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean dragging;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        target = findViewById(getResources().getIdentifier("swipe_target", "id", getContext().getPackageName()));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** true: shows the refreshing state and calls the refresh listener; false: ends it. */
    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing && !loadingMore;
        this.refreshing = refreshing;
        moveTarget(refreshing ? trigger : loadingMore ? -trigger : 0);
        if (start && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** true: shows the loading state and calls the load-more listener; false: ends it. */
    public void setLoadingMore(boolean loadingMore) {
        boolean start = loadingMore && !this.loadingMore && !refreshing;
        this.loadingMore = loadingMore;
        moveTarget(loadingMore ? -trigger : refreshing ? trigger : 0);
        if (start && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = canDrag(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = canDrag(dy);
                }
                if (dragging) {
                    moveTarget(dy * DRAG_RATE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float offset = dy * DRAG_RATE;
                    if (offset >= trigger) {
                        setRefreshing(true);
                    } else if (-offset >= trigger) {
                        setLoadingMore(true);
                    } else {
                        moveTarget(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** A drag starts past the touch slop, towards an end the target can't scroll to, with a listener for it. */
    private boolean canDrag(float dy) {
        if (target == null || refreshing || loadingMore) {
            return false;
        }
        if (dy > touchSlop) {
            return refreshListener != null && !target.canScrollVertically(-1);
        }
        return dy < -touchSlop && loadMoreListener != null && !target.canScrollVertically(1);
    }

    private void moveTarget(float offset) {
        if (target != null) {
            target.setTranslationY(offset);
        }
    }
}
