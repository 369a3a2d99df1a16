package com.app.baseproduct.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.model.form.WebForm;
import com.selvetra.main.R;

/**
 * Shows a web page (the form's url) under a title bar whose left button closes it.
 */
public class WebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web);
        super.onCreateContent(savedInstanceState);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        WebForm form = (WebForm) getParam();
        if (form != null) {
            webView.loadUrl(form.getUrl());
        }
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
