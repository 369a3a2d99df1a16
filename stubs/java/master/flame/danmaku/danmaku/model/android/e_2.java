// Stand-in for DanmakuFlameMaster's danmaku list (not served under this name; the obfuscated name
// is the one this app's code uses): written from its callers.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import d.a.a.d.a.d_2;
import d.a.a.d.a.m;

/**
 * A list of danmaku items; made empty.
 */
public class e_2 implements m {

    private final List<d_2> items = new ArrayList<>();

    @Override
    public Iterator<d_2> iterator() {
        return items.iterator();
    }
}
