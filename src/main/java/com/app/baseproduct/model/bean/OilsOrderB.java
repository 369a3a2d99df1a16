/*
 * One gas order as display-ready strings: order number, station name, oil_no, amount, status text
 * and creation time text. Amount and time stay text, so sorting or summing them needs parsing
 * first.
 */
package com.app.baseproduct.model.bean;

/**
 * A gas order.
 */
public class OilsOrderB {
    private String order_no;
    private String gas_name;
    private String oil_no;
    private String amount;
    private String status_text;
    private String created_at_text;

    public String getOrder_no() {
        return order_no;
    }

    public String getGas_name() {
        return gas_name;
    }

    public String getOil_no() {
        return oil_no;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }
}
