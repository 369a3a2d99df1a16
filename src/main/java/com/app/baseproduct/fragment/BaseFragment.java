/*
 * Gives tab fragments the host activity, status-bar handling and a way to open screens. onAttach
 * stores the activity. onCreate builds the status-bar proxy and calls createPresenter before any
 * view exists. onActivityCreated then wires the listeners. Toast and loading calls go to the host
 * only when it is a BaseActivity.
 */
package com.app.baseproduct.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.iview.BaseView;
import com.app.baseproduct.presenter.BasePresenter;
import com.app.model.form.Form;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

import app.core.manager.AppManager;

/**
 * The base of the tab fragments: the presenter is created on creation, before any view; the
 * listeners are bound once the subclass's onViewCreated has run. A fragment that is a
 * SimpleImmersionOwner gets its status bar set up through SimpleImmersionProxy.
 */
public class BaseFragment extends Fragment implements BaseView {
    /** The host activity. */
    protected Activity mActivity;
    /**
     * Set only when the subclass implements SimpleImmersionOwner. Every lifecycle forward checks
     * it for null.
     */
    private SimpleImmersionProxy immersionProxy;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof SimpleImmersionOwner) {
            immersionProxy = new SimpleImmersionProxy(this);
        }
        // Runs before onCreateView, so an override must not touch views here.
        createPresenter();
    }

    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (immersionProxy != null) {
            immersionProxy.onActivityCreated(savedInstanceState);
        }
        // onActivityCreated runs after onViewCreated, so the views exist here. bindListeners
        // always runs before initClickListeners.
        bindListeners();
        initClickListeners();
    }

    protected void bindListeners() {
    }

    protected void initClickListeners() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (immersionProxy != null) {
            immersionProxy.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (immersionProxy != null) {
            immersionProxy.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionProxy != null) {
            immersionProxy.onDestroy();
        }
    }

    public Activity getHostActivity() {
        return mActivity;
    }

    public void goToActivity(Class<?> cls) {
        goToActivity(cls, null);
    }

    public void goToActivity(Class<?> cls, Form form) {
        Intent intent = new Intent(getContext(), cls);
        if (form != null) {
            // With no form, the Intent carries no extra, and the target finds nothing under
            // AppManager.PARAM.
            intent.putExtra(AppManager.PARAM, form);
        }
        startActivity(intent);
    }

    /**
     * Same as goToActivity without a form.
     */
    public void openActivity(Class<?> cls) {
        goToActivity(cls);
    }

    @Override
    public void showToast(String message) {
        // Silently dropped when the host is not a BaseActivity. The same holds for the two loading
        // calls below.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showToast(message);
        }
    }

    @Override
    public void startRequestData() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).startRequestData();
        }
    }

    @Override
    public void requestDataFinish() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).requestDataFinish();
        }
    }
}
