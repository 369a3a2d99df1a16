package com.app.model.protocol.bean;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * A link with its query: getQuery(key) gives the decoded value of key, or null when the link has
 * no such key. Each pair splits at its first '=', so a value may hold '=' (Base64); '+' stays '+'.
 */
public class ClientUrl {
    private final Map<String, String> query = new HashMap<>();

    public ClientUrl(String url) {
        // A null link, or one without '?', leaves the query empty, so every getQuery gives null.
        int start = url == null ? -1 : url.indexOf('?');
        if (start < 0) {
            return;
        }
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            // Pairs without a key ("&&", "=v") are skipped; a repeated key keeps its last value.
            if (!key.isEmpty()) {
                query.put(Uri.decode(key), eq < 0 ? "" : Uri.decode(pair.substring(eq + 1)));
            }
        }
    }

    public String getQuery(String key) {
        return query.get(key);
    }
}
