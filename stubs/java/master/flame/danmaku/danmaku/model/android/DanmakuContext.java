// Stand-in for DanmakuFlameMaster's DanmakuContext (the library is not served): written from its
// callers.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings a DanmakuView shows its items with: painter, speed, text scale, lines.
 */
public class DanmakuContext {

    /** Makes the items to add to the view. */
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    boolean duplicateMerging;
    float scrollSpeedFactor = 1f;
    float textScale = 1f;
    BaseCacheStuffer stuffer;
    BaseCacheStuffer.Proxy proxy;
    final Map<Integer, Integer> maxLines = new HashMap<>();
    final Map<Integer, Boolean> overlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** Drops an item whose text is the same as one already kept. */
    public DanmakuContext setDuplicateMergingEnabled(boolean duplicateMerging) {
        this.duplicateMerging = duplicateMerging;
        return this;
    }

    /** Scales the time an item takes to cross the view (greater is slower). */
    public DanmakuContext setScrollSpeedFactor(float scrollSpeedFactor) {
        this.scrollSpeedFactor = scrollSpeedFactor;
        return this;
    }

    /** Scales the items' text size. */
    public DanmakuContext setScaleTextSize(float textScale) {
        this.textScale = textScale;
        return this;
    }

    /** The painter of the items, and the proxy told when items are prepared and released. */
    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        this.stuffer = stuffer;
        this.proxy = proxy;
        return this;
    }

    /** The most lines each item type may use (item type to lines); a type not named uses all. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        this.maxLines.clear();
        if (maxLines != null) {
            this.maxLines.putAll(maxLines);
        }
        return this;
    }

    /** Item types that may overlap in a line when no line has room (item type to true). */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> overlapping) {
        // Here true lets a type overlap; in the library, true for a type prevents its items from
        // overlapping.
        this.overlapping.clear();
        if (overlapping != null) {
            this.overlapping.putAll(overlapping);
        }
        return this;
    }
}
