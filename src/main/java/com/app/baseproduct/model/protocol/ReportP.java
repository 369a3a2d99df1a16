package com.app.baseproduct.model.protocol;

import com.app.model.protocol.GeneralResultP;

/**
 * The answer of an ad reward report: a link to open or a JavaScript function to run.
 */
public class ReportP extends GeneralResultP {
    /**
     * Either field may be null. Handle the case where neither is given.
     */
    private String callback_url;
    private String callback_fun;

    public String getCallback_url() {
        return callback_url;
    }

    public String getCallback_fun() {
        return callback_fun;
    }
}
