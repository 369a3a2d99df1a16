package com.app.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.app.util.PreferenceCache;

/**
 * What the running app knows: its context, the screen in front, the session id and the base URL
 * of the API server. The base URL is a setting ("api_url"), not an address in the code.
 */
public class RuntimeData {
    private static final String KEY_API_URL = "api_url";
    private static final String KEY_SID = "sid";
    private static RuntimeData instance;

    private Context context;
    private Activity currentActivity;
    private final AppConfig appConfig = new AppConfig();

    /**
     * synchronized so two threads cannot each create an instance.
     */
    public static synchronized RuntimeData getInstance() {
        if (instance == null) {
            instance = new RuntimeData();
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context, so the singleton holds no Activity through it.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    /** The channel the app was shipped through. */
    public String getFR() {
        return appConfig.channel;
    }

    public String getSid() {
        // Read on every call rather than kept in a field.
        return PreferenceCache.getInstance().getString(KEY_SID);
    }

    public void setSid(String sid) {
        PreferenceCache.getInstance().putString(KEY_SID, sid);
    }

    public String getBaseURL() {
        return PreferenceCache.getInstance().getString(KEY_API_URL);
    }

    public void setBaseURL(String url) {
        PreferenceCache.getInstance().putString(KEY_API_URL, url);
    }

    /** The API server's URL of a path ("api/x" or "/api/x"). */
    public String getURL(String path) {
        String base = getBaseURL();
        if (TextUtils.isEmpty(base)) {
            // With no base URL, the bare path comes back, e.g. api/x, not an absolute link.
            base = "";
        } else if (!base.endsWith("/")) {
            base = base + "/";
        }
        // Base "s" becomes "s/" and "//api/x" becomes "api/x", giving "s/api/x" with exactly one
        // slash.
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return base + path;
    }

    /** As getURL(path); with keepAbsolute an http(s) link is returned as it is. */
    public String getURL(String path, boolean keepAbsolute) {
        if (keepAbsolute && (path.startsWith("http://") || path.startsWith("https://"))) {
            return path;
        }
        return getURL(path);
    }

    public static class AppConfig {
        public String umengKey = "";
        public String channel = "official";
    }
}
