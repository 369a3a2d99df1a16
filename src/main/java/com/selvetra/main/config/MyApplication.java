/*
 * Sets up the shared app state when the process starts, then keeps it in step with the activities.
 * onCreate stores the instance for getApplication, initialises RuntimeData and installs
 * AppUrlNavigator as the BaseController. It also registers callbacks: each created activity is
 * added to CardRuntimeData, and each resumed one becomes current. On destroy, the activity is
 * removed, and the current activity is cleared if it was that one.
 */
package com.selvetra.main.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.app.baseproduct.controller.impl.BaseController;
import com.app.baseproduct.model.CardRuntimeData;
import com.app.model.RuntimeData;

/**
 * The application: sets up RuntimeData, keeps track of the open screens and hands the app's
 * controller (AppUrlNavigator) to the framework for app:// links.
 */
public class MyApplication extends Application {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getApplication returns this instance for the rest of onCreate and
        // afterwards; before onCreate runs it returns null.
        application = this;
        RuntimeData.getInstance().init(this);
        BaseController.setInstance(new AppUrlNavigator());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                CardRuntimeData.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                RuntimeData.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                CardRuntimeData.getInstance().removeActivity(activity);
                // Only a destroyed current activity is cleared, so a late destroy of an older
                // screen leaves the newer current one in place.
                if (RuntimeData.getInstance().getCurrentActivity() == activity) {
                    RuntimeData.getInstance().setCurrentActivity(null);
                }
            }
        });
    }
}
