/*
 * One row of the paged api/blind_box/records list. Every value is a String ready for display: the
 * opening time is already text in created_at_text, and amount is kept as a string rather than a
 * number. All fields have getters only.
 */
package com.app.baseproduct.model.bean;

/**
 * A box someone opened and the product it gave.
 */
public class BlindBoxRecordB {
    private String nickname;
    private String avatar;
    private String open_type_text;
    /**
     * Identifies the product the box gave, the same kind of key as BlindBoxDetailB.sku_id and the
     * sku_id that getBoxInfo sends.
     */
    private String sku_id;
    private String name;
    private String icon_url;
    private String amount;
    private String created_at_text;
    private String bg_color;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOpen_type_text() {
        return open_type_text;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }

    public String getBg_color() {
        return bg_color;
    }
}
