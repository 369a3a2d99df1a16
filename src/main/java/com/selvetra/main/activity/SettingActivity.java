package com.selvetra.main.activity;

/**
 * 设置: opened by the mine tab.
 */
public class SettingActivity extends FormScreenActivity {
    /**
     * A public no-argument constructor lets the system create this activity.
     */
    public SettingActivity() {
        super("设置");
    }
}
