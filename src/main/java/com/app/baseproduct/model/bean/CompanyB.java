/*
 * Extends GeneralResultP, so a server result carries one extra value: czb_service_phone, a string.
 */
package com.app.baseproduct.model.bean;

import com.app.model.protocol.GeneralResultP;

/**
 * The company's details.
 */
public class CompanyB extends GeneralResultP {
    private String czb_service_phone;

    public String getCzb_service_phone() {
        return czb_service_phone;
    }
}
