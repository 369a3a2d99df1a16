/*
 * Drives the recharge screen through its coin options and pay rows, then checks that the pay type
 * picked on screen is the one a payment is made with. The order comes from the controller rather
 * than the screen. A local broadcast receiver collects what the screen's startPay sends, so the
 * pay type is read from the PayForm carried by that broadcast.
 */
package com.quavero.blindbox.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.model.bean.BlindBoxOrderB;
import com.app.model.form.PayForm;
import com.quavero.blindbox.R;
import com.quavero.blindbox.ScreenSupport;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import framework.core.pay.PayManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BlindBoxRechargeActivityTest extends ScreenSupport {

    private static boolean selected(RecyclerView options, int position) {
        return row(options, position).isSelected();
    }

    /** Six options (the first selected), a tap selects another; the pay rows select one another and their pay type. */
    @Test
    public void optionsAndPayRowsSelect() throws Exception {
        BlindBoxRechargeActivity screen = start(BlindBoxRechargeActivity.class, null);
        View root = screen.getWindow().getDecorView();
        RecyclerView options = screen.findViewById(R.id.rv_blind_box_recharge);
        assertEquals("充值", text(root, R.id.tv_title_content));
        assertEquals(6, options.getAdapter().getItemCount());
        // Only the last option's label is checked, and only against digits followed by the coin
        // suffix, so the amount itself may change.
        assertTrue(rowText(options, 5, R.id.tv_blind_box_recharge_item).matches("\\d+币"));
        assertTrue(selected(options, 0));

        // Tapping option 4 must move the selection, so only one option stays marked.
        row(options, 4).performClick();
        assertTrue(selected(options, 4));
        assertFalse(selected(options, 0));

        // Alipay is the default pay row before any tap, and the wx tap below must take the
        // selection from it.
        assertTrue(root.findViewById(R.id.ll_blind_box_alipay).isSelected());
        root.findViewById(R.id.ll_blind_box_wx).performClick();
        assertTrue(root.findViewById(R.id.ll_blind_box_wx).isSelected());
        assertFalse(root.findViewById(R.id.ll_blind_box_alipay).isSelected());

        // the selected row's pay type is the one the payment is made with
        BlindBoxOrderB order = answer(cb -> ProductControllerImpl.getInstance().createBlindBoxOrder("b2", 5, 1, cb));
        List<PayForm> results = new ArrayList<>();
        // The receiver is registered before startPay so the pay result broadcast cannot be missed.
        // It keeps every PayForm delivered under the param extra.
        LocalBroadcastManager.getInstance(screen).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add((PayForm) intent.getSerializableExtra("param"));
            }
        }, new IntentFilter(PayManager.ACTION_PAY_RESULT));
        screen.startPay(order.getOrder_no());
        await(() -> !results.isEmpty());
        assertEquals("weixin", results.get(0).payType);
    }
}
