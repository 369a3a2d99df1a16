package core.common.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps values in memory for the life of the process, by key. Safe to use from any thread.
 */
public class DataCache {
    private static DataCache instance;
    private final Map<String, Object> values = new HashMap<>();

    /**
     * Made on first use under the class lock, then kept until the process ends.
     */
    public static synchronized DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    /**
     * A null value is stored too, and then reads the same as a missing key.
     */
    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * The value kept under key, or null. With remove true the value is also taken out of the cache.
     */
    public synchronized Object get(String key, boolean remove) {
        return remove ? values.remove(key) : values.get(key);
    }
}
