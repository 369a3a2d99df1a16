/*
 * Result type with the user's nickname, mobile and avatar_url as strings and sex as an int. The
 * fields have getters only, so nothing in this class changes them.
 */
package com.app.baseproduct.model.protocol;

import com.app.model.protocol.GeneralResultP;

/**
 * The signed-in user.
 */
public class UserP extends GeneralResultP {
    private String nickname;
    private String mobile;
    private String avatar_url;
    private int sex;

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getSex() {
        return sex;
    }
}
