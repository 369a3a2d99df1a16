package com.quavero.blindbox.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.form.BlindBoxForm;
import com.app.baseproduct.model.bean.BlindBoxOrderB;
import com.app.baseproduct.model.protocol.BlindBoxOrderP;
import com.app.model.form.PayForm;
import com.app.model.form.WebForm;
import com.app.model.protocol.PaymentsP;
import com.app.wxpay.WeChatPay;
import com.google.gson.Gson;
import com.quavero.blindbox.R;
import com.quavero.blindbox.ScreenSupport;
import com.quavero.blindbox.dialog.BlindBoxHintDialog;
import com.quavero.blindbox.dialog.BlindBoxRechargeDialog;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.core.manager.AppManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;

public class BlindBoxOpenOneActivityTest extends ScreenSupport {

    /**
     * The content is the open-one button text that the detail screen puts into this form.
     */
    private static BlindBoxOpenOneActivity open(String id, int type) {
        BlindBoxForm form = new BlindBoxForm();
        form.setId(id);
        form.setType(type);
        form.setContent("开1盒");
        return start(BlindBoxOpenOneActivity.class, form);
    }

    /** Taps the open button of the screen, then waits for the pay sheet. */
    private static BlindBoxRechargeDialog openBox(View root) throws Exception {
        root.findViewById(R.id.tv_blind_box_open_btn).performClick();
        // With null as the other dialog, any showing sheet of this type is accepted.
        return awaitDialog(BlindBoxRechargeDialog.class, null);
    }

