package com.app.baseproduct.model.bean;

import com.app.model.protocol.GeneralResultP;

/**
 * What opening boxes costs (coins, balance used, amount to pay) and the links after opening; also
 * a button of the detail screen (text, amount, label, link).
 */
public class BlindBoxOpenB extends GeneralResultP {
    /**
     * One class serves two answers. pay_coin to agreement_url describe an open, and text to
     * protocol_url a detail-screen button.
     */
    private String pay_coin;
    private String use_blind_box_balance;
    /**
     * The amounts are strings, not numbers; parse them before any math.
     */
    private String pay_amount;
    private String shelves_url;
    private String again_url;
    private String agreement_url;
    private String text;
    private String amount;
    private String label;
    private String protocol_url;

    public String getPay_coin() {
        return pay_coin;
    }

    public String getUse_blind_box_balance() {
        return use_blind_box_balance;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getShelves_url() {
        return shelves_url;
    }

    public String getAgain_url() {
        return again_url;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public String getText() {
        return text;
    }

    public String getAmount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }

    public String getProtocol_url() {
        return protocol_url;
    }
}
