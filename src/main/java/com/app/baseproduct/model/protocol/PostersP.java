/*
 * Result type holding posters, a list of Posters entries each chosen by its int type, and
 * poster_small, one PosterB with ad id, image and link.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.PosterB;
import com.app.baseproduct.model.bean.Posters;
import com.app.model.protocol.GeneralResultP;

import java.util.List;

/**
 * Posters of a screen position and its small poster.
 */
public class PostersP extends GeneralResultP {
    private List<Posters> posters;
    private PosterB poster_small;

    public List<Posters> getPosters() {
        return posters;
    }

    public PosterB getPoster_small() {
        return poster_small;
    }
}
