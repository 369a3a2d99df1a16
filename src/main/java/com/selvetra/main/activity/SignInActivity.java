package com.selvetra.main.activity;

/**
 * 签到: opened by app://score_system/sign_in.
 */
public class SignInActivity extends FormScreenActivity {
    /**
     * A public no-argument constructor lets the system create this activity.
     */
    public SignInActivity() {
        super("签到");
    }
}
