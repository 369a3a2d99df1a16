/*
 * The answer to createBlindBoxOrder. Its order_no is what payBlindBoxOrder, checkPayStatus and
 * getBlindBoxOrder send.
 */
package com.app.baseproduct.model.bean;

import com.app.model.protocol.GeneralResultP;

/**
 * A created blind-box order.
 */
public class BlindBoxOrderB extends GeneralResultP {
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}
