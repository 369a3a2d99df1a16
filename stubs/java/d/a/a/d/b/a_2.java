// Stand-in for DanmakuFlameMaster's parser base (not served under this name; the obfuscated names
// are the ones this app's code uses): written from its callers.
package d.a.a.d.b;

import d.a.a.d.a.m;

/**
 * Gives a danmaku view its first items; subclasses make them in {@link #e()}.
 */
public abstract class a_2 {

    private m danmakus;

    /** Makes the items. */
    protected abstract m e();

    /** The items, made once. */
    public m a() {
        if (danmakus == null) {
            danmakus = e();
        }
        return danmakus;
    }
}
