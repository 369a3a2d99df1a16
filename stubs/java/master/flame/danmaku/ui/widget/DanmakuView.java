// Stand-in for DanmakuFlameMaster's DanmakuView (the library is not served): written from its
// callers. It is no renderer: a plain View that keeps the items and has the context's painter draw
// them in onDraw.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Shows danmaku items moving across it. Prepared with a parser and a context, then started; its
 * clock (ms since the start, pauses left out) tells when items are due.
 */
public class DanmakuView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private AndroidDisplayer displayer;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    /** Items were on the view at the last frame. */
    private boolean drawing;
    /** Uptime at clock time 0. */
    private long clockBase;
    private long pausedAt;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Prepares: keeps the parser's items and the context, then tells the callback (posted). */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        displayer = new AndroidDisplayer(context);
        for (BaseDanmaku item : parser.getDanmakus()) {
            displayer.add(item);
        }
        prepared = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (prepared && callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    /** Whether it is prepared. */
    public boolean isPrepared() {
        return prepared;
    }

    /** Draws through a layer when on, straight to the window when off. */
    public void enableDanmakuDrawingCache(boolean drawingCache) {
        setLayerType(drawingCache ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    /** Starts the clock from 0 and the drawing. */
    public void start() {
        if (!prepared) {
            return;
        }
        started = true;
        paused = false;
        clockBase = SystemClock.uptimeMillis();
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    /** Whether it is paused. */
    public boolean isPaused() {
        return paused;
    }

    public void resume() {
        if (paused) {
            clockBase += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    /** Clock time in ms: 0 until started, frozen while paused. */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - clockBase;
    }

    /** Adds an item, due at its time. */
    public void addDanmaku(BaseDanmaku danmaku) {
        if (displayer != null) {
            displayer.add(danmaku);
            invalidate();
        }
    }

    /** Removes the items on the view. */
    public void clear() {
        if (displayer != null) {
            displayer.clearShown();
            invalidate();
        }
    }

    /** Removes the items not yet shown (those on the view stay until {@link #clear()}). */
    public void removeAllDanmakus() {
        if (displayer != null) {
            displayer.clearWaiting();
        }
    }

    /** Stops, drops every item and the preparation. */
    public void release() {
        if (displayer != null) {
            displayer.clearShown();
            displayer.clearWaiting();
        }
        displayer = null;
        prepared = false;
        started = false;
        paused = false;
        drawing = false;
        handler.removeCallbacksAndMessages(null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || displayer == null) {
            return;
        }
        timer.currMillisecond = getCurrentTime();
        if (callback != null) {
            callback.updateTimer(timer);
        }
        for (BaseDanmaku item : displayer.draw(canvas, getWidth(), getHeight(), timer.currMillisecond)) {
            if (callback != null) {
                callback.danmakuShown(item);
            }
        }
        if (!displayer.isEmpty()) {
            drawing = true;
            if (!paused) {
                postInvalidateOnAnimation();
            }
        } else if (drawing) {
            drawing = false;
            if (callback != null) {
                callback.drawingFinished();
            }
        }
    }
}
