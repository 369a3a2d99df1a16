/*
 * Groups the mine screen's parts in one object: the zero-buy section, the sign-in entry, three
 * lists of ConfigB menu entries, the blind-box balance and recharge link, commissions, banners and
 * fan info. Fan info is a FanInfoP, a result type, nested here as a plain field. Each getter hands
 * back the field itself, so a list changed by a caller is changed in this object too.
 */
package com.app.baseproduct.model.bean;

import com.app.baseproduct.model.protocol.FanInfoP;

import java.util.List;

/**
 * What the mine screen shows besides the user.
 */
public class MineConfigB {
    private ZeroBuyB zero_buy;
    private SignInB sign_in;
    private List<ConfigB> my_servers;
    private List<ConfigB> other_orders;
    private List<ConfigB> blind_box;
    private String blind_box_balance;
    private String blind_box_recharge_url;
    private CommissionB commissions;
    private List<BannerB> banners;
    private FanInfoP fan_info;

    public ZeroBuyB getZero_buy() {
        return zero_buy;
    }

    public SignInB getSign_in() {
        return sign_in;
    }

    public List<ConfigB> getMy_servers() {
        return my_servers;
    }

    public List<ConfigB> getOther_orders() {
        return other_orders;
    }

    public List<ConfigB> getBlind_box() {
        return blind_box;
    }

    public String getBlind_box_balance() {
        return blind_box_balance;
    }

    public String getBlind_box_recharge_url() {
        return blind_box_recharge_url;
    }

    public CommissionB getCommissions() {
        return commissions;
    }

    public List<BannerB> getBanners() {
        return banners;
    }

    public FanInfoP getFan_info() {
        return fan_info;
    }
}
