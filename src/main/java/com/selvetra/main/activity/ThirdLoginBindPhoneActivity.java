/*
 * A screen titled 绑定手机号 with the shared form screen behaviour.
 */
package com.selvetra.main.activity;

/**
 * 绑定手机号: opened by app://users/update_mobile.
 */
public class ThirdLoginBindPhoneActivity extends FormScreenActivity {
    public ThirdLoginBindPhoneActivity() {
        super("绑定手机号");
    }
}
