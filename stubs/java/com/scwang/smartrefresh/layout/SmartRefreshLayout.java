// Stand-in for SmartRefreshLayout (the library is not served): written from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view (its first child). Pulling the content down from its top far enough
 * refreshes (the content stays lowered, with a spinner above it, until the refresh finishes);
 * scrolling or pulling up at the content's end loads more, once until that finishes.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** The content follows the finger at this rate. */
    private static final float DRAG_RATE = 0.5f;

    private final int refreshDistance;
    private final int touchSlop;
    private final ProgressBar spinner;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private boolean pulling;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshDistance = (int) (64 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content != null) {
            content.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY > oldScrollY && !v.canScrollVertically(1)) {
                    loadMore();
                }
            });
        }
        int size = refreshDistance * 2 / 3;
        addView(spinner, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /** Sets the refresh listener (pull down). */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Sets the load-more listener (the content's end). */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Finishes loading: the load more, and a refresh still running. */
    public void finishLoadMore() {
        loading = false;
        // This stub also ends a refresh here, unlike the library, where finishLoadMore ends only
        // the load more.
        finishRefresh();
    }

    /** Turns loading more on or off. */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkPull(ev.getY() - downY);
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!pulling) {
                    checkPull(dy);
                }
                if (pulling) {
                    content.setTranslationY(Math.max(0, (dy - touchSlop) * DRAG_RATE));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (content.getTranslationY() >= refreshDistance) {
                        startRefresh();
                    } else {
                        content.animate().translationY(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** A drag past the slop: down at the content's top starts a pull, up at its end loads more. */
    private void checkPull(float dy) {
        if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
            pulling = true;
        } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
            loadMore();
        }
    }

    private void startRefresh() {
        refreshing = true;
        content.animate().translationY(refreshDistance);
        spinner.setVisibility(VISIBLE);
        refreshListener.onRefresh(this);
    }

    /** Finishes the refresh. */
    public void finishRefresh() {
        refreshing = false;
        spinner.setVisibility(GONE);
        if (content != null) {
            content.animate().translationY(0);
        }
    }

    private void loadMore() {
        if (loadMoreEnabled && loadMoreListener != null && !loading && !refreshing) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }
}
