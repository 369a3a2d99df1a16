/*
 * Robolectric tests of the blind-box detail screen, each started through ScreenSupport with a
 * BlindBoxForm that carries a box id and type. They check the loaded texts and the contents
 * carousel, the open-one navigation, the free-draw link and its used-up dialog, the paging
 * more-products dialog, and the danmaku of purchase records. Some tests change server state
 * through the controller with answer, for example to use up the free draw or to add records. The
 * danmaku tests install a callback on the DanmakuView to collect shown items, and drive it by
 * drawing onto a bitmap canvas.
 */
package com.quavero.blindbox.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.callback.BitmapCallback;
import com.app.baseproduct.controller.ProductControllerImpl;
import com.app.baseproduct.form.BlindBoxForm;
import com.app.baseproduct.model.bean.BlindBoxOrderB;
import com.app.baseproduct.utils.ImageLoader2;
import com.app.model.RuntimeData;
import com.quavero.blindbox.R;
import com.quavero.blindbox.ScreenSupport;
import com.quavero.blindbox.dialog.BlindBoxLotteryDialog;
import com.quavero.blindbox.dialog.MoreProductsDialog;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.ui.widget.DanmakuView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BlindBoxDetailActivityTest extends ScreenSupport {

    /**
     * Builds the form the screen reads from its "param" extra; these tests use type 0 for the
     * plain box and type 3 for the free-draw box.
     */
    private static BlindBoxDetailActivity open(String id, int type) {
        BlindBoxForm form = new BlindBoxForm();
        form.setId(id);
        form.setType(type);
        return start(BlindBoxDetailActivity.class, form);
    }

    /** Title, contents carousel, balance and open buttons; open-one starts with its text. */
    @Test
    public void showsTheBoxAndOpensOneWithItsButtonText() throws Exception {
        BlindBoxDetailActivity screen = open("b1", 0);
        View root = screen.getWindow().getDecorView();
        // The texts are filled from asynchronous answers, so each check first waits for its own
        // text before the combined assertion reads the rest.
        await(() -> text(root, R.id.tv_blind_box_detail_recharge_five_amount).equals("49.50"));
        await(() -> text(root, R.id.tv_blind_box_detail_desc).equals("1/3 星空小熊手办"));
        assertEquals("潮玩盲盒 30.00 开1盒 9.90", text(root, R.id.tv_title_content) + " "
                + text(root, R.id.tv_blind_box_detail_balance) + " "
                + text(root, R.id.tv_blind_box_detail_recharge_one_text) + " "
                + text(root, R.id.tv_blind_box_detail_recharge_one_amount));
        // Three header items, matching the 3 in the description counter "1/3".
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.rv_blind_box_header)).getAdapter().getItemCount());

        // Scrolling right moves the carousel to item 2, and the description counter follows it.
        root.findViewById(R.id.iv_blind_box_detail_scroll_right).performClick();
        assertEquals("2/3 太空狗摆件", text(root, R.id.tv_blind_box_detail_desc));

        // Open-one starts BlindBoxOpenOneActivity with type 1 and the button's text as content,
        // even though the detail screen was opened with type 0.
        root.findViewById(R.id.ll_blind_box_detail_recharge_one).performClick();
        Intent openOne = started();
        assertEquals(BlindBoxOpenOneActivity.class.getName(), openOne.getComponent().getClassName());
        BlindBoxForm form = formOf(openOne);
        assertEquals("b1 1 开1盒", form.getId() + " " + form.getType() + " " + form.getContent());
    }

    /** A type 3 box offers only its free draw: its lottery link, and once used up, the lottery dialog. */
    @Test
    public void freeDrawOpensItsLinkThenTheUsedUpDialog() throws Exception {
        BlindBoxDetailActivity screen = open("b6", 3);
        View root = screen.getWindow().getDecorView();
        await(() -> text(root, R.id.tv_blind_box_lottery_free_btn).equals("免费抽一次"));
        assertTrue(shown(root, R.id.tv_blind_box_lottery_free_btn));
        assertFalse(shown(root, R.id.ll_blind_box_lottery));

        root.findViewById(R.id.tv_blind_box_lottery_free_btn).performClick();
        await(() -> !links.isEmpty());
        assertTrue(links.get(0), links.get(0).startsWith("app://blind_box/lottery?mall_activity_id=b6&open_type=1&type=3"));

        // Orders the free box on the server directly (count 1, type 3) to use up the free draw
        // outside the screen.
        BlindBoxOrderB used = answer(cb -> ProductControllerImpl.getInstance().createBlindBoxOrder("b6", 1, 3, cb));
        assertTrue(used.isErrorNone());
        // Lets clock time pass so the second tap comes well after the first.
        play(600);
        root.findViewById(R.id.tv_blind_box_lottery_free_btn).performClick();
        BlindBoxLotteryDialog dialog = awaitDialog(BlindBoxLotteryDialog.class, null);
        View content = dialog.getWindow().getDecorView();
        assertEquals("免费次数已用完 去其他盲盒专区抽大奖吧！", text(content, R.id.tv_blind_box_lottery_title) + " "
                + text(content, R.id.tv_blind_box_lottery_desc));
        // The used-up tap shows the dialog and adds no second link.
        assertEquals(1, links.size());
    }

    /**
     * The more-products dialog shows the grade rates and asks for the next page of contents; the
     * carousel's counter still counts the first page after it.
     */
    @Test
    public void moreProductsDialogLoadsTheContentsPageByPage() throws Exception {
        BlindBoxDetailActivity screen = open("b1", 0);
        View root = screen.getWindow().getDecorView();
        await(() -> text(root, R.id.tv_blind_box_detail_desc).equals("1/3 星空小熊手办"));

        root.findViewById(R.id.tv_blind_box_more_products).performClick();
        MoreProductsDialog dialog = awaitDialog(MoreProductsDialog.class, null);
        View content = dialog.getWindow().getDecorView();
        RecyclerView products = content.findViewById(R.id.rv_blind_box_more_products);
        // 4 + 1 rows: the four products and one more row added by the adapter; the fourth product
        // sits at index 3.
        awaitRows(products, 4 + 1);
        assertEquals("隐藏款金色小熊", rowText(products, 3, R.id.tv_blind_box_goods_name));
        assertEquals("普通款 85.0% 隐藏款 3.0%", text(content, R.id.tv_more_products_type_1) + " "
                + text(content, R.id.tv_more_products_type_probability_1) + " "
                + text(content, R.id.tv_more_products_type_3) + " "
                + text(content, R.id.tv_more_products_type_probability_3));

        // The detail's carousel still counts its first page of three after the dialog has loaded
        // more.
        root.findViewById(R.id.iv_blind_box_detail_scroll_right).performClick();
        assertEquals("2/3 太空狗摆件", text(root, R.id.tv_blind_box_detail_desc));
    }

    /** Records of the box pass as danmaku: avatar and "nickname + product" drawn on a pill. */
    @Test
    public void recordsPassAsDanmaku() throws Exception {
        BlindBoxDetailActivity screen = open("b1", 0);
        // The callback is installed before any drawing so that no shown record is missed.
        List<BaseDanmaku> entered = entered(screen);
        awaitEntered(screen, entered, 1);
        // The first record to enter is the one whose content is this nickname plus product.
        assertEquals("小鹿限定机甲模型", content(entered.get(0)));
    }

    /** A refresh shows the records again from the newest, on one timer: a record each 5 s. */
    @Test
    public void refreshRestartsTheRecordsOnOneTimer() throws Exception {
        // the box's records, newest first: the user's two, then 小鹿's
        for (int i = 0; i < 2; i++) {
            // The user's two orders are made before the screen opens, so they are among the
            // records it loads.
            BlindBoxOrderB order = answer(cb -> ProductControllerImpl.getInstance().createBlindBoxOrder("b1", 1, 1, cb));
            assertTrue(order.isErrorNone());
        }
        BlindBoxDetailActivity screen = open("b1", 0);
        // 小鹿's avatar is loaded first, so a record of hers enters as soon as it is due
        AtomicBoolean loaded = new AtomicBoolean();
        ImageLoader2.loadBitmap(screen, RuntimeData.getInstance().getURL("img/avatar1.png"), new BitmapCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                loaded.set(true);
            }
        });
        // Blocks until the bitmap callback fires, so the avatar load has finished before the
        // records are watched.
        await(loaded::get);
        List<BaseDanmaku> entered = entered(screen);
        awaitEntered(screen, entered, 1);

        // The refresh restarts the records from the newest, so the second item to enter comes from
        // the refreshed list.
        pullToRefresh(screen.findViewById(R.id.swipe_layout_blind_detail));
        awaitEntered(screen, entered, 2);
        // One 5 s interval of clock time makes exactly the next record due.
        play(5000);
        awaitEntered(screen, entered, 3);
        // a second timer's record would be drawn in this time
        for (int i = 0; i < 50; i++) {
            // Real time passes as well while each pass redraws, and the count has to stay at 3
            // throughout.
            Thread.sleep(10);
            awaitEntered(screen, entered, 3);
        }
        // A fourth item here would mean two timers were running after the refresh.
        assertEquals(3, entered.size());
        // The third item to enter is one of the test user's own orders.
        assertTrue(content(entered.get(2)).startsWith("盲盒玩家"));
    }

    private static String content(BaseDanmaku item) {
        // Each item's tag is a map attached by the screen; its "content" entry holds the nickname
        // and product text.
        return (String) ((Map<?, ?>) item.tag).get("content");
    }

    /** Draws the danmaku until this many records have entered it. */
    private static void awaitEntered(BlindBoxDetailActivity screen, List<BaseDanmaku> entered, int count) throws InterruptedException {
        DanmakuView danmaku = screen.findViewById(R.id.barrage_view);
        // Drawing into this small bitmap canvas is what advances the danmaku and fires
        // danmakuShown.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 80, Bitmap.Config.ARGB_8888));
        await(() -> {
            danmaku.draw(canvas);
            // Uses >= rather than == so the wait ends once the count is reached; callers assert
            // the exact size themselves.
            return entered.size() >= count;
        });
    }

    /** The records that enter the screen's danmaku from now on. */
    private static List<BaseDanmaku> entered(BlindBoxDetailActivity screen) {
        DanmakuView danmaku = screen.findViewById(R.id.barrage_view);
        List<BaseDanmaku> entered = new ArrayList<>();
        // Only danmakuShown does anything; the other callback methods are left empty.
        danmaku.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
            }

            @Override
            public void danmakuShown(BaseDanmaku item) {
                // Items are appended in the order shown, so index 0 is the first record to enter.
                entered.add(item);
            }

            @Override
            public void drawingFinished() {
            }
        });
        return entered;
    }
}
