package com.app.baseproduct.model.bean;

import com.app.model.protocol.GeneralResultP;

/**
 * A poster: its image, link and ad id (the splash poster plays that ad).
 */
public class PosterB extends GeneralResultP {
    /**
     * Extends GeneralResultP, yet also appears nested in Posters and in PostersP.
     */
    private String ad_id;
    private String image_url;
    private String url;

    public String getAd_id() {
        return ad_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }
}
