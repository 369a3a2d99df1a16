/*
 * Checks PayController from end to end. A blind-box order is created, a payment is started for it
 * and its result broadcast is caught. A tel: link opens the dialer, and logout ends the login.
 * Both tests rely on the inherited answer and await helpers.
 */
package com.app.baseproduct.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.baseproduct.model.bean.BlindBoxOrderB;
import com.app.baseproduct.model.protocol.UserP;
import com.app.model.RuntimeData;
import com.app.model.form.PayForm;
import com.quavero.blindbox.presenter.StubServerSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import framework.core.pay.PayManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayControllerTest extends StubServerSupport {

    @Test
    public void paymentIsCreatedOnTheServerThenPaidByTheStandInThatAnswersUnpaid() throws Exception {
        // The order is created first so its order number can go into the payment URL and be
        // matched in the result.
        BlindBoxOrderB order = answer(cb -> ProductControllerImpl.getInstance().createBlindBoxOrder("b2", 5, 1, cb));
        List<PayForm> results = new ArrayList<>();
        // The receiver is registered before the payment starts so the result broadcast, which
        // carries a PayForm under "param", cannot be missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add((PayForm) intent.getSerializableExtra("param"));
            }
        }, new IntentFilter(PayManager.ACTION_PAY_RESULT));

        String url = RuntimeData.getInstance().getURL("/api/blind_box/create_payment") + "?order_no="
                + order.getOrder_no() + "&pay_type=2";
        PayController.getInstance().startAlipay(new PayForm(url, "", order.getOrder_no(), 0.0));
        // Waits until the receiver has collected a result.
        await(() -> !results.isEmpty());
        assertEquals("alipay_sdk " + order.getOrder_no(), results.get(0).payType + " " + results.get(0).orderNo);
        // The result must name the SDK pay type and this order, yet report no success.
        assertFalse(results.get(0).paymentSuccess);
    }

    @Test
    public void telLinkOpensTheDialerAndLogoutDropsTheSession() throws Exception {
        PayController.getInstance().openWeex("tel:400-100-2000");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Joining action and data into one string makes a single assertion show both on failure.
        assertEquals(Intent.ACTION_DIAL + " tel:400-100-2000", dial.getAction() + " " + dial.getDataString());

        // A login is expected to be present already, so the logout below has a session to end.
        assertTrue(PayController.getInstance().hasLogin());
        UserP out = answer(cb -> PayController.getInstance().logout(cb));
        assertTrue(out.isErrorNone());
        assertFalse(PayController.getInstance().hasLogin());
    }
}
