package com.app.baseproduct.model.bean;

/**
 * A product: a box's content, a reward, or a product of a category.
 */
public class BlindBoxDetailB {
    /**
     * The sku_id that getBoxInfo sends. amount is a string.
     */
    private String sku_id;
    private String name;
    private String amount;
    private String icon_url;
    private String blind_box_label_image_url;

    public String getSku_id() {
        return sku_id;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getBlind_box_label_image_url() {
        return blind_box_label_image_url;
    }
}
