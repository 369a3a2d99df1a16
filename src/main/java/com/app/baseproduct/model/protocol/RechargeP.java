package com.app.baseproduct.model.protocol;

import com.app.model.protocol.GeneralResultP;

/**
 * A recharge option.
 */
public class RechargeP extends GeneralResultP {
}
