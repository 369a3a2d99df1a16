// Stand-in for DanmakuFlameMaster's BaseCacheStuffer (the library is not served): written from
// its callers.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * The painter of danmaku items: measures each item once and draws it where the view places it.
 */
public abstract class BaseCacheStuffer {

    /** Measures the item: sets its {@code paintWidth} and {@code paintHeight}. */
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    /** Draws the item with its top left corner at (left, top). */
    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread,
            AndroidDisplayer.DisplayerConfig displayerConfig);

    /** Drops what the painter keeps between items. */
    public abstract void clearCaches();

    /**
     * Told when an item is about to be measured and when it is released (it left the view or was
     * cleared).
     */
    public interface Proxy {

        /** The item is released. */
        void releaseResource(BaseDanmaku danmaku);

        /** The item is about to be measured and drawn. */
        void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);
    }
}
