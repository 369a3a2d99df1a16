package com.app.baseproduct.model.bean;

/**
 * A banner image and the link a tap opens.
 */
public class BannerB {
    /**
     * The id that reportBannerClick sends.
     */
    private String id;
    private String image_url;
    private String url;

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }
}
