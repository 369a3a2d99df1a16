/*
 * Paging comes from BaseListProtocol; this type adds only the page's blind_box_records, a list of
 * BlindBoxRecordB, returned as stored.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.BlindBoxRecordB;
import com.app.model.protocol.BaseListProtocol;

import java.util.List;

/**
 * A page of opened-box records, newest first.
 */
public class BlindBoxRecordsP extends BaseListProtocol {
    private List<BlindBoxRecordB> blind_box_records;

    public List<BlindBoxRecordB> getBlind_box_records() {
        return blind_box_records;
    }
}
