package com.app.model.form;

/**
 * A payment: the link that creates it, how it is paid and its order; the pay-result broadcast
 * "action.confirm_order.pay.result" carries it back with paymentSuccess set.
 */
public class PayForm extends Form {
    public String url;
    public String payType;
    public String orderNo;
    /**
     * The amount is a double, so it carries the currency value as given, fractions included.
     */
    public double amount;
    public boolean paymentSuccess;

    public PayForm(String url, String payType, String orderNo, double amount) {
        this.url = url;
        this.payType = payType;
        this.orderNo = orderNo;
        this.amount = amount;
    }

    /**
     * This result-only form leaves url, payType and orderNo null and amount 0.
     */
    public PayForm(boolean paymentSuccess) {
        this.paymentSuccess = paymentSuccess;
    }
}
