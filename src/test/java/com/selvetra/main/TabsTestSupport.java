package com.selvetra.main;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.baseproduct.activity.BaseActivity;
import com.quavero.blindbox.presenter.StubServerSupport;

import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tabs' screen tests (stub API server, signed in): hosting a tab, and pulling a refresh
 * layout with the finger.
 */
public abstract class TabsTestSupport extends StubServerSupport {

    /** Shows the tab in a plain screen. */
    protected static <F extends Fragment> F host(F fragment) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment before this returns, rather than on a later looper pass.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    /** Drags a finger dy px down over the view, from near its top, and lifts it. */
    protected static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The finger goes down at y 10, inside the view's top edge, so the refresh layout sees the
        // pull start on itself.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of dy/10 each, 10 ms apart. For example, dy 300 gives y 40, 70, and so on
            // up to 310.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 10 + dy, 0));
        // Idling runs whatever the refresh posted on release.
        shadowOf(getMainLooper()).idle();
    }
}
