/*
 * Hosts a WebWidget that shows a page whose address is built from the "sign_url" fragment
 * argument, optionally with a currency parameter. onViewCreated resolves that address into baseUrl
 * and into the WebForm that getWebForm exposes, and it looks up the error and title views. When a
 * network error is reported, the web view is swapped for an error view whose retry button reloads
 * baseUrl. Each resume calls a page-side JavaScript function and, if MainActivity holds a pending
 * currency, reloads the page with that currency and clears it.
 */
package com.selvetra.main.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.manager.AppManager;
import core.net.callback.DataCallback;
import com.app.baseproduct.presenter.BasePresenter;

import com.app.baseproduct.fragment.BaseWidgetFragment;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import com.app.util.Logger;
import com.app.webwidget.CustomWebView;
import com.app.webwidget.WebWidget;
import com.app.webwidget.WebWidgetListener;
import com.app.widget.CoreWidget;
import com.selvetra.main.R;
import com.selvetra.main.activity.MainActivity;

public class WebFragment extends BaseWidgetFragment implements WebWidgetListener {

    private WebForm webForm;
    private WebWidget webWidget = null;
    private View rootView;

    private View networkErrorView = null;
    private Button retryButton = null;
    private boolean reloadOnResume = true;
    private View titleDetailsView;
    private TextView centerTitleText;

    private String baseUrl;
    private View closeView;

    @Override
    protected CoreWidget createWidget() {
        // Reads rootView, so it depends on onCreateView having inflated the layout first; the
        // widget is initialised with this fragment as its first argument.
        webWidget = (WebWidget) rootView.findViewById(R.id.widget_web);
        webWidget.init(this, "", true);
        return webWidget;
    }

    public CustomWebView getWebView() {
        return webWidget.getWebView();
    }

    /**
     * Hides the error view, shows the widget and reloads baseUrl without any currency; an empty
     * baseUrl leaves the current page in place.
     */
    public void showContent() {
        if (webWidget == null) {
            return;
        }
        networkErrorView.setVisibility(View.GONE);
        webWidget.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(baseUrl)) {
            webWidget.loadUrl(baseUrl);
        }
    }


    public void setTitleVisible(boolean visible) {
        if (titleDetailsView != null) {
            titleDetailsView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setReloadOnResume(boolean flag) {
        reloadOnResume = flag;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onUrlChanged(String url) {
        handleUrl(url);
    }

    @Override
    public void requestUrl(DataCallback<String> widgetDataCallback) {
    }


    @Override
    public void onWebViewReady(WebView view) {

    }

    @Override
    public void onProgressChanged(int progress) {

    }

    /**
     * A non-empty currency is appended as "&currency=" plus the value, so "EUR" gives baseUrl +
     * "&currency=EUR". MainActivity's pending currency is then cleared so it is applied only once.
     * The cast requires the host activity to be MainActivity.
     */
    public void loadUrlWithCurrency(String currency) {
        if (webWidget == null) {
            return;
        }
        networkErrorView.setVisibility(View.GONE);
        webWidget.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(baseUrl)) {
            if (!TextUtils.isEmpty(currency)) {
                webWidget.loadUrl(baseUrl + "&currency=" + currency);
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setCurrency("");
                }
            } else {
                webWidget.loadUrl(baseUrl);
            }
        }
    }

    @Override
    public WebForm getWebForm() {
        return webForm;
    }

    /**
     * Listener callback that swaps the web view for the error view until showContent runs.
     */
    @Override
    public void showNetworkError() {
        networkErrorView.setVisibility(View.VISIBLE);
        webWidget.setVisibility(View.GONE);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflation and initView run only once; later calls reuse the same root view and its
        // widget.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_web, container, false);
            initView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 触发js返回函数
        if (getWebView() != null) {
            // jsBackFunction is invoked on the loaded page on every resume, before any currency
            // reload.
            getWebView().loadUrl("javascript:jsBackFunction()");
            if (getActivity() != null) {
                MainActivity mainActivity = (MainActivity) getActivity();
                // A non-empty currency set on MainActivity triggers a reload with it and is then
                // cleared, so returning to the fragment again does not reload.
                if (mainActivity != null && !TextUtils.isEmpty(mainActivity.getCurrency())) {
                    loadUrlWithCurrency(mainActivity.getCurrency());
                    mainActivity.setCurrency("");
                }
            }
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh WebForm is created on each call. Without a bundle or a non-empty sign_url, its
        // url stays unset and baseUrl remains null.
        webForm = new WebForm();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String sign_url = bundle.getString("sign_url");
            String currency = bundle.getString("currency");
            if (!TextUtils.isEmpty(sign_url)) {
                sign_url = RuntimeData.getInstance().getURL(sign_url.replace("url://", ""), true);
                baseUrl = AppManager.getInstance().buildUrl(sign_url);
                Logger.log("", baseUrl);
                if (!TextUtils.isEmpty(currency)) {
                    webForm.setUrl(baseUrl + "&currency=" + currency);
                } else {
                    webForm.setUrl(baseUrl);
                }
            }
        }

        networkErrorView = rootView.findViewById(R.id.network_error);
        retryButton = (Button) rootView.findViewById(R.id.btn_network_error);
        titleDetailsView = rootView.findViewById(R.id.title_details);
        centerTitleText = (TextView) rootView.findViewById(R.id.txt_top_center);

        closeView = rootView.findViewById(R.id.iv_close);
    }

    @Override
    public void requestLocationPermission() {
        // On API 23 and above, if either fine or coarse location is not granted, both are
        // requested together from the host activity with request code 200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity() != null) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 200);
                }
            }
        }
    }

    @Override
    public void onFinish() {

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The retry button and the top-right view both reload baseUrl through showContent; the
            // top-left icon sends ACTION_BACK to the widget.
            if (v.getId() == R.id.btn_network_error) {
                showContent();
            } else if (v.getId() == R.id.iv_top_left) {
                webWidget.sendAction(WebWidget.ACTION_BACK, null);
            } else if (v.getId() == R.id.view_top_right) {
                showContent();
            } else if (v.getId() == R.id.iv_close) {

            }
        }
    };

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // These views are looked up in onViewCreated, so this method must run after that.
        retryButton.setOnClickListener(clickListener);
        setTitleBarClickListener(clickListener);
        closeView.setOnClickListener(clickListener);
    }

}
