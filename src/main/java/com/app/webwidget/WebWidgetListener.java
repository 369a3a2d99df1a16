package com.app.webwidget;

import android.webkit.WebView;

import com.app.model.form.WebForm;

import core.net.callback.DataCallback;

/**
 * What a WebWidget asks of its host.
 */
public interface WebWidgetListener {

    /** The page opened a link the app handles (app://...). */
    void onUrlChanged(String url);

    /** Neither the widget nor the form has a page: the host may answer with one. */
    void requestUrl(DataCallback<String> widgetDataCallback);

    /**
     * This is called at the end of init, after the view's clients and JavaScript setting are set.
     */
    void onWebViewReady(WebView view);

    /**
     * progress runs from 0 to 100, as WebChromeClient reports it.
     */
    void onProgressChanged(int progress);

    /** The page to show (its url). */
    WebForm getWebForm();

    /** The page could not be loaded. */
    void showNetworkError();

    /** The page asks for the device's location. */
    void requestLocationPermission();

    /** The page asked to go back with nothing left to go back to. */
    void onFinish();
}
