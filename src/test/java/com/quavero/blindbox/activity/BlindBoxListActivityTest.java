/*
 * Robolectric tests of the blind-box list screen, started through ScreenSupport with or without a
 * form holding a product id. The first test checks the title, the banner link, the row texts, and
 * that tapping a row opens that box's detail screen with its id. The second test checks that, with
 * no form at all, a pull-to-refresh still completes and reaching the list's end loads the next
 * page.
 */
package com.quavero.blindbox.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.form.BlindBoxForm;
import com.quavero.blindbox.R;
import com.quavero.blindbox.ScreenSupport;
import com.youth.banner.Banner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BlindBoxListActivityTest extends ScreenSupport {

    /** The boxes holding a product (as a detail's header item asks) under the banners; a tap opens the box. */
    @Test
    public void showsTheBoxesOfAProductAndOpensTheOneTapped() throws Exception {
        BaseForm form = new BaseForm();
        form.setId("p1");
        BlindBoxListActivity screen = start(BlindBoxListActivity.class, form);
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.rv_blind_box_list);
        // 1 + 3 rows: one leading row and then the three boxes, so box rows start at index 1.
        awaitRows(list, 1 + 3);
        await(() -> text(root, R.id.tv_title_content).equals("含「星空小熊手办」的盲盒"));
        // The Banner's first child is its ViewPager, which is read to wait for both banner pages.
        ViewPager banner = (ViewPager) ((Banner) screen.findViewById(R.id.banner_blind_box)).getChildAt(0);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        banner.getChildAt(0).performClick();
        // The banner tap is only recorded as a link; the box title in its query is
        // percent-encoded.
        assertEquals("app://blind_box/details?mall_activity_id=b1&title=%E6%BD%AE%E7%8E%A9%E7%9B%B2%E7%9B%92",
                links.get(0));

        assertEquals("潮玩盲盒 9.90币", rowText(list, 1, R.id.tv_blind_box_goods_name) + " "
                + rowText(list, 1, R.id.tv_blind_box_goods_price));
        assertEquals("新人免费盲盒", rowText(list, 3, R.id.tv_blind_box_goods_name));
        // Row 2 is the second box, whose id b3 must reach the detail screen's form.
        row(list, 2).performClick();
        Intent detail = started();
        assertEquals(BlindBoxDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b3", this.<BlindBoxForm>formOf(detail).getId());
    }

    /** Opened with no form, the screen lists every box: a pull refreshes page 1, the list's end loads page 2. */
    @Test
    public void withNoFormTheListStillRefreshesAndPages() throws Exception {
        BlindBoxListActivity screen = start(BlindBoxListActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_blind_box_list);
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipeMenuLayout_blind_box_list);
        // Waits for the first load to end so that the pull starts a refresh of its own.
        await(() -> !refresh.isRefreshing());
        pullToRefresh(refresh);
        await(() -> !refresh.isRefreshing());
        // Laying the list out tall enough to reach row 3 shows its end, which asks for page 2; 1 +
        // 6 rows means three more boxes arrived.
        row(list, 3);
        awaitRows(list, 1 + 6);
    }
}
