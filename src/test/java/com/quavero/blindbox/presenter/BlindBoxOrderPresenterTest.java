/*
 * Checks the order presenter as it quotes an opening, creates an order, loads it and pays for it
 * through the stub server. The first test pays from the balance and watches the balance shrink.
 * The second creates an order to be paid outside the app and decodes the pay link it yields.
 */
package com.quavero.blindbox.presenter;

import android.util.Base64;

import com.app.baseproduct.model.bean.BlindBoxOpenB;
import com.app.baseproduct.model.bean.BlindBoxOrderB;
import com.app.baseproduct.model.protocol.BlindBoxOrderP;
import com.quavero.blindbox.view2.BlindBoxOrderView;

import org.junit.Test;

import java.net.URLDecoder;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BlindBoxOrderPresenterTest extends StubServerSupport {

    @Test
    public void oneBoxPaidByTheBalanceIsOrderedAndRevealsItsReward() throws Exception {
        FakeView view = new FakeView();
        BlindBoxOrderPresenter presenter = new BlindBoxOrderPresenter(view.as(BlindBoxOrderView.class));

        presenter.openBox("b1", 1, 1);
        BlindBoxOpenB open = view.next("showOpenResult");
        // One box costs 9.90 and the balance covers all of it, so 0.00 is left to pay.
        assertEquals("9.90 9.90 0.00", open.getPay_coin() + " " + open.getUse_blind_box_balance() + " "
                + open.getPay_amount());

        presenter.createOrder("b1", 1, 0, 1);
        Object[] created = view.args("showOrder");
        // In both tests, the second argument of showOrder equals the third argument given to
        // createOrder.
        assertEquals(0, created[1]);
        presenter.loadOrder(((BlindBoxOrderB) created[0]).getOrder_no());
        BlindBoxOrderP order = view.next("showOrders");
        assertEquals(1, order.getRewards().size());
        assertTrue(Arrays.asList("p1", "p2", "p3", "p4").contains(order.getRewards().get(0).getSku_id()));

        // the balance left (20.10) no longer covers five boxes
        presenter.openBox("b1", 5, 1);
        open = view.next("showOpenResult");
        // Five boxes cost 5 × 9.90 = 49.50; the balance left pays 20.10, and 49.50 − 20.10 = 29.40
        // remains to pay.
        assertEquals("49.50 20.10 29.40", open.getPay_coin() + " " + open.getUse_blind_box_balance() + " "
                + open.getPay_amount());
    }

    @Test
    public void anOrderToPayHasNoRewardsYetAndGivesAPayLink() throws Exception {
        FakeView view = new FakeView();
        BlindBoxOrderPresenter presenter = new BlindBoxOrderPresenter(view.as(BlindBoxOrderView.class));

        presenter.createOrder("b2", 5, 1, 1);
        Object[] created = view.args("showOrder");
        assertEquals(1, created[1]);
        String orderNo = ((BlindBoxOrderB) created[0]).getOrder_no();
        presenter.loadOrder(orderNo);
        assertTrue(view.<BlindBoxOrderP>next("showOrders").getRewards().isEmpty());

        presenter.payOrder(orderNo, 1);
        String link = view.next("showMessage");
        String prefix = "app://m/payments/pay?pay_info=";
        assertTrue(link, link.startsWith(prefix));
        // The link's query is undone in reverse order: URL-decode it, Base64-decode it without
        // line wrapping, then read it as UTF-8 JSON.
        String json = new String(Base64.decode(URLDecoder.decode(link.substring(prefix.length()), "UTF-8"),
                Base64.NO_WRAP), "UTF-8");
        assertEquals("{\"payment_type\":\"weixin\",\"order_no\":\"" + orderNo + "\",\"amount\":\"69.50\"}", json);

        // An unknown box id ends in a toast rather than an open result.
        presenter.openBox("b9", 1, 1);
        assertEquals("盲盒不存在", view.next("showToast"));
    }
}
