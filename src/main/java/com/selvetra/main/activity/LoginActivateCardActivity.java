/*
 * Sets only the title; FormScreenActivity shows the bar and the form's values.
 */
package com.selvetra.main.activity;

/**
 * 激活会员卡: opened by app://users/no_activate_choice_view.
 */
public class LoginActivateCardActivity extends FormScreenActivity {
    public LoginActivateCardActivity() {
        super("激活会员卡");
    }
}
