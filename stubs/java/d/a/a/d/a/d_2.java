// Stand-in for DanmakuFlameMaster's danmaku item (not served under this name; the obfuscated names
// are the ones this app's code uses): written from its callers.
package d.a.a.d.a;

/**
 * One danmaku: what the painter draws, the time it is due and its measured size.
 */
public class d_2 {

    /** Type 1: scrolls across from right to left. */
    public static final int TYPE_SCROLL_RL = 1;

    private final int type;
    private long time;

    /** The painter's own data for this item (null when released). */
    public Object f;
    /** Text. */
    public CharSequence c;
    /** Padding around the text, in pixels. */
    public int l;
    /** Text size, in pixels (before the context's text scale). */
    public float n;
    /** Text colour. */
    public int g;
    /** Text shadow colour (0: none). */
    public int o;
    /** Border colour (0: none). */
    public int j;
    /** Sent just now by this user. */
    public boolean z;
    /** Width, set by the painter when it measures the item. */
    public float p;
    /** Height, set by the painter when it measures the item. */
    public float q;

    public d_2(int type) {
        this.type = type;
    }

    /** Sets the time (ms on the view's clock) the item is due. */
    public void c(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }
}
