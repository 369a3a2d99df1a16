package com.app.baseproduct.controller;

import android.os.Handler;
import android.os.Looper;

import com.app.model.RuntimeData;
import com.app.model.protocol.BaseListProtocol;
import com.app.util.Logger;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.manager.AppManager;
import core.net.callback.DataCallback;

/**
 * Requests JSON from the API server (RuntimeData's base URL) on a background thread, parses it
 * with Gson and answers on the main thread; null when the request or the parsing fails. Every
 * request carries the session id as the query parameter "sid"; a POST sends its parameters as a
 * form body.
 */
final class ApiClient {
    private static final String TAG = "ApiClient";
    /**
     * A cached pool runs every request at once on an idle or new thread, so answers can arrive in
     * any order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    private ApiClient() {
    }

    /** GET path?params, params given as name, value pairs. */
    static <T> void get(String path, Class<T> type, DataCallback<T> callback, Object... params) {
        String url = RuntimeData.getInstance().getURL(path);
        if (params.length > 0) {
            // Example: ("page", 2) gives "path?page=2", and buildUrl then adds "&sid=". Without
            // params the link gets "?sid=".
            url += "?" + form(params);
        }
        request(url, null, type, callback);
    }

    /** POST path with params (name, value pairs) as a form body. */
    static <T> void post(String path, Class<T> type, DataCallback<T> callback, Object... params) {
        request(RuntimeData.getInstance().getURL(path), form(params), type, callback);
    }

    /** The page to ask for: 1 without a last page, otherwise the one after it. */
    static int nextPage(BaseListProtocol cache) {
        // Example: a cache holding page 3 asks for page 4.
        return cache == null ? 1 : cache.getCurrent_page() + 1;
    }

    /** GET (body null) or POST a link of the API server. */
    static <T> void request(String url, final String body, final Class<T> type,
                            final DataCallback<T> callback) {
        // The sid is read when the request is made, not when it runs.
        final String link = AppManager.getInstance().buildUrl(url);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    // A network error, a non-200 status or bad JSON is logged and answered as
                    // null. Gson also gives null for an empty body.
                    result = GSON.fromJson(fetch(link, body), type);
                } catch (Exception e) {
                    Logger.info(TAG, link + " failed: " + e);
                }
                final T answer = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback still sends the request; only the answer is dropped.
                        if (callback != null) {
                            callback.dataCallback(answer);
                        }
                    }
                });
            }
        });
    }

    private static String fetch(String link, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
        try {
            // 10 s to connect and 15 s to read. A timeout becomes a null answer.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            // A null body means GET. An empty string, as post sends without params, still makes a
            // POST.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // Any final status but 200, 204 included, fails the request.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8, whatever charset the server names.
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static String form(Object... params) {
        StringBuilder sb = new StringBuilder();
        try {
            // params alternate name, value. A trailing name without a value is skipped. Only
            // values are URL-encoded, and null values become empty: ("q", "a b", "n", null) gives
            // "q=a+b&n=".
            for (int i = 0; i + 1 < params.length; i += 2) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                Object value = params[i + 1];
                sb.append(params[i]).append('=')
                        .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this does not occur.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
