package com.app.baseproduct.controller.impl;

import com.app.baseproduct.form.BaseForm;
import com.app.model.RuntimeData;
import com.app.model.form.Form;

import app.core.manager.AppManager;
import framework.core.callback.RequestCallback;

/**
 * The app's controller: the application hands the framework one (see setInstance), and every
 * app:// link goes to its openAppFunction.
 */
public abstract class BaseController {
    /**
     * Stays null until setInstance is called, so getInstance can return null before that.
     */
    private static BaseController instance;

    public static BaseController getInstance() {
        return instance;
    }

    /**
     * Replaces any controller that was set before.
     */
    public static void setInstance(BaseController controller) {
        instance = controller;
    }

    public void goTo(Class<?> cls) {
        goTo(cls, null);
    }

    public void goTo(Class<?> cls, Form form) {
        AppManager.getInstance().startActivity(cls, form);
    }

    public abstract void goGasList();

    public abstract void goToLoginWithPhone(BaseForm form);

    public abstract void goTosearch(BaseForm form);

    public abstract void loginOut();

    public abstract void openJD(String url);

    protected abstract void handleError(String reason);

    public abstract String getHomeString();

    /** Hook: the app's controller opens its main screen with the form. */
    public void goToMainActivity(BaseForm form) {
    }

    /** The session has ended: the stored session id is dropped. */
    public void needLogin(String methodName, String callback) {
        // The sid is cleared here. Code that overrides this keeps that only if it calls super.
        RuntimeData.getInstance().setSid("");
    }

    /** A link the app handled: the page that asked gets its answer. */
    public void openAppFunction(String methodName, String callback, RequestCallback apiCallback) {
        // With no callback, the link is handled but the page gets no answer.
        if (apiCallback != null) {
            apiCallback.onResult(callback);
        }
    }

    /** Keeps the new session id and tells the page that asked. */
    public void updateSid(String sid, RequestCallback apiCallback) {
        // The sid is stored before the page is told, so anything that reads RuntimeData's sid on
        // the answer sees the new one.
        RuntimeData.getInstance().setSid(sid);
        if (apiCallback != null) {
            apiCallback.onResult(sid);
        }
    }
}
