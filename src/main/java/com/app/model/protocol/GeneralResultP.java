package com.app.model.protocol;

/**
 * The part every server answer shares: error_code 0 means success, otherwise error_reason says
 * why.
 */
public class GeneralResultP {
    public static final int ERROR_NONE = 0;

    /**
     * An answer that never sets error_code counts as success.
     */
    private int error_code = ERROR_NONE;
    private String error_reason;
    private String pay_url;

    public boolean isErrorNone() {
        return error_code == ERROR_NONE;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_reason() {
        return error_reason;
    }

    public String getPay_url() {
        return pay_url;
    }
}
