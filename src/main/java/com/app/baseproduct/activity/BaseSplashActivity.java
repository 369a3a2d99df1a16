package com.app.baseproduct.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The base of the launch screen. Once its content is made it reads the launch intent
 * (processAndroidScheme) and starts: with the permissions the app needs granted it goes on at
 * once; otherwise it asks for them once (request code 200, whose answer calls appStart again)
 * and then goes on with what it has (startFinish).
 */
public class BaseSplashActivity extends BaseActivity {
    public static final int PERMISSION_REQUEST_CODE = 200;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Makes appStart ask at most once per screen instance, so a refusal cannot loop requests.
     */
    private boolean permissionRequested;

    @Override
    protected void addViewAction() {
        super.addViewAction();
        // The launch intent is read before starting, so startFinish can use what it found.
        processAndroidScheme();
        appStart();
    }

    protected void processAndroidScheme() {
    }

    protected void appStart() {
        boolean granted = true;
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // After one request it goes on even if refused; granted tells startFinish which case it
        // is.
        if (granted || permissionRequested) {
            startFinish(granted);
        } else {
            permissionRequested = true;
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        }
    }

    protected void startFinish(boolean permissionIsGranted) {
    }
}
