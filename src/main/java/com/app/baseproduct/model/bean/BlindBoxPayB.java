package com.app.baseproduct.model.bean;

/**
 * A way to pay: 1 WeChat, 2 Alipay.
 */
public class BlindBoxPayB {
    /**
     * The value payBlindBoxOrder sends as "pay_type".
     */
    private int pay_type;

    public int getPay_type() {
        return pay_type;
    }
}
