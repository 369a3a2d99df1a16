/*
 * Three strings with getters only: the head's title, the protocol_text shown for its link, and
 * protocol_url itself.
 */
package com.app.baseproduct.model.bean;

/**
 * A section head: title, text and link.
 */
public class MenusB {
    private String title;
    private String protocol_text;
    private String protocol_url;

    public String getTitle() {
        return title;
    }

    public String getProtocol_text() {
        return protocol_text;
    }

    public String getProtocol_url() {
        return protocol_url;
    }
}
