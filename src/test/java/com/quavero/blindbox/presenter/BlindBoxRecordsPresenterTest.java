/*
 * Loads the record list, opens one box of b1 through the controller and loads that order. It then
 * loads the list again from page 1 and finds the opening on top, with the drawn reward and the
 * signed-in user's name.
 */
package com.quavero.blindbox.presenter;

import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.model.bean.BlindBoxOrderB;
import com.app.baseproduct.model.bean.BlindBoxRecordB;
import com.app.baseproduct.model.protocol.BlindBoxOrderP;
import com.app.baseproduct.model.protocol.BlindBoxRecordsP;
import com.quavero.blindbox.view2.BlindBoxRecordsView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BlindBoxRecordsPresenterTest extends StubServerSupport {

    @Test
    public void recordsComeNewestFirstAndAnOpenedBoxAddsOne() throws Exception {
        FakeView view = new FakeView();
        BlindBoxRecordsPresenter presenter = new BlindBoxRecordsPresenter(view.as(BlindBoxRecordsView.class));

        presenter.loadRecords("", true);
        BlindBoxRecordsP before = view.next("showRecords");
        assertEquals(1, before.getCurrent_page());
        // Three records fit on one page, so the first page is also the last.
        assertTrue(before.isLastPaged());
        assertEquals(3, before.getBlind_box_records().size());

        BlindBoxOrderB order = answer(cb -> ProductControllerImpl.getInstance().createBlindBoxOrder("b1", 1, 1, cb));
        BlindBoxOrderP paid = answer(cb -> ProductControllerImpl.getInstance().getBlindBoxOrder(order.getOrder_no(), cb));

        presenter.loadRecords("", true);
        BlindBoxRecordsP after = view.next("showRecords");
        assertEquals(4, after.getBlind_box_records().size());
        BlindBoxRecordB newest = after.getBlind_box_records().get(0);
        // The draw picks the reward, so its sku is known only from the loaded order, and the
        // newest record is compared with that.
        assertEquals(paid.getRewards().get(0).getSku_id(), newest.getSku_id());
        assertEquals("盲盒玩家 开1盒", newest.getNickname() + " " + newest.getOpen_type_text());
    }
}
