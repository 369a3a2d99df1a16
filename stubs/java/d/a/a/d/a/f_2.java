// Stand-in for DanmakuFlameMaster's timer (not served under this name; the obfuscated name is the
// one this app's code uses): written from its callers.
package d.a.a.d.a;

/**
 * The clock of a danmaku view, handed to its callback on each frame.
 */
public class f_2 {

    /** The current time, in ms since the view started (pauses left out). */
    public long a;
}
