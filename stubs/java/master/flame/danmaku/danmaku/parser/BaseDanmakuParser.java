// Stand-in for DanmakuFlameMaster's BaseDanmakuParser (the library is not served): written from
// its callers.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Gives a danmaku view its first items; subclasses make them in {@link #parse()}.
 */
public abstract class BaseDanmakuParser {

    private IDanmakus danmakus;

    /** Makes the items. */
    protected abstract IDanmakus parse();

    /** The items, made once. */
    public IDanmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }
}
