// Stand-in for DanmakuFlameMaster's DanmakuFactory, the type of DanmakuContext.mDanmakuFactory
// (the library is not served; the code never names it): written from its callers.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Makes danmaku items.
 */
public class DanmakuFactory {

    /** A new item of the type; null for a type the view cannot show (only 1, right to left). */
    public BaseDanmaku createDanmaku(int type) {
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku(type) : null;
    }
}
