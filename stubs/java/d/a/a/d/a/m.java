// Stand-in for DanmakuFlameMaster's danmaku collection (not served under this name; the obfuscated
// name is the one this app's code uses): written from its callers.
package d.a.a.d.a;

/**
 * The items a parser gives a danmaku view to show.
 */
public interface m extends Iterable<d_2> {
}
