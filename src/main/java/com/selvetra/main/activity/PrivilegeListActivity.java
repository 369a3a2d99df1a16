package com.selvetra.main.activity;

/**
 * 特权列表: opened by app://privilege/list, with the id, floor config id and model type.
 */
public class PrivilegeListActivity extends FormScreenActivity {
    /**
     * The title shown in the bar; the form fills the rest.
     */
    public PrivilegeListActivity() {
        super("特权列表");
    }
}
