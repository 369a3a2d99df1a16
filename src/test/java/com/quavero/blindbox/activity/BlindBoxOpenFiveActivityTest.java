/*
 * Robolectric tests of the open-five screen. Tapping open shows the BlindBoxRechargeDialog, whose
 * own open button either orders five boxes from the balance or sends a pay link. The first test
 * raises the balance on the server before opening and checks that all five reward slots fill. The
 * second test decodes the pay link into a payment, makes it answer paid, and checks that the
 * order, still unpaid on the server, comes back in a new sheet.
 */
package com.quavero.blindbox.activity;

import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.app.baseproduct.controller.PayController;
import com.app.baseproduct.form.BlindBoxForm;
import com.app.baseproduct.model.protocol.ReportP;
import com.app.model.protocol.PaymentsP;
import com.app.wxpay.WeChatPay;
import com.google.gson.Gson;
import com.quavero.blindbox.R;
import com.quavero.blindbox.ScreenSupport;
import com.quavero.blindbox.dialog.BlindBoxRechargeDialog;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BlindBoxOpenFiveActivityTest extends ScreenSupport {

    /** Five boxes the balance covers are ordered at once and their five rewards fill the slots. */
    @Test
    public void fiveBoxesAreOrderedAndTheirRewardsFillTheSlots() throws Exception {
        // four rewarded ads (5 coins each) bring the balance from 30 to 50, enough for five boxes of 9.90
        for (int i = 0; i < 4; i++) {
            ReportP reward = answer(cb -> PayController.getInstance().reportAdReward("reward_video", "blind_box",
                    "coin", "ad1", "p1", "1", cb));
            // Each report is checked, because a failed one leaves the balance below the five-box
            // price.
            assertTrue(reward.isErrorNone());
        }
        BlindBoxForm form = new BlindBoxForm();
        form.setId("b1");
        form.setType(1);
        form.setContent("开5盒");
        View root = start(BlindBoxOpenFiveActivity.class, form).getWindow().getDecorView();

        root.findViewById(R.id.tv_blind_box_open_btn).performClick();
        BlindBoxRechargeDialog sheet = awaitDialog(BlindBoxRechargeDialog.class, null);
        View content = sheet.getWindow().getDecorView();
        // 5 × 9.90 = 49.50 for the order, and 0.00 left to pay because the balance of 50 covers
        // it.
        assertEquals("49.50 0.00开5盒", text(content, R.id.tv_blind_box_order_amount) + " "
                + text(content, R.id.tv_blind_box_open_btn));
        // With nothing left to pay, this tap orders the five boxes directly.
        content.findViewById(R.id.tv_blind_box_open_btn).performClick();

        // Plays the clock in 100 ms steps until the finish panel shows, because the reveal runs on
        // timed animations.
        awaitPlaying(() -> shown(root, R.id.ll_blind_box_open_finish));
        List<String> names = Arrays.asList("星空小熊手办", "太空狗摆件", "限定机甲模型", "隐藏款金色小熊");
        for (int id : new int[]{R.id.tv_blind_box_open_gift_name_one, R.id.tv_blind_box_open_gift_name_two,
                R.id.tv_blind_box_open_gift_name_three, R.id.tv_blind_box_open_gift_name_four,
                R.id.tv_blind_box_open_gift_name_five}) {
            // Rewards can be any of the four products, so each slot is only checked to hold one of
            // them.
            assertTrue(text(root, id), names.contains(text(root, id)));
        }
        assertFalse(shown(root, R.id.tv_blind_box_open_btn));
    }

    /** A paid answer reloads the order, which the server still holds unpaid: five boxes are opened again. */
    @Test
    public void orderWithNoRewardsOpensFiveAgain() throws Exception {
        BlindBoxForm form = new BlindBoxForm();
        // Box b5 costs more than the balance, so the sheet has to offer pay types.
        form.setId("b5");
        form.setType(1);
        View root = start(BlindBoxOpenFiveActivity.class, form).getWindow().getDecorView();
        root.findViewById(R.id.tv_blind_box_open_btn).performClick();
        BlindBoxRechargeDialog sheet = awaitDialog(BlindBoxRechargeDialog.class, null);
        View content = sheet.getWindow().getDecorView();
        // Waits for both pay types to load before tapping open.
        awaitRows(content.findViewById(R.id.rv_pay_type_list), 2);
        content.findViewById(R.id.tv_blind_box_open_btn).performClick();
        await(() -> !links.isEmpty());
        // pay_info is Base64 of the payment's JSON; decoding it back into PaymentsP lets the test
        // replay that payment.
        PaymentsP payment = new Gson().fromJson(new String(Base64.decode(Uri.parse(links.get(0))
                .getQueryParameter("pay_info"), Base64.NO_WRAP), StandardCharsets.UTF_8), PaymentsP.class);

        // Only the next payment call answers paid.
        WeChatPay.setNextPaymentResultForTest(true);
        WeChatPay.getInstance().pay(payment);
        // Passing the first sheet makes the wait skip it and return only a newly shown sheet.
        BlindBoxRechargeDialog again = awaitDialog(BlindBoxRechargeDialog.class, sheet);
        assertEquals("199.50", text(again.getWindow().getDecorView(), R.id.tv_blind_box_order_amount));
    }
}
