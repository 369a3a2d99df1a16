package com.app.baseproduct.model.bean;

/**
 * A badge image of a bottom tab (type 2 to 5).
 */
public class BottomTabB {
    /**
     * No setters or constructor, so only reflection, such as JSON parsing, fills these fields.
     */
    private int type;
    private String image_url;

    public int getType() {
        return type;
    }

    public String getImage_url() {
        return image_url;
    }
}
