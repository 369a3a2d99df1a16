package com.app.webwidget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.model.form.WebForm;
import com.app.widget.CoreWidget;

import core.net.callback.DataCallback;

/**
 * Shows a web page in a CustomWebView and reports to its listener: app:// links the page opens,
 * progress, load errors, location requests and a back with no page left.
 */
public class WebWidget extends CoreWidget {
    /** sendAction: go back a page, or tell the listener there is none. */
    public static final int ACTION_BACK = 4;

    /**
     * It is created in code rather than from layout, and it fills the widget.
     */
    private final CustomWebView webView;
    private WebWidgetListener listener;
    private String url;

    public WebWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new CustomWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param url        the page to show; empty to show the listener's form
     * @param javaScript whether the page may run JavaScript
     */
    public void init(WebWidgetListener listener, String url, boolean javaScript) {
        // init must run before onCreate and loadUrl, since they and the clients use listener
        // unguarded.
        this.listener = listener;
        this.url = url;
        webView.getSettings().setJavaScriptEnabled(javaScript);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link != null && link.startsWith("app://")) {
                    WebWidget.this.listener.onUrlChanged(link);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any error reported here is shown the same way as having no network.
                WebWidget.this.listener.showNetworkError();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                WebWidget.this.listener.onProgressChanged(newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                WebWidget.this.listener.requestLocationPermission();
                // Location is granted to this origin, and the grant is not remembered because
                // retain is false.
                callback.invoke(origin, true, false);
            }
        });
        // The view is handed over only after its clients and JavaScript setting are in place.
        listener.onWebViewReady(webView);
    }

    /** Loads the page given to init, else the form's, else the one the listener answers with. */
    @Override
    public void onCreate() {
        String link = url;
        // A non-empty url passed to init wins over the form's.
        if (TextUtils.isEmpty(link) && listener.getWebForm() != null) {
            link = listener.getWebForm().getUrl();
        }
        if (!TextUtils.isEmpty(link)) {
            loadUrl(link);
        } else {
            listener.requestUrl(new DataCallback<String>() {
                @Override
                public void dataCallback(String answer) {
                    // An empty answer loads nothing, so the page stays blank.
                    if (!TextUtils.isEmpty(answer)) {
                        loadUrl(answer);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The view cannot be used after this, so nothing may be loaded into it later.
        webView.destroy();
    }

    public CustomWebView getWebView() {
        return webView;
    }

    /** Loads a page; without a network the listener shows its error instead. */
    public void loadUrl(String link) {
        // The check runs on every load, including answers from requestUrl, and the view is not
        // asked to load without a connection.
        if (!isNetworkConnected()) {
            listener.showNetworkError();
            return;
        }
        webView.loadUrl(link);
    }

    public void sendAction(int action, Object data) {
        // Other actions are ignored, and data is never read.
        if (action == ACTION_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                listener.onFinish();
            }
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
