package com.app.baseproduct.form;

/**
 * An order to confirm: the sku, how many, the currency (BaseForm) and the page's json data.
 */
public class ConfirmOrderForm extends BaseForm {
    /**
     * num is a string, not an int, and is passed on as given. The three fields have setters only.
     */
    private String num;
    private String sku_id;
    private String json_data;

    public void setNum(String num) {
        this.num = num;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setJson_data(String json_data) {
        this.json_data = json_data;
    }
}
