// Stand-in for DanmakuFlameMaster's displayer (not served under this name; the obfuscated names are
// the ones this app's code uses): written from its callers.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import d.a.a.d.a.d_2;

/**
 * Keeps the items of a DanmakuView, places each in a line when it is due and has the context's
 * painter measure and draw it as it moves from the right edge to the left over its crossing time.
 */
public class a_2 {

    /** Time an item takes to cross the view, before the context's speed factor. */
    private static final long CROSSING_MS = 3000;

    private final DanmakuContext context;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final a_3 config;
    /** Added, measured, not yet shown. */
    private final List<d_2> waiting = new ArrayList<>();
    /** On the view, in the order they entered. */
    private final List<Shown> shown = new ArrayList<>();

    public a_2(DanmakuContext context) {
        this.context = context;
        this.config = new a_3(context.textScale);
    }

    /** Keeps an item (unless merging drops it as a duplicate) and has the painter measure it. */
    public void add(d_2 item) {
        if (context.duplicateMerging && isKept(item.c)) {
            return;
        }
        if (context.proxy != null) {
            context.proxy.a(item, false);
        }
        paint.setTextSize(item.n * config.textScale);
        paint.setColor(item.g);
        if (context.stuffer != null) {
            context.stuffer.a(item, paint, false);
        }
        waiting.add(item);
    }

    /**
     * Draws the view at time {@code now} (ms): due items enter a line with room, items that have
     * crossed are released. Returns the items that entered in this frame.
     */
    public List<d_2> draw(Canvas canvas, int width, int height, long now) {
        long crossing = (long) (CROSSING_MS * context.scrollSpeedFactor);
        List<d_2> entered = new ArrayList<>();
        for (Iterator<d_2> it = waiting.iterator(); it.hasNext(); ) {
            d_2 item = it.next();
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
                context.stuffer.a(s.item, canvas, s.left(width, now, crossing), s.line * s.item.q, false, config);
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
            context.stuffer.a();
        }
    }

    /** Releases the items not yet shown. */
    public void clearWaiting() {
        for (d_2 item : waiting) {
            release(item);
        }
        waiting.clear();
    }

    private void release(d_2 item) {
        if (context.proxy != null) {
            context.proxy.a(item);
        }
    }

    private boolean isKept(CharSequence text) {
        for (d_2 item : waiting) {
            if (TextUtils.equals(item.c, text)) {
                return true;
            }
        }
        for (Shown s : shown) {
            if (TextUtils.equals(s.item.c, text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A line whose last item has fully entered; if none and the type may overlap, the line whose
     * last item is furthest in; else -1 (the item waits).
     */
    private int freeLine(d_2 item, int width, int height, long now, long crossing) {
        Integer max = context.maxLines.get(item.getType());
        int lines = max != null ? max : Math.max(1, item.q > 0 ? (int) (height / item.q) : 1);
        int best = -1;
        float bestRight = Float.MAX_VALUE;
        for (int line = 0; line < lines; line++) {
            float right = Float.NEGATIVE_INFINITY;
            for (Shown s : shown) {
                if (s.line == line) {
                    right = s.left(width, now, crossing) + s.item.p;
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
        final d_2 item;
        final int line;
        final long enteredAt;

        Shown(d_2 item, int line, long enteredAt) {
            this.item = item;
            this.line = line;
            this.enteredAt = enteredAt;
        }

        /** Left edge: from the right edge of the view to fully past its left edge. */
        float left(int width, long now, long crossing) {
            return width - (width + item.p) * (now - enteredAt) / crossing;
        }
    }

    /**
     * What the painter is told about the display when it draws.
     */
    public static class a_3 {

        /** Scale of the items' text size. */
        public final float textScale;

        a_3(float textScale) {
            this.textScale = textScale;
        }
    }
}
