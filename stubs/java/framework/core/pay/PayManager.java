// Stand-in for the Alipay payment SDK (payments are not rebuilt): every payment answers unpaid;
// only a test's own call may set a paid result for the next payment.
package framework.core.pay;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.app.model.form.PayForm;
import com.app.model.protocol.PaymentsP;

import app.core.manager.AppManager;

/**
 * Gives the Alipay payer. A payment's result goes out as the in-app broadcast
 * "action.confirm_order.pay.result" with a PayForm, posted on the main thread.
 */
public class PayManager {
    public static final String ACTION_PAY_RESULT = "action.confirm_order.pay.result";

    private static final AliPay aliPay = new AliPay();
    private static boolean nextPaid;

    public static AliPay getAliPay() {
        return aliPay;
    }

    /** For tests only: the next Alipay payment answers paid (true) or unpaid; later ones unpaid. */
    public static void setNextPaymentResultForTest(boolean paid) {
        nextPaid = paid;
    }

    /** Posts the result of a payment on the main thread as the pay-result broadcast. */
    public static void sendPayResult(PaymentsP paymentsP, boolean paid) {
        final PayForm form = new PayForm(paid);
        form.payType = paymentsP.getPayment_type();
        form.orderNo = paymentsP.getOrder_no();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppManager.getRouter().sendBroadcast(new Intent(ACTION_PAY_RESULT), form);
            }
        });
    }

    /** Pays with Alipay: the Alipay app is not there, so the payment is not made. */
    public static class AliPay {
        public void pay(PaymentsP paymentsP) {
            boolean paid = nextPaid;
            nextPaid = false;
            sendPayResult(paymentsP, paid);
        }
    }
}
