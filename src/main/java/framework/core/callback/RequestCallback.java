package framework.core.callback;

/**
 * Receives the answer a web page asked the app for (the page's callback runs with it).
 */
public interface RequestCallback {

    /**
     * result is what the page's callback runs with.
     */
    void onResult(String result);
}
