/*
 * Sets only the title; the layout and form lines come from FormScreenActivity.
 */
package com.selvetra.main.activity;

/**
 * 通用特权: opened by app://common_privilege_list.
 */
public class CommonPrivilegeActivity extends FormScreenActivity {
    public CommonPrivilegeActivity() {
        super("通用特权");
    }
}
