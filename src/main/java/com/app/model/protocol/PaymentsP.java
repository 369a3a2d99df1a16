package com.app.model.protocol;

/**
 * A payment the web page asks for (Base64 JSON of a pay link): how it is paid and its order; the
 * page's JavaScript function to call back is added by the app.
 */
public class PaymentsP {
    private String payment_type;
    private String order_no;
    private String jsCallBackFunc;

    public String getPayment_type() {
        return payment_type;
    }

    public String getOrder_no() {
        return order_no;
    }

    /**
     * payment_type and order_no have no setters; only jsCallBackFunc is set by app code.
     */
    public void setJsCallBackFunc(String jsCallBackFunc) {
        this.jsCallBackFunc = jsCallBackFunc;
    }
}
