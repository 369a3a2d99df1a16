package com.app.baseproduct.model.bean;

/**
 * A grade of a box's contents and the chance to draw it.
 */
public class GoodsLabelB {
    private String label;
    private String color;
    /**
     * The chance is a String. Parse it before any math.
     */
    private String rate;

    public String getLabel() {
        return label;
    }

    public String getColor() {
        return color;
    }

    public String getRate() {
        return rate;
    }
}
