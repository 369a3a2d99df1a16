package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.BlindBoxDetailB;
import com.app.model.protocol.GeneralResultP;

import java.util.List;

/**
 * A blind-box order; rewards are there once it is paid.
 */
public class BlindBoxOrderP extends GeneralResultP {
    /**
     * May be null, so check it with AppUtils.isEmpty before showing rewards.
     */
    private List<BlindBoxDetailB> rewards;

    public List<BlindBoxDetailB> getRewards() {
        return rewards;
    }
}
