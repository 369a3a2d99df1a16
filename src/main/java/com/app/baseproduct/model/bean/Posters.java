package com.app.baseproduct.model.bean;

/**
 * A poster of a screen: type 1 shows its big poster, 2 and 3 open their link, 4 is a banner ad.
 */
public class Posters {
    /**
     * Treat values beyond those in the class comment as unknown. 0 means nothing was filled in.
     */
    private int type;
    private String url;
    private PosterB poster_big;
    private String ad_id;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public PosterB getPoster_big() {
        return poster_big;
    }

    public String getAd_id() {
        return ad_id;
    }
}
