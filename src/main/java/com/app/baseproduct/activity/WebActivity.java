package com.app.baseproduct.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.baseproduct.utils.AppUtils;
import com.app.model.form.WebForm;
import com.selvetra.main.R;

/**
 * Shows a web page (the form's url) under a title bar whose left button closes it; the page's
 * app:// links go to AppUtils.openUrl.
 */
public class WebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The layout must be set before findViewById below, or the views would be null.
        setContentView(R.layout.activity_web);
        super.onCreateContent(savedInstanceState);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link != null && link.startsWith("app://")) {
                    AppUtils.openUrl(link);
                    return true;
                }
                // False lets the WebView load every other link in place.
                return false;
            }
        });
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        WebForm form = (WebForm) getParam();
        // Without a form the page stays blank.
        if (form != null) {
            webView.loadUrl(form.getUrl());
        }
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onBackPressed() {
        // Goes back a page while there is history, and only then leaves the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
