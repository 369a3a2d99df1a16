package com.selvetra.main.view;

import com.app.baseproduct.iview.BaseView;
import com.app.baseproduct.model.bean.CompanyB;
import com.app.baseproduct.model.protocol.OilsOrderP;

/**
 * What the gas order screen is told; showOrders must accept null.
 */
public interface AddGasOrderView extends BaseView {

    /** Ends the refresh and the load more (no page is coming). */
    void finishRefresh();

    /** A page of orders, or null when the page could not be had. */
    void showOrders(OilsOrderP p);

    void setServicePhone(CompanyB companyB);
}
