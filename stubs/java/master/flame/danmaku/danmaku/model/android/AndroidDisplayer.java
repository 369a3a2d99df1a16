// Stand-in for DanmakuFlameMaster's AndroidDisplayer (the library is not served): written from its
// callers.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Keeps the items of a DanmakuView, places each in a line when it is due and has the context's
 * painter measure and draw it as it moves from the right edge to the left over its crossing time.
 */
public class AndroidDisplayer {

    /** Time an item takes to cross the view, before the context's speed factor. */
    private static final long CROSSING_MS = 3000;

    private final DanmakuContext context;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DisplayerConfig config;
    /** Added, measured, not yet shown. */
    private final List<BaseDanmaku> waiting = new ArrayList<>();
    /** On the view, in the order they entered. */
    private final List<Shown> shown = new ArrayList<>();

    public AndroidDisplayer(DanmakuContext context) {
        this.context = context;
        this.config = new DisplayerConfig(context.textScale);
    }

    /** Keeps an item (unless merging drops it as a duplicate) and has the painter measure it. */
    public void add(BaseDanmaku item) {
        if (context.duplicateMerging && isKept(item.text)) {
            return;
        }
        if (context.proxy != null) {
            context.proxy.prepareDrawing(item, false);
        }
        paint.setTextSize(item.textSize * config.textScale);
        paint.setColor(item.textColor);
        if (context.stuffer != null) {
            context.stuffer.measure(item, paint, false);
        }
        waiting.add(item);
    }

    /**
     * Draws the view at time {@code now} (ms): due items enter a line with room, items that have
     * crossed are released. Returns the items that entered in this frame.
     */
    public List<BaseDanmaku> draw(Canvas canvas, int width, int height, long now) {
        // Every item here crosses in 3000 ms times the speed factor; the library's scrolling items
        // default to 3800 ms.
        long crossing = (long) (CROSSING_MS * context.scrollSpeedFactor);
        List<BaseDanmaku> entered = new ArrayList<>();
        for (Iterator<BaseDanmaku> it = waiting.iterator(); it.hasNext(); ) {
            BaseDanmaku item = it.next();
            int line = item.getTime() <= now ? freeLine(item, width, height, now, crossing) : -1;
            if (line >= 0) {
                it.remove();
                shown.add(new Shown(item, line, now));
                entered.add(item);
            }
        }
        for (Iterator<Shown> it = shown.iterator(); it.hasNext(); ) {
            Shown s = it.next();
            if (now - s.enteredAt >= crossing) {
                it.remove();
                release(s.item);
            } else if (context.stuffer != null) {
                context.stuffer.drawDanmaku(s.item, canvas, s.left(width, now, crossing), s.line * s.item.paintHeight, false, config);
            }
        }
        return entered;
    }

    public boolean isEmpty() {
        return waiting.isEmpty() && shown.isEmpty();
    }

    /** Releases the items on the view. */
    public void clearShown() {
        for (Shown s : shown) {
            release(s.item);
        }
        shown.clear();
        if (context.stuffer != null) {
            context.stuffer.clearCaches();
        }
    }

    /** Releases the items not yet shown. */
    public void clearWaiting() {
        for (BaseDanmaku item : waiting) {
            release(item);
        }
        waiting.clear();
    }

    private void release(BaseDanmaku item) {
        if (context.proxy != null) {
            context.proxy.releaseResource(item);
        }
    }

    private boolean isKept(CharSequence text) {
        for (BaseDanmaku item : waiting) {
            if (TextUtils.equals(item.text, text)) {
                return true;
            }
        }
        for (Shown s : shown) {
            if (TextUtils.equals(s.item.text, text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A line whose last item has fully entered; if none and the type may overlap, the line whose
     * last item is furthest in; else -1 (the item waits).
     */
    private int freeLine(BaseDanmaku item, int width, int height, long now, long crossing) {
        Integer max = context.maxLines.get(item.getType());
        int lines = max != null ? max : Math.max(1, item.paintHeight > 0 ? (int) (height / item.paintHeight) : 1);
        int best = -1;
        float bestRight = Float.MAX_VALUE;
        for (int line = 0; line < lines; line++) {
            float right = Float.NEGATIVE_INFINITY;
            for (Shown s : shown) {
                if (s.line == line) {
                    right = s.left(width, now, crossing) + s.item.paintWidth;
                }
            }
            if (right <= width) {
                return line;
            }
            if (right < bestRight) {
                bestRight = right;
                best = line;
            }
        }
        return Boolean.TRUE.equals(context.overlapping.get(item.getType())) ? best : -1;
    }

    /** An item on the view: its line and the time it entered. */
    private static class Shown {
        final BaseDanmaku item;
        final int line;
        final long enteredAt;

        Shown(BaseDanmaku item, int line, long enteredAt) {
            this.item = item;
            this.line = line;
            this.enteredAt = enteredAt;
        }

        /** Left edge: from the right edge of the view to fully past its left edge. */
        float left(int width, long now, long crossing) {
            return width - (width + item.paintWidth) * (now - enteredAt) / crossing;
        }
    }

    /**
     * What the painter is told about the display when it draws.
     */
    public static class DisplayerConfig {

        /** Scale of the items' text size. */
        public final float textScale;

        DisplayerConfig(float textScale) {
            this.textScale = textScale;
        }
    }
}
