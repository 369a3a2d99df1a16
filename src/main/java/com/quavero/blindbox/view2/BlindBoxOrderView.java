/*
 * View interface for box orders. It receives the open result, a single order together with an int
 * pay type, an order list, and plain text messages.
 */
package com.quavero.blindbox.view2;

import com.app.baseproduct.iview.BaseView;
import com.app.baseproduct.model.bean.BlindBoxOpenB;
import com.app.baseproduct.model.bean.BlindBoxOrderB;
import com.app.baseproduct.model.protocol.BlindBoxOrderP;

public interface BlindBoxOrderView extends BaseView {

    /**
     * 开箱结果
     */
    void showOpenResult(BlindBoxOpenB data);

    void showOrder(BlindBoxOrderB data, int payType);

    void showOrders(BlindBoxOrderP data);

    void showMessage(String message);

}
