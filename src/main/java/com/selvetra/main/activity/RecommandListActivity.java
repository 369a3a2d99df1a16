package com.selvetra.main.activity;

/**
 * 推荐列表: opened by app://floor_detail, with the floor config id.
 */
public class RecommandListActivity extends FormScreenActivity {
    /**
     * Only the title differs; FormScreenActivity builds the bar and values.
     */
    public RecommandListActivity() {
        super("推荐列表");
    }
}
