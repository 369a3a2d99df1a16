/*
 * Checks the home presenter against the stub server through a FakeView, making one presenter call
 * and then awaiting one view call at a time. It covers box pages, a product filter, banners,
 * floors, posters and recent records. The boolean of loadBoxInfo asks for a fresh first page when
 * true and the next page when false.
 */
package com.quavero.blindbox.presenter;

import com.app.baseproduct.model.bean.BlindBoxB;
import com.app.baseproduct.model.protocol.BannerP;
import com.app.baseproduct.model.protocol.BlindBoxP;
import com.app.baseproduct.model.protocol.BlindBoxRecordsP;
import com.app.baseproduct.model.protocol.BoxFloorsP;
import com.app.baseproduct.model.protocol.PostersP;
import com.app.model.RuntimeData;
import com.quavero.blindbox.view2.BlindBoxHomeView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BlindBoxHomePresenterTest extends StubServerSupport {

    @Test
    public void homeShowsBoxesPageByPageBannersFloorsPostersAndRecentRecords() throws Exception {
        FakeView view = new FakeView();
        BlindBoxHomePresenter presenter = new BlindBoxHomePresenter(view.as(BlindBoxHomeView.class));

        presenter.loadBoxInfo("", true);
        // next waits for showBlindBoxes and then removes the stored call, so a later read matches
        // only a later call.
        BlindBoxP first = view.next("showBlindBoxes");
        assertEquals(1, first.getCurrent_page());
        assertFalse(first.isLastPaged());
        assertEquals("盲盒专区", first.getTitle());
        // false asks for the following page; that second page is the last, and the two pages
        // together hold the six ids.
        presenter.loadBoxInfo("", false);
        BlindBoxP second = view.next("showBlindBoxes");
        assertEquals(2, second.getCurrent_page());
        assertTrue(second.isLastPaged());
        assertEquals(Arrays.asList("b1", "b2", "b3", "b4", "b5", "b6"),
                ids(first.getMall_activities(), second.getMall_activities()));
        BlindBoxB b1 = first.getMall_activities().get(0);
        // The values are joined into one string so that a single assertion checks the amount
        // range, the coin price and the count.
        assertEquals("29.00~599.00 9.90 4", b1.getMin_amount() + "~" + b1.getMax_amount() + " "
                + b1.getPay_coin() + " " + b1.getTotal_num());
        // true again resets the paging, so the answer is page 1 once more rather than a third
        // page.
        presenter.loadBoxInfo("", true);
        assertEquals(1, view.<BlindBoxP>next("showBlindBoxes").getCurrent_page());

        // the boxes that hold one product (the list screen)
        presenter.loadBoxInfo("p3", true);
        // A product id in place of the empty string narrows the boxes to those that hold p3, and
        // the title names that product.
        BlindBoxP holding = view.next("showBlindBoxes");
        assertEquals(Arrays.asList("b1", "b3", "b4"), ids(holding.getMall_activities()));
        assertEquals("含「限定机甲模型」的盲盒", holding.getTitle());

        presenter.loadBanners();
        BannerP banners = view.next("showBanners");
        assertEquals(2, banners.getScroll_banners().size());
        // Image URLs come back absolute, under the base URL set for the stub server.
        assertTrue(banners.getScroll_banners().get(0).getImage_url()
                .startsWith(RuntimeData.getInstance().getBaseURL() + "/img/"));
        presenter.loadBoxFloors();
        assertEquals(3, view.<BoxFloorsP>next("showFloors").getFloors().getBlind_box_floor_1f().size());
        presenter.loadPosters();
        PostersP posters = view.next("showPosters");
        assertEquals(1, posters.getPosters().get(0).getType());
        assertTrue(posters.getPosters().get(0).getPoster_big().getImage_url().endsWith("poster1.png"));
        presenter.loadRecentRecords();
        assertEquals(3, view.<BlindBoxRecordsP>next("showRecords").getBlind_box_records().size());
    }

    /**
     * Flattens the boxes of every page given, in order, into their ids; the detail presenter test
     * uses it too.
     */
    @SafeVarargs
    static List<String> ids(List<BlindBoxB>... pages) {
        List<String> ids = new ArrayList<>();
        for (List<BlindBoxB> page : pages) {
            for (BlindBoxB box : page) {
                ids.add(box.getId());
            }
        }
        return ids;
    }
}
