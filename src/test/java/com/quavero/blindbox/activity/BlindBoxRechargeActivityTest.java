package com.quavero.blindbox.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavero.blindbox.R;
import com.quavero.blindbox.ScreenSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BlindBoxRechargeActivityTest extends ScreenSupport {

    private static boolean selected(RecyclerView options, int position) {
        return row(options, position).isSelected();
    }

    /** J20: six options (the first selected), a tap selects another; the pay rows select one another. */
    @Test
    public void optionsAndPayRowsSelect() {
        BlindBoxRechargeActivity screen = start(BlindBoxRechargeActivity.class, null);
        View root = screen.getWindow().getDecorView();
        RecyclerView options = screen.findViewById(R.id.rv_blind_box_recharge);
        assertEquals("充值", text(root, R.id.tv_title_content));
        assertEquals(6, options.getAdapter().getItemCount());
        assertTrue(rowText(options, 5, R.id.tv_blind_box_recharge_item).matches("\\d+币"));
        assertTrue(selected(options, 0));

        row(options, 4).performClick();
        assertTrue(selected(options, 4));
        assertFalse(selected(options, 0));

        assertTrue(root.findViewById(R.id.ll_blind_box_alipay).isSelected());
        root.findViewById(R.id.ll_blind_box_wx).performClick();
        assertTrue(root.findViewById(R.id.ll_blind_box_wx).isSelected());
        assertFalse(root.findViewById(R.id.ll_blind_box_alipay).isSelected());
    }
}
