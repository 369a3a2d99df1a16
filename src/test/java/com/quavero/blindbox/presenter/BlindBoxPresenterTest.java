/*
 * Checks the detail presenter on a box's detail and buttons, its contents page by page, its
 * records, the other boxes and the free lottery, each read from the FakeView call that follows.
 * Within one test, the presenter's calls and the orders made through the controller share the stub
 * server's state, and the lottery test relies on that.
 */
package com.quavero.blindbox.presenter;

import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.model.bean.BlindBoxLotteryB;
import com.app.baseproduct.model.bean.BlindBoxOrderB;
import com.app.baseproduct.model.bean.GoodsLabelB;
import com.app.baseproduct.model.protocol.BlindBoxDetailP;
import com.app.baseproduct.model.protocol.BlindBoxP;
import com.app.baseproduct.model.protocol.BlindBoxRecordsP;
import com.app.model.RuntimeData;
import com.quavero.blindbox.view2.BlindBoxView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class BlindBoxPresenterTest extends StubServerSupport {

    @Test
    public void detailShowsButtonsContentsPageByPageRecordsAndOtherBoxes() throws Exception {
        FakeView view = new FakeView();
        BlindBoxPresenter presenter = new BlindBoxPresenter(view.as(BlindBoxView.class));

        presenter.loadBoxDetail("b3");
        BlindBoxDetailP detail = view.next("showMoreDetail");
        assertEquals("30.00", detail.getBalance_info().getMy_balance());
        // The second button is five boxes at the first button's price: 5 × 29.90 = 149.50.
        assertEquals("29.90 149.50", detail.getBtns().get(0).getAmount() + " " + detail.getBtns().get(1).getAmount());

        // Each call of loadBoxDetailCached moves on one page of contents: the first call gives
        // page 1 and the second gives page 2, which is the last.
        presenter.loadBoxDetailCached("b3");
        BlindBoxDetailP first = view.next("showDetail");
        assertEquals(3, first.getBox_contents().size());
        assertFalse(first.isLastPaged());
        List<String> rates = new ArrayList<>();
        for (GoodsLabelB label : first.getWinning_rate()) {
            rates.add(label.getLabel() + " " + label.getRate());
        }
        // The three rates add up to 100%: 75.0 + 21.0 + 4.0.
        assertEquals(Arrays.asList("普通款 75.0%", "稀有款 21.0%", "隐藏款 4.0%"), rates);
        presenter.loadBoxDetailCached("b3");
        BlindBoxDetailP second = view.next("showDetail");
        assertEquals(2, second.getCurrent_page());
        assertTrue(second.isLastPaged());
        assertEquals("p8", second.getBox_contents().get(2).getSku_id());

        presenter.loadRecords("b1", true);
        BlindBoxRecordsP records = view.next("showRecords");
        assertEquals("p3", records.getBlind_box_records().get(0).getSku_id());
        assertEquals(1, records.getBlind_box_records().size());

        presenter.loadBoxes("b1", true);
        BlindBoxP others = view.next("showBlindBoxes");
        assertEquals("潮玩盲盒", others.getTitle());
        // The box asked about, b1, is not among the boxes listed.
        assertEquals(Arrays.asList("b2", "b3", "b4"), BlindBoxHomePresenterTest.ids(others.getMall_activities()));
    }

    @Test
    public void freeLotteryOpensUntilTheFreeDrawIsUsedThenGivesTheLotteryDialog() throws Exception {
        FakeView view = new FakeView();
        BlindBoxPresenter presenter = new BlindBoxPresenter(view.as(BlindBoxView.class));

        presenter.drawLottery("b6");
        // Before any order, the draw answers with showEmpty and then requestDataFinish; both must
        // arrive, as args waits for each of them.
        view.args("showEmpty");
        view.args("requestDataFinish");

        // Ordering b6 with 3 as the last argument uses the free draw, so the next draw returns a
        // lottery with error code -3 and a link to the blind box index.
        BlindBoxOrderB order = answer(cb -> ProductControllerImpl.getInstance().createBlindBoxOrder("b6", 1, 3, cb));
        assertNotNull(order.getOrder_no());

        presenter.drawLottery("b6");
        BlindBoxLotteryB lottery = view.next("showLottery");
        assertEquals(-3, lottery.getError_code());
        assertEquals("免费次数已用完", lottery.getTitle());
        assertEquals("app://blind_box/index", lottery.getProtocol_url());

        // a box without a free lottery is refused with its reason
        presenter.drawLottery("b1");
        assertEquals("该盲盒没有免费抽奖", view.next("showToast"));
    }

    @Test
    public void refusedAnswerIsShownAsAToast() throws Exception {
        FakeView view = new FakeView();
        BlindBoxPresenter presenter = new BlindBoxPresenter(view.as(BlindBoxView.class));
        // An sid other than the data file user's makes the stub server refuse the draw.
        RuntimeData.getInstance().setSid("u0s0k0");

        presenter.drawLottery("b6");
        assertEquals("登录已失效，请重新登录", view.next("showToast"));
        view.args("requestDataFinish");
        // called does not wait, so this only checks that neither call had arrived by the time
        // requestDataFinish had.
        assertFalse(view.called("showEmpty") || view.called("showLottery"));
    }
}
