package app.core.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.model.CardRuntimeData;
import com.app.baseproduct.model.bean.AppVersionB;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.util.PreferenceCache;

import core.net.callback.DataCallback;

/**
 * Starts screens and sends in-app broadcasts, each carrying its form as the extra "param"; knows
 * the device's location, checks for a newer app and closes the app.
 */
public class AppManager {
    /**
     * Extra name under which startActivity, sendBroadcast and getForm put and read a screen's
     * form; BaseActivity.goTo uses the same key.
     */
    public static final String PARAM = "param";
    /** The preference that keeps the last location obtained ("latitude,longitude"). */
    public static final String KEY_LOCATION = "location";
    private static AppManager instance;
    private double[] location;

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static AppManager getRouter() {
        return getInstance();
    }

    public void startActivity(Class<?> cls, Form form) {
        Activity current = RuntimeData.getInstance().getCurrentActivity();
        // Starts from the current screen when there is one, otherwise from the app context.
        Context context = current != null ? current : RuntimeData.getInstance().getContext();
        Intent intent = new Intent(context, cls);
        if (form != null) {
            intent.putExtra(PARAM, form);
        }
        // Android refuses to start a screen from a non-Activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // isOpenNewTask clears the task, so the screens under cls are closed.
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
        // Joins with "&" when the link already has a query, so "a?x=1" becomes "a?x=1&sid=42". A
        // null sid still adds an empty "sid=".
        return url + (url.contains("?") ? "&" : "?") + "sid=" + (sid == null ? "" : sid);
    }

    /**
     * Answers, on the main thread, the device's newest last known location as {latitude,
     * longitude}, or null when it knows none or the location permission is not granted.
     */
    public void getLocation(final DataCallback<double[]> callback) {
        Location best = null;
        LocationManager manager = (LocationManager) RuntimeData.getInstance().getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only enabled providers are asked. The newest fix by time wins, whatever its
            // accuracy.
            for (String provider : manager.getProviders(true)) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (best == null || known.getTime() > best.getTime())) {
                    best = known;
                }
            }
        } catch (SecurityException e) {
            // Without the location permission getLastKnownLocation throws, and the answer becomes
            // null.
            best = null;
        }
        final double[] answer = best == null ? null : new double[]{best.getLatitude(), best.getLongitude()};
        // A null answer never clears the location kept from an earlier call.
        if (answer != null) {
            location = answer;
        }
        // The answer is always posted, even when called on the main thread, so the callback runs
        // only after getLocation has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.dataCallback(answer);
            }
        });
    }

    /** Keeps the location getLocation obtained as the app's last location. */
    public void onLocationObtained() {
        if (location != null) {
            // Stored as text, e.g. {31.2, 121.5} becomes "31.2,121.5". Nothing is stored until
            // getLocation has found a location.
            PreferenceCache.getInstance().putString(KEY_LOCATION, location[0] + "," + location[1]);
        }
    }

    /** Closes every screen of the app. */
    public void appExit() {
        CardRuntimeData.getInstance().finishActivityAll();
    }

    /**
     * Asks the server for the app's newest version and tells the user when it is newer than the
     * installed one; a manual check also tells when the app is up to date.
     */
    public void checkUpdate(final boolean manual) {
        ProductControllerImpl.getInstance().getAppVersion(new DataCallback<AppVersionB>() {
            @Override
            public void dataCallback(AppVersionB p) {
                // A failed request or a server error shows nothing, even for a manual check.
                if (p == null || !p.isErrorNone()) {
                    return;
                }
                Context context = RuntimeData.getInstance().getContext();
                // Compares version codes, not version names.
                if (p.getVersion_code() > installedVersion(context)) {
                    Toast.makeText(context, "发现新版本" + p.getVersion_name() + "，请前往应用商店更新", Toast.LENGTH_LONG).show();
                } else if (manual) {
                    Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private static int installedVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any server version above 0 is offered.
            return 0;
        }
    }
}
