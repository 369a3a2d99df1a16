/*
 * A result type holding one list, scroll_banners, of BannerB; the getter returns the stored list
 * itself, not a copy.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.BannerB;
import com.app.model.protocol.GeneralResultP;

import java.util.List;

/**
 * Banners of a screen position.
 */
public class BannerP extends GeneralResultP {
    private List<BannerB> scroll_banners;

    public List<BannerB> getScroll_banners() {
        return scroll_banners;
    }
}
