package com.app.baseproduct.model.bean;

/**
 * A menu entry of the mine screen: name, icon and link.
 */
public class ConfigB {
    private String name;
    private String icon_url;
    private String url;

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getUrl() {
        return url;
    }
}
