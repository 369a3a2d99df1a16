/*
 * The answer to the POST to api/blind_box/lottery. It adds a title, a description and two links to
 * GeneralResultP's result. Unlike most beans here, each field also has a setter, so a caller can
 * fill or change it.
 */
package com.app.baseproduct.model.bean;

import com.app.model.protocol.GeneralResultP;

/**
 * The answer of a free lottery; error -3 (free draw used up) carries the dialog's texts and links.
 */
public class BlindBoxLotteryB extends GeneralResultP {
    private String title;
    private String desc;
    private String protocol_url;
    private String shelves_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public void setProtocol_url(String protocol_url) {
        this.protocol_url = protocol_url;
    }

    public String getShelves_url() {
        return shelves_url;
    }

    public void setShelves_url(String shelves_url) {
        this.shelves_url = shelves_url;
    }
}
