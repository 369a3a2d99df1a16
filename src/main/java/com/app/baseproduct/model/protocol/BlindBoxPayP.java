/*
 * A result type with one list, pay_list, of BlindBoxPayB entries; the getter returns the stored
 * list itself.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.BlindBoxPayB;
import com.app.model.protocol.GeneralResultP;

import java.util.List;

/**
 * The ways to pay.
 */
public class BlindBoxPayP extends GeneralResultP {
    private List<BlindBoxPayB> pay_list;

    public List<BlindBoxPayB> getPay_list() {
        return pay_list;
    }
}
