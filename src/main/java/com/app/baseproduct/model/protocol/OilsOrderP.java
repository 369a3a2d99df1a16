/*
 * Adds the orders list of OilsOrderB to BaseListProtocol, which carries the paging; the getter
 * returns the list as stored.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.OilsOrderB;
import com.app.model.protocol.BaseListProtocol;

import java.util.List;

/**
 * A page of gas orders.
 */
public class OilsOrderP extends BaseListProtocol {
    private List<OilsOrderB> orders;

    public List<OilsOrderB> getOrders() {
        return orders;
    }
}
