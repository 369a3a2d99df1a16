package com.selvetra.main.activity;

import android.os.Bundle;
import android.view.View;

import com.app.baseproduct.activity.BaseActivity;
import com.selvetra.main.R;

/**
 * Where a user without a session lands: the way to sign in is chosen here. The sign-in services
 * are not part of this code, so the screen only shows its title.
 */
public class LoginSelectActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_select);
        super.onCreateContent(savedInstanceState);
        // The title is set after super.onCreateContent has run, the same order FormScreenActivity
        // uses.
        setTitle("登录");
        // Nothing lies behind the login screen, so it has no back button.
        findViewById(R.id.iv_title_back).setVisibility(View.GONE);
    }
}
