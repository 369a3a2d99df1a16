// Stand-in for DanmakuFlameMaster's item factory, the type of DanmakuContext.Q (the code never
// names it): written from its callers.
package master.flame.danmaku.danmaku.model.android;

import d.a.a.d.a.d_2;

/**
 * Makes danmaku items.
 */
public class DanmakuFactory {

    /** A new item of the type; null for a type the view cannot show (only 1, right to left). */
    public d_2 a(int type) {
        return type == d_2.TYPE_SCROLL_RL ? new d_2(type) : null;
    }
}
