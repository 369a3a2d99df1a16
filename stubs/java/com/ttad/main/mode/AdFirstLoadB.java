// Stand-in for the ad SDK's first-run splash ad config (ads are not rebuilt).
package com.ttad.main.mode;

/**
 * The fixed ad config the splash uses on its first run instead of the poster's ad id.
 */
public class AdFirstLoadB {
    private String ad_app_id;
    private String ad_slot_id;
    private String top_on_slot_id;
    private String top_on_source_id;

    public void setAd_app_id(String ad_app_id) {
        this.ad_app_id = ad_app_id;
    }

    public void setAd_slot_id(String ad_slot_id) {
        this.ad_slot_id = ad_slot_id;
    }

    public void setTop_on_slot_id(String top_on_slot_id) {
        this.top_on_slot_id = top_on_slot_id;
    }

    public void setTop_on_source_id(String top_on_source_id) {
        this.top_on_source_id = top_on_source_id;
    }

    /** The placement this config plays: its slot id. */
    public String getTop_on_slot_id() {
        return top_on_slot_id;
    }
}
