package com.selvetra.main.activity;

/**
 * 编辑资料: opened by the mine tab.
 */
public class EditProfileActivity extends FormScreenActivity {
    /**
     * The title shown in the bar; the form fills the rest.
     */
    public EditProfileActivity() {
        super("编辑资料");
    }
}
