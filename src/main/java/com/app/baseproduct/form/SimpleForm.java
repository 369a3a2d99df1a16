package com.app.baseproduct.form;

/**
 * An order to show: its order number.
 */
public class SimpleForm extends BaseForm {
    /**
     * Set only; the order number travels with the form.
     */
    private String order_no;

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
