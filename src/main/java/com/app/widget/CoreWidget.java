package com.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that does a piece of work for the fragment hosting it (BaseWidgetFragment), which tells
 * it when to start and when it goes away.
 */
public abstract class CoreWidget extends FrameLayout {

    /**
     * Subclasses must keep this two-argument constructor so they can be inflated from layout.
     */
    public CoreWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The host's views are ready: the widget starts its work. */
    public void onCreate() {
    }

    /** The host is destroyed. */
    public void onDestroy() {
    }
}
