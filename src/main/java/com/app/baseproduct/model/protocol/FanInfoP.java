/*
 * Result type holding fan_url, a link string, and fans, a list of FanInfoB entries, each with
 * count text and an icon link.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.FanInfoB;
import com.app.model.protocol.GeneralResultP;

import java.util.List;

/**
 * The user's fans and the page about them.
 */
public class FanInfoP extends GeneralResultP {
    private String fan_url;
    private List<FanInfoB> fans;

    public String getFan_url() {
        return fan_url;
    }

    public List<FanInfoB> getFans() {
        return fans;
    }
}
