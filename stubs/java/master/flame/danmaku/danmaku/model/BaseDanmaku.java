// Stand-in for DanmakuFlameMaster's BaseDanmaku (the library is not served): written from its
// callers.
package master.flame.danmaku.danmaku.model;

/**
 * One danmaku: what the painter draws, the time it is due and its measured size.
 */
public class BaseDanmaku {

    /** Type 1: scrolls across from right to left. */
    public static final int TYPE_SCROLL_RL = 1;

    private final int type;
    private long time;

    /** The painter's own data for this item (null when released). */
    public Object tag;
    /** Text. */
    public CharSequence text;
    /** Padding around the text, in pixels. */
    public int padding;
    /** Text size, in pixels (before the context's text scale). */
    public float textSize;
    /** Text colour. */
    public int textColor;
    /** Text shadow colour (0: none). */
    public int textShadowColor;
    /** Border colour (0: none). */
    public int borderColor;
    /** Sent just now by this user. */
    public boolean isLive;
    /** Width, set by the painter when it measures the item. */
    public float paintWidth;
    /** Height, set by the painter when it measures the item. */
    public float paintHeight;

    /**
     * Here an item can be built directly; in the library BaseDanmaku is abstract and items come
     * from DanmakuFactory.createDanmaku.
     */
    public BaseDanmaku(int type) {
        this.type = type;
    }

    /** Sets the time (ms on the view's clock) the item is due. */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }
}
