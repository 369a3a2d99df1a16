// Stand-in for the ad SDK's load error (ads are not rebuilt).
package com.ttad.main.mode;

/**
 * Why an ad did not play: a code and a description, both reported to the server as they are.
 */
public class TopOnAdError {
    private final String code;
    private final String desc;

    public TopOnAdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
