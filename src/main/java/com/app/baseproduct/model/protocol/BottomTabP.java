/*
 * Result type holding menu_image, a list of BottomTabB entries, each an int type with an image
 * link.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.BottomTabB;
import com.app.model.protocol.GeneralResultP;

import java.util.List;

/**
 * Badge images of the bottom tabs.
 */
public class BottomTabP extends GeneralResultP {
    private List<BottomTabB> menu_image;

    public List<BottomTabB> getMenu_image() {
        return menu_image;
    }
}
