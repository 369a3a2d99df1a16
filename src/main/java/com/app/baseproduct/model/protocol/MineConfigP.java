/*
 * Result type wrapping a single MineConfigB in config; a caller reaches every mine setting through
 * getConfig.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.MineConfigB;
import com.app.model.protocol.GeneralResultP;

/**
 * The mine screen's settings.
 */
public class MineConfigP extends GeneralResultP {
    private MineConfigB config;

    public MineConfigB getConfig() {
        return config;
    }
}
