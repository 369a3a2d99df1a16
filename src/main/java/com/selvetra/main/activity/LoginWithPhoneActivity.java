package com.selvetra.main.activity;

/**
 * 手机号登录: opened by the controller's goToLoginWithPhone, with the form given.
 */
public class LoginWithPhoneActivity extends FormScreenActivity {
    /**
     * The title shown in the bar; the form fills the rest.
     */
    public LoginWithPhoneActivity() {
        super("手机号登录");
    }
}
