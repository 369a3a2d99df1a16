package com.selvetra.main.activity;

/**
 * 搜索: opened by app://products/search, and app://products/search_list with the key word, currency and union type.
 */
public class SearchActivity extends FormScreenActivity {
    /**
     * A public no-argument constructor lets the system create this activity.
     */
    public SearchActivity() {
        super("搜索");
    }
}
