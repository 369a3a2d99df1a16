package com.app.baseproduct.model.bean;

/**
 * A group of fans and its count.
 */
public class FanInfoB {
    /**
     * The count comes as display text, not a number.
     */
    private String fan_num_text;
    private String icon_url;

    public String getFan_num_text() {
        return fan_num_text;
    }

    public String getIcon_url() {
        return icon_url;
    }
}
