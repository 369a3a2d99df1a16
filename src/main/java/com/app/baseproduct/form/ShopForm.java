package com.app.baseproduct.form;

/**
 * A product floor to show: its name and config id, with the pid and currency (BaseForm).
 */
public class ShopForm extends BaseForm {
    /**
     * Setters only; both values travel with the form to the next screen.
     */
    private String floor_name;
    private String floor_config_id;

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public void setFloor_config_id(String floor_config_id) {
        this.floor_config_id = floor_config_id;
    }
}
