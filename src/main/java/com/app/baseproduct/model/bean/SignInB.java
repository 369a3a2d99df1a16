package com.app.baseproduct.model.bean;

/**
 * The sign-in entry: icon and link.
 */
public class SignInB {
    private String icon_url;
    /**
     * An empty link makes AppUtils.openUrl return without doing anything.
     */
    private String url;

    public String getIcon_url() {
        return icon_url;
    }

    public String getUrl() {
        return url;
    }
}
