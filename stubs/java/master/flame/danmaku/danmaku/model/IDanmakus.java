// Stand-in for DanmakuFlameMaster's IDanmakus (the library is not served): written from its
// callers.
package master.flame.danmaku.danmaku.model;

/**
 * The items a parser gives a danmaku view to show.
 */
public interface IDanmakus extends Iterable<BaseDanmaku> {
}
