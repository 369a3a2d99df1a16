package com.app.baseproduct.form;

/**
 * A privilege list to show: its id (BaseForm), floor config id and model type.
 */
public class PrivilegeForm extends BaseForm {
    /**
     * Setters only; both values travel with the form to the next screen.
     */
    private String floor_config_id;
    private String model_type;

    public void setFloor_config_id(String floor_config_id) {
        this.floor_config_id = floor_config_id;
    }

    public void setModel_type(String model_type) {
        this.model_type = model_type;
    }
}
