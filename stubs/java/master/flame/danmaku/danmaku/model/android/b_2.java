// Stand-in for DanmakuFlameMaster's cache stuffer (not served under this name; the obfuscated names
// are the ones this app's code uses): written from its callers.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import d.a.a.d.a.d_2;

/**
 * The painter of danmaku items: measures each item once and draws it where the view places it.
 */
public abstract class b_2 {

    /** Measures the item: sets its width {@code p} and height {@code q}. */
    public abstract void a(d_2 danmaku, TextPaint paint, boolean fromWorkerThread);

    /** Draws the item with its top left corner at (left, top). */
    public abstract void a(d_2 danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread,
            master.flame.danmaku.danmaku.model.android.a_2.a_3 displayerConfig);

    /** Drops what the painter keeps between items. */
    public abstract void a();

    /**
     * Told when an item is about to be measured and when it is released (it left the view or was
     * cleared).
     */
    public interface a_2 {

        /** The item is released. */
        void a(d_2 danmaku);

        /** The item is about to be measured and drawn. */
        void a(d_2 danmaku, boolean fromWorkerThread);
    }
}
