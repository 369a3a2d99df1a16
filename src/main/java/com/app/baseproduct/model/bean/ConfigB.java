package com.app.baseproduct.model.bean;

/**
 * A menu entry of the mine screen: name, icon and link.
 */
public class ConfigB {
    private String name;
    private String icon_url;
    private String url;

    /**
     * A no-argument constructor for code that builds entries before filling them.
     */
    public ConfigB() {
    }

    /** A menu entry of the app's own (MineMenuUtils), with no icon. */
    public ConfigB(String name, String url) {
        // icon_url stays null here, so callers must handle a missing icon.
        this.name = name;
        this.url = url;
    }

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
