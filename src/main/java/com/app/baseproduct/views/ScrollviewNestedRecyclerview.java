/*
 * Reports scrolling through an OnScrollStatusListener: every scroll change calls onScrolling and
 * pushes back a delayed stopCheck, so onScrollStopped fires once, STOP_DELAY ms after the last
 * change.
 */
package com.app.baseproduct.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view that holds nested lists and tells its listener when it scrolls and when the
 * scrolling has stopped (no move for STOP_DELAY ms).
 */
public class ScrollviewNestedRecyclerview extends NestedScrollView {
    private static final int STOP_DELAY = 100;

    private OnScrollStatusListener onScrollStatusListener;
    /**
     * Checks the listener again when it runs, since it may have been cleared after the post.
     */
    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (onScrollStatusListener != null) {
                onScrollStatusListener.onScrollStopped();
            }
        }
    };

    public ScrollviewNestedRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        this.onScrollStatusListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollStatusListener != null) {
            onScrollStatusListener.onScrolling();
            // Removing the pending check first keeps only one queued; e.g. changes at 0, 50 and
            // 120 ms give one stop call at 220 ms. With no listener nothing is posted.
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, STOP_DELAY);
        }
    }

    public interface OnScrollStatusListener {
        void onScrolling();

        void onScrollStopped();
    }
}
