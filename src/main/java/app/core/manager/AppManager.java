package app.core.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.model.RuntimeData;
import com.app.model.form.Form;

/**
 * Starts screens and sends in-app broadcasts, each carrying its form as the extra "param".
 */
public class AppManager {
    public static final String PARAM = "param";
    private static AppManager instance;

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public static AppManager getRouter() {
        return getInstance();
    }

    public void startActivity(Class<?> cls, Form form) {
        Activity current = RuntimeData.getInstance().getCurrentActivity();
        Context context = current != null ? current : RuntimeData.getInstance().getContext();
        Intent intent = new Intent(context, cls);
        if (form != null) {
            intent.putExtra(PARAM, form);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (form != null && form.isOpenNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    public void sendBroadcast(Intent intent, Form form) {
        if (form != null) {
            intent.putExtra(PARAM, form);
        }
        LocalBroadcastManager.getInstance(RuntimeData.getInstance().getContext()).sendBroadcast(intent);
    }

    public Object getForm(Intent intent) {
        return intent == null ? null : intent.getSerializableExtra(PARAM);
    }

    /** Adds the session id to a link of the API server. */
    public String buildUrl(String url) {
        String sid = RuntimeData.getInstance().getSid();
        return url + (url.contains("?") ? "&" : "?") + "sid=" + (sid == null ? "" : sid);
    }
}
