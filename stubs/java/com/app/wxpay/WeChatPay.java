// Stand-in for the WeChat payment SDK (payments are not rebuilt): every payment answers unpaid;
// only a test's own call may set a paid result for the next payment.
package com.app.wxpay;

import com.app.model.protocol.PaymentsP;

import framework.core.pay.PayManager;

/**
 * Pays with WeChat: the WeChat app is not there, so the payment is not made. The result goes out
 * as the pay-result broadcast (PayManager.sendPayResult), posted on the main thread.
 */
public class WeChatPay {
    private static WeChatPay instance;
    private static boolean nextPaid;

    public static synchronized WeChatPay getInstance() {
        if (instance == null) {
            instance = new WeChatPay();
        }
        return instance;
    }

    /** For tests only: the next WeChat payment answers paid (true) or unpaid; later ones unpaid. */
    public static void setNextPaymentResultForTest(boolean paid) {
        nextPaid = paid;
    }

    public void pay(PaymentsP paymentsP) {
        boolean paid = nextPaid;
        nextPaid = false;
        PayManager.sendPayResult(paymentsP, paid);
    }
}
