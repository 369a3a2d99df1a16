/*
 * Extends BaseListProtocol, so the paging of box_contents comes from that base. Beside the page it
 * holds the grades in winning_rate as GoodsLabelB entries, each with label, colour and rate
 * strings, the balance_info, the rules_url link and the btns list of BlindBoxOpenB. Getters return
 * the fields as stored.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.BalanceB;
import com.app.baseproduct.model.bean.BlindBoxDetailB;
import com.app.baseproduct.model.bean.BlindBoxOpenB;
import com.app.baseproduct.model.bean.GoodsLabelB;
import com.app.model.protocol.BaseListProtocol;

import java.util.List;

/**
 * A blind box: the user's balance, rules, open buttons; as a paged list, its contents and their
 * grades.
 */
public class BlindBoxDetailP extends BaseListProtocol {
    private List<BlindBoxDetailB> box_contents;
    private List<GoodsLabelB> winning_rate;
    private BalanceB balance_info;
    private String rules_url;
    private List<BlindBoxOpenB> btns;

    public List<BlindBoxDetailB> getBox_contents() {
        return box_contents;
    }

    public List<GoodsLabelB> getWinning_rate() {
        return winning_rate;
    }

    public BalanceB getBalance_info() {
        return balance_info;
    }

    public String getRules_url() {
        return rules_url;
    }

    public List<BlindBoxOpenB> getBtns() {
        return btns;
    }
}
