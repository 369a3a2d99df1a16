package core.net.callback;

/**
 * Receives the answer of a request on the main thread; null when the request failed.
 */
public class DataCallback<T> {

    /**
     * Does nothing by default; subclasses override it, so a super call does no harm.
     */
    public void dataCallback(T obj) {
    }
}
