// Stand-in for DanmakuFlameMaster's draw handler (not served under this name; the obfuscated names
// are the ones this app's code uses): written from its callers. Only its callback type is used.
package d.a.a.c;

import d.a.a.d.a.f_2;

/**
 * Holds the callback type of a danmaku view.
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * Told by a DanmakuView what it is doing.
     */
    public interface d_2 {

        /** The view is prepared: it may be started. */
        void l();

        /** A frame is drawn at the timer's time. */
        void a(f_2 timer);

        /** An item shows for the first time. */
        void b(d.a.a.d.a.d_2 danmaku);

        /** The last item shown has left the view. */
        void k();
    }
}
