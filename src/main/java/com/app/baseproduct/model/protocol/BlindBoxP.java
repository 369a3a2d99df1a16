package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.BlindBoxB;
import com.app.model.protocol.BaseListProtocol;

import java.util.List;

/**
 * A page of blind boxes and the list's title.
 */
public class BlindBoxP extends BaseListProtocol {
    /**
     * Paging fields come from BaseListProtocol. This class adds only the title and the items.
     */
    private String title;
    private List<BlindBoxB> mall_activities;

    public String getTitle() {
        return title;
    }

    public List<BlindBoxB> getMall_activities() {
        return mall_activities;
    }
}
