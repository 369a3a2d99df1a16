/*
 * Checks the records screen in three steps: the first load of openings, a pull to refresh after an
 * order made through the controller, and a tap on a record that opens the box list for that
 * record's product. The refresh layout must have stopped spinning after each load.
 */
package com.quavero.blindbox.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.model.bean.BlindBoxOrderB;
import com.quavero.blindbox.R;
import com.quavero.blindbox.ScreenSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BlindBoxRecordsActivityTest extends ScreenSupport {

    /** Every box's openings, newest first; a pull shows a new one; a tap opens the product's boxes. */
    @Test
    public void listsTheOpeningsRefreshesAndOpensTheProductsBoxes() throws Exception {
        BlindBoxRecordsActivity screen = start(BlindBoxRecordsActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_blind_box_records);
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipe_refresh_layout_blind_box_records);
        // The three rows are the openings that exist before this test adds one.
        awaitRows(list, 3);
        assertEquals("小鹿 开1盒 限定机甲模型 ￥199.00", rowText(list, 0, R.id.tv_blind_box_detail_user_name) + " "
                + rowText(list, 0, R.id.tv_blind_box_detail_hint) + " "
                + rowText(list, 0, R.id.tv_blind_box_detail_goods_name) + " "
                + rowText(list, 0, R.id.tv_blind_box_detail_amount));
        assertFalse(refresh.isRefreshing());

        BlindBoxOrderB order = answer(cb -> ProductControllerImpl.getInstance().createBlindBoxOrder("b1", 1, 1, cb));
        assertTrue(order.isErrorNone());
        // The order just created adds one opening, so the pull must take the row count from three
        // to four, with the new opening on top.
        pullToRefresh(refresh);
        awaitRows(list, 4);
        assertEquals("盲盒玩家", rowText(list, 0, R.id.tv_blind_box_detail_user_name));
        assertFalse(refresh.isRefreshing());

        // After the refresh, row 1 is the opening that was on top before, the one whose product is
        // p3, as the intent's form shows.
        row(list, 1).performClick();
        Intent boxes = started();
        assertEquals(BlindBoxListActivity.class.getName(), boxes.getComponent().getClassName());
        assertEquals("p3", this.<BaseForm>formOf(boxes).getId());
    }
}
