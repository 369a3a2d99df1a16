/*
 * The newest app version from api/app/version: an int code and a display name, on top of
 * GeneralResultP's result fields. Both have getters only.
 */
package com.app.baseproduct.model.bean;

import com.app.model.protocol.GeneralResultP;

/**
 * The newest version of the app.
 */
public class AppVersionB extends GeneralResultP {
    private int version_code;
    private String version_name;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }
}
