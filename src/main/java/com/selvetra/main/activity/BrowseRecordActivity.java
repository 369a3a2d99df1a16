package com.selvetra.main.activity;

/**
 * 浏览记录: opened by the mine tab.
 */
public class BrowseRecordActivity extends FormScreenActivity {
    /**
     * The title shown in the bar; the form fills the rest.
     */
    public BrowseRecordActivity() {
        super("浏览记录");
    }
}
