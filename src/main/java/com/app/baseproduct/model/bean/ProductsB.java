package com.app.baseproduct.model.bean;

/**
 * A product offered to the user and its link.
 */
public class ProductsB {
    private String name;
    private String icon_url;
    /**
     * The amount is text. Parse it before arithmetic.
     */
    private String amount;
    private String protocol_url;

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getAmount() {
        return amount;
    }

    public String getProtocol_url() {
        return protocol_url;
    }
}
