// Stand-in for DanmakuFlameMaster's DrawHandler (the library is not served): written from its
// callers. Only its callback type is used.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Holds the callback type of a danmaku view.
 */
public final class DrawHandler {

    private DrawHandler() {
    }

    /**
     * Told by a DanmakuView what it is doing.
     */
    public interface Callback {

        /** The view is prepared: it may be started. */
        void prepared();

        /** A frame is drawn at the timer's time. */
        void updateTimer(DanmakuTimer timer);

        /** An item shows for the first time. */
        void danmakuShown(BaseDanmaku danmaku);

        /** The last item shown has left the view. */
        void drawingFinished();
    }
}