    /** The balance covers the box, so the sheet orders it directly and the reward is revealed. */
    @Test
    public void boxPaidByTheBalanceIsOrderedAndRevealed() throws Exception {
        View root = open("b1", 1).getWindow().getDecorView();
        BlindBoxRechargeDialog sheet = openBox(root);
        View content = sheet.getWindow().getDecorView();
        // Order 9.90, nothing left to pay once the balance has covered 9.90, and 0.00 shown on the
        // open button.
        assertEquals("9.90 0.00(优先从余额扣除9.90) 0.00开1盒", text(content, R.id.tv_blind_box_order_amount) + " "
                + text(content, R.id.tv_blind_box_pay_amount) + " " + text(content, R.id.tv_blind_box_open_btn));
        // No pay types are listed when nothing is left to pay.
        assertFalse(shown(content, R.id.rv_pay_type_list));
        // the agreement link is drawn in its own colour
        content.draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));

        content.findViewById(R.id.tv_blind_box_open_btn).performClick();
        // Plays the clock until the reveal has finished.
        awaitPlaying(() -> shown(root, R.id.ll_blind_box_open_finish));
        assertTrue(Arrays.asList("星空小熊手办", "太空狗摆件", "限定机甲模型", "隐藏款金色小熊")
                .contains(text(root, R.id.tv_blind_box_open_gift_name)));
        assertFalse(shown(root, R.id.tv_blind_box_open_btn));
        assertTrue(shown(root, R.id.tv_blind_box_open_recycle));

        root.findViewById(R.id.iv_blind_box_open_recycle_btn).performClick();
        // The recycle button starts a screen whose WebForm points at the shelves page.
        WebForm shelves = formOf(started());
        assertTrue(shelves.getUrl(), shelves.getUrl().contains("/h5/shelves"));
        // Lets clock time pass so the next tap comes well after the last one.
        play(600);
        root.findViewById(R.id.iv_blind_box_open_again_btn).performClick();
        // Opening again returns the screen to its unopened state.
        assertTrue(shown(root, R.id.tv_blind_box_open_btn));
        assertFalse(shown(root, R.id.ll_blind_box_open_finish));
    }

    /**
     * The balance does not cover the box: the sheet lists the server's pay types, the order goes to
     * its pay link and the payment stand-in answers unpaid; a paid answer reloads the order, which
     * the server still holds unpaid, so the box is opened again.
     */
    @Test
    public void boxToPayGoesToItsPayLinkAndWaitsForThePayResult() throws Exception {
        View root = open("b5", 1).getWindow().getDecorView();
        BlindBoxRechargeDialog sheet = openBox(root);
        View content = sheet.getWindow().getDecorView();
        RecyclerView payTypes = content.findViewById(R.id.rv_pay_type_list);
        // The pay types come from the server, so the sheet's list is awaited before it is read.
        awaitRows(payTypes, 2);
        assertEquals("微信支付 支付宝支付", rowText(payTypes, 0, R.id.tv_blind_box_pay_type) + " "
                + rowText(payTypes, 1, R.id.tv_blind_box_pay_type));

        content.findViewById(R.id.tv_blind_box_open_btn).performClick();
        await(() -> !links.isEmpty());
        Uri link = Uri.parse(links.get(0));
        // Checks only the scheme, host and path; the query carries the encoded payment.
        assertEquals("app://m/payments/pay", link.getScheme() + "://" + link.getHost() + link.getPath());
        PaymentsP payment = new Gson().fromJson(new String(Base64.decode(link.getQueryParameter("pay_info"),
                Base64.NO_WRAP), StandardCharsets.UTF_8), PaymentsP.class);
        // The payment type matches the first listed pay type.
        assertEquals("weixin", payment.getPayment_type());

        // the link's payment goes to the WeChat stand-in, as the app's link handler does
        WeChatPay.getInstance().pay(payment);
        // With no paid result set, the payment leaves the screen unopened.
        play(100);
        assertTrue(shown(root, R.id.tv_blind_box_open_btn));
        assertFalse(shown(root, R.id.ll_blind_box_open_finish));

        WeChatPay.setNextPaymentResultForTest(true);
        WeChatPay.getInstance().pay(payment);
        // The paid answer reloads the order; since the server still holds it unpaid, a new sheet
        // appears instead of a reveal.
        BlindBoxRechargeDialog again = awaitDialog(BlindBoxRechargeDialog.class, sheet);
        assertEquals("39.90", text(again.getWindow().getDecorView(), R.id.tv_blind_box_order_amount));
        // The open button stays hidden while the new sheet is up.
        assertFalse(shown(root, R.id.tv_blind_box_open_btn));
    }

    /** A free (type 3) box: after the reveal, back shows the hint once; the next back leaves. */
    @Test
    public void freeBoxShowsTheHintOnceOnBack() throws Exception {
        BlindBoxOpenOneActivity screen = open("b6", 3);
        View root = screen.getWindow().getDecorView();
        BlindBoxRechargeDialog sheet = openBox(root);
        // The sheet's open button is tapped without choosing any pay type.
        sheet.getWindow().getDecorView().findViewById(R.id.tv_blind_box_open_btn).performClick();
        awaitPlaying(() -> shown(root, R.id.ll_blind_box_open_finish));

        // The first back press after the reveal shows the hint and keeps the screen open.
        screen.onBackPressed();
        BlindBoxHintDialog hint = awaitDialog(BlindBoxHintDialog.class, null);
        assertEquals("离大奖一步之遥", text(hint.getWindow().getDecorView(), R.id.tv_blind_box_lottery_title));
        assertFalse(screen.isFinishing());
        // The hint shows only once, so this back press finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** A page's payment (html_pay) that arrives while away is revealed when the screen is back. */
    @Test
    public void pagePaymentIsRevealedOnReturn() throws Exception {
        BlindBoxOpenOneActivity screen = open("b1", 1);
        View root = screen.getWindow().getDecorView();
        // Creates and then reads the order on the server directly, so the test knows the rewards
        // to compare against.
        BlindBoxOrderB order = answer(cb -> ProductControllerImpl.getInstance().createBlindBoxOrder("b1", 1, 1, cb));
        BlindBoxOrderP paid = answer(cb -> ProductControllerImpl.getInstance().getBlindBoxOrder(order.getOrder_no(), cb));

        PayForm result = new PayForm(true);
        result.payType = "html_pay";
        result.orderNo = order.getOrder_no();
        // Pausing first makes the broadcast arrive while the screen is away, so the screen has to
        // hold the result.
        getInstrumentation().callActivityOnPause(screen);
        // The pay result is sent through the app router with payType html_pay and the order
        // number.
        AppManager.getRouter().sendBroadcast(new Intent("action.confirm_order.pay.result"), result);
        play(100);
        // Still unopened while the screen is paused.
        assertTrue(shown(root, R.id.tv_blind_box_open_btn));

        getInstrumentation().callActivityOnResume(screen);
        // On resume the held result is revealed, showing the order's first reward.
        awaitPlaying(() -> shown(root, R.id.ll_blind_box_open_finish));
        assertEquals(paid.getRewards().get(0).getName(), text(root, R.id.tv_blind_box_open_gift_name));
    }
}
