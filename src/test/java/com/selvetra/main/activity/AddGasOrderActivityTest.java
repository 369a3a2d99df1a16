/*
 * Checks the gas-order list screen against the stub API server. Scrolling to the end loads the
 * next page, and a pull on the refresh layout reloads page 1. The title's right button opens a
 * confirm dialog whose OK button dials. The second test clears the session id first, so its first
 * page fails and the empty image shows.
 */
package com.selvetra.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.app.baseproduct.dialog.ConfirmDialog;
import com.app.model.RuntimeData;
import com.selvetra.main.R;
import com.selvetra.main.TabsTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddGasOrderActivityTest extends TabsTestSupport {

    /**
     * Counts the adapter's items, not the laid-out child views, so items scrolled out of sight
     * still count.
     */
    private static int orders(AddGasOrderActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recy_add_gas)).getAdapter().getItemCount();
    }

    /** Orders page by page (scrolled to the end), pull down reloads page 1; the question dialog dials the phone. */
    @Test
    public void ordersPageAndRefreshAndTheQuestionDialogDials() throws Exception {
        AddGasOrderActivity activity = Robolectric.buildActivity(AddGasOrderActivity.class).setup().get();
        // Polls until the first page has arrived; the stub server's first page holds three orders.
        await(() -> orders(activity) == 3);
        RecyclerView list = activity.findViewById(R.id.recy_add_gas);
        // A scroll far past the end reaches the last item, which asks for the next page; the count
        // grows from 3 to 4.
        list.scrollBy(0, 10000);
        await(() -> orders(activity) == 4);
        // Back at the top, the finger pull below refreshes instead of scrolling the list.
        list.scrollBy(0, -10000);
        pull(activity.findViewById(R.id.refreshLayout), 300);
        // The refresh replaces the list with page 1 instead of adding to it, so the count drops
        // from 4 to 3.
        await(() -> orders(activity) == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.image_empty).getVisibility());

        activity.findViewById(R.id.iv_title_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm_ok).performClick();
        // The dialog's OK button starts an ACTION_DIAL intent with a tel: number and closes the
        // dialog.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-100-2000", dial.getDataString());
        assertTrue(!dialog.isShowing());
    }

    /** A first page that cannot be had (signed out) shows the empty image. */
    @Test
    public void failedFirstPageShowsTheEmptyImage() throws Exception {
        // With no session id the page request fails, so the list stays at zero items and the empty
        // image is shown.
        RuntimeData.getInstance().setSid("");
        AddGasOrderActivity activity = Robolectric.buildActivity(AddGasOrderActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.image_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, orders(activity));
    }
}
