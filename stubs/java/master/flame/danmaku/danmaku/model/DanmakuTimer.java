// Stand-in for DanmakuFlameMaster's DanmakuTimer (the library is not served): written from its
// callers.
package master.flame.danmaku.danmaku.model;

/**
 * The clock of a danmaku view, handed to its callback on each frame.
 */
public class DanmakuTimer {

    /** The current time, in ms since the view started (pauses left out). */
    public long currMillisecond;
}
