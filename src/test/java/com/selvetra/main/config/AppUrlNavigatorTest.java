package com.selvetra.main.config;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.util.Base64;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.baseproduct.activity.WebActivity;
import com.app.baseproduct.controller.PayController;
import com.app.baseproduct.model.CardRuntimeData;
import com.app.baseproduct.model.bean.Posters;
import com.app.baseproduct.utils.AppUtils;
import com.app.model.RuntimeData;
import com.app.model.form.PayForm;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvetra.main.MainTestSupport;
import com.selvetra.main.R;
import com.selvetra.main.activity.FormScreenActivity;
import com.selvetra.main.activity.MainActivity;
import com.selvetra.main.activity.SettingActivity;
import com.selvetra.main.activity.SpecialOfferDetailsActivity;
import com.selvetra.main.dialog.AdCurrencyDialog;
import com.selvetra.main.dialog.AdGetPhoneBillDialog;
import com.selvetra.main.dialog.AdPhoneBillDialog;
import com.selvetra.main.dialog.CardMemberDialog;
import com.selvetra.main.dialog.NoticeRewardDialog;
import com.selvetra.main.dialog.PostersDialog;
import com.selvetra.main.third.ShareCardDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import framework.core.pay.PayManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Links given to AppUtils.openUrl on a live screen, through MyApplication's AppUrlNavigator and
 * the stub API server.
 */
public class AppUrlNavigatorTest extends MainTestSupport {

    /**
     * setup runs the full create-to-resume cycle; the extra idle runs work the screen posted, so
     * it is settled before a link is sent.
     */
    private static <A extends Activity> A live(Class<A> type) {
        A activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Opens the link; returns the screen it started, or null. */
    private static Intent open(String link) {
        AppUtils.openUrl(link);
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the recorded queue, so each intent is
        // read once; a route that starts no screen gives null.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Keeps the part after the last dot, e.g. "com.selvetra.main.activity.MainActivity" gives
     * "MainActivity".
     */
    private static String screen(Intent intent) {
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Each screen link opens its screen with the form it builds; the plain ones show it. */
    @Test
    @SuppressWarnings("unchecked")
    public void screenLinksOpenTheirScreenWithTheFormsValues() throws Exception {
        // SettingActivity is the screen every route is opened from, and it is restored as current
        // after each screen built below.
        SettingActivity base = live(SettingActivity.class);
        String[][] routes = {
                {"union_coupons/detail?id=1&click_from=home&currency=gold&pid=p1", "TaoBaoGetTicketDetailsActivity",
                        "id: 1\ncurrency: gold\nclick_from: home\npid: p1"},
                {"union_coupons/tbk_zero_buy_detail?id=2", "ZeroFreeBuyDetailsActivity", "id: 2"},
                {"cars/list", "FavourableGasolineListActivity", ""},
                {"cars/detail?gas_id=g1&oil_no=92", "GasStationActivity", "id: g1\noil_no: 92"},
                {"self_coupons/detail?id=3&currency=gold", "SpecialOfferDetailsActivity", "id: 3\ncurrency: gold"},
                {"products/self_product_detail?id=4&pid=p4", "ProductDetailsActivity", "id: 4\npid: p4"},
                {"floor_detail?floor_config_id=f5", "RecommandListActivity", "id: f5"},
                {"privilege/list?id=6&floor_config_id=f6&model_type=m", "PrivilegeListActivity",
                        "floor_config_id: f6\nmodel_type: m\nid: 6"},
                {"coupons/list?category_id=c7", "DiscountActivity", "id: c7"},
                {"products/search", "SearchActivity", ""},
                {"products/search_list?key_word=tea&currency=gold&union_type=tb", "SearchActivity",
                        "currency: gold\nnickname: tea\nunion_type: tb"},
                {"self_product_list?floor_name=F&floor_config_id=f8&pid=p8&currency=gold", "CategoryActivity",
                        "floor_name: F\nfloor_config_id: f8\ncurrency: gold\npid: p8"},
                {"order_products/straight", "RechargeOrderListActivity", ""},
                {"products/coupon_straight_list?brand_id=b9", "AccountRechargeActivity", "brand_id: b9"},
                {"common_privilege_list", "CommonPrivilegeActivity", ""},
                {"messages/list?currency=gold", "SystemMsgActivity", "currency: gold"},
                {"score_system/sign_in", "SignInActivity", ""},
                {"score_system/exchange_product_detail?id=10&click_from=mine", "ExchangeItemDetailsActivity",
                        "id: 10\nclick_from: mine"},
                {"web_shop/confirm_order?sku_id=s1&num=2&json_data=%7B%7D&currency=gold", "CommodityCofirmActivity",
                        "num: 2\nsku_id: s1\njson_data: {}\ncurrency: gold"},
                {"web_shop/active_confirm_order?sku_id=s2&num=1", "ExchangeCommodityCofirmActivity", "num: 1\nsku_id: s2"},
                {"web_shop/order_detail?order_no=o1", "OrderDetailsActivity", "order_no: o1"},
                {"order_products/coupon", "TicketOrderActivity", ""},
                {"union_products/jd_product_detail?id=11", "JdGetTicketDetailsActivity", "id: 11"},
                {"union_products/pdd_product_detail?id=12&pid=p12", "PddGetTicketDetailsActivity", "id: 12\npid: p12"},
                {"blind_box/lottery?mall_activity_id=b1&open_type=1&title=T&open_type_text=C&button_text=B",
                        "BlindBoxOpenOneActivity", "title: T\ncontent: C\nbtnText: B\ntype: 1\nid: b1"},
                {"blind_box/lottery?mall_activity_id=b2&open_type=5&type=3", "BlindBoxOpenFiveActivity", "type: 3\nid: b2"},
                {"blind_box/details?mall_activity_id=b3&title=T3", "BlindBoxDetailActivity", "title: T3\ntype: 1\nid: b3"},
                {"blind_box/index", "BlindBoxProductsActivity", ""},
                {"score_system/product_list", "ExchangeCurrencyListActivity", ""},
                {"users/no_activate_choice_view", "LoginActivateCardActivity", ""},
                {"users/update_mobile", "ThirdLoginBindPhoneActivity", ""},
                {"orders/self_product_orders", "MyOrderActivity", ""},
                {"immersive_video?ad_id=a1&currency=gold", "DrawVideoFullScreenActivity", "id: a1\ncurrency: gold"},
        };
        for (String[] route : routes) {
            Intent intent = open("app://" + route[0]);
            // The link is the assertion message, so a failing row names its route.
            assertEquals(route[0], route[1], screen(intent));
            assertEquals(route[0], route[2], FormScreenActivity.describe(intent.getSerializableExtra("param")));
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            // Only FormScreenActivity subclasses and SpecialOfferDetailsActivity are built; each
            // must show the same description in tv_form_values as the form carried.
            if (FormScreenActivity.class.isAssignableFrom(type) || type == SpecialOfferDetailsActivity.class) {
                ActivityController<Activity> shown = Robolectric.buildActivity((Class<Activity>) type, intent).setup();
                assertEquals(route[0], route[2],
                        ((TextView) shown.get().findViewById(R.id.tv_form_values)).getText().toString());
                // closed again, so the screens do not pile up; the first one stays the live one
                shown.pause().stop().destroy();
                // After the shown screen is destroyed, the base screen is set back as current, so
                // the next link acts on it.
                RuntimeData.getInstance().setCurrentActivity(base);
            }
        }
    }

    /** A link without the value its screen needs opens nothing. */
    @Test
    public void linksMissingTheirKeyValueOpenNothing() {
        live(SettingActivity.class);
        // Each link lacks the value its route needs. cars/detail has oil_no but no gas_id, and the
        // search list has no key_word. The lottery link has open_type=2, where the routes table
        // only uses 1 and 5.
        for (String link : new String[]{"cars/detail?oil_no=92", "floor_detail", "privilege/list?floor_config_id=f",
                "coupons/list", "products/search_list?currency=gold", "web_shop/order_detail",
                "blind_box/lottery?mall_activity_id=b1&open_type=2"}) {
            // A null intent means no screen started; the link is the failure message.
            assertNull(link, open("app://" + link));
        }
    }

    /** The tab link returns to the main screen and switches its tab; back and unknown links. */
    @Test
    public void tabBackAndUnknownLinks() throws Exception {
        // MainActivity sits below the settings screen, so the tab route has a main screen to
        // return to.
        MainActivity main = startMain();
        SettingActivity above = live(SettingActivity.class);
        open("app://bottom_tab/fix");
        assertFalse("no index: nothing is closed", above.isFinishing());
        // Index 1 selects the categories label, and the settings screen above is finished to bring
        // main back.
        open("app://bottom_tab/fix?index=1");
        assertTrue(above.isFinishing());
        assertTrue(bar(main, R.id.tv_blind_box_type).isSelected());

        SettingActivity top = live(SettingActivity.class);
        open("app://back");
        assertTrue(top.isFinishing());
        // With main as the current screen, back leaves it open.
        RuntimeData.getInstance().setCurrentActivity(main);
        open("app://back");
        assertFalse(main.isFinishing());

        // An unknown route shows the upgrade-required toast instead of starting anything.
        open("app://no_such/route");
        assertEquals("不支持此功能，请升级最新版本", ShadowToast.getTextOfLatestToast());
    }

    /** Logout tells the server, closes every screen and opens the login screen in a new task. */
    @Test
    public void logoutNewUserLoginNeededAndRefresh() throws Exception {
        MainActivity main = startMain();
        SettingActivity above = live(SettingActivity.class);
        AppUtils.openUrl("app://users/logout");
        // Logout calls the server first, so the test polls until the main screen finishes; the
        // screen above finishes too.
        await(() -> main.isFinishing());
        assertTrue(above.isFinishing());
        assertFalse(PayController.getInstance().hasLogin());
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals("LoginSelectActivity", screen(login));
        // The login screen's intent carries FLAG_ACTIVITY_CLEAR_TASK, so it starts on an empty
        // task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        SettingActivity screen = live(SettingActivity.class);
        // users/new opens the login choice and finishes the screen it came from.
        assertEquals("LoginSelectActivity", screen(open("app://users/new")));
        assertTrue(screen.isFinishing());

        screen = live(SettingActivity.class);
        // Once logged out, checkLogin returns false; after the looper drains, the screen is
        // finished and the login choice started.
        assertFalse(AppUtils.checkLogin(screen));
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals("LoginSelectActivity", screen(shadowOf(app()).getNextStartedActivity()));

        screen = live(SettingActivity.class);
        // The title query value becomes the toast; the route finishes the screen and starts
        // MainActivity with FLAG_ACTIVITY_NEW_TASK.
        Intent home = open("app://home/refresh?title=已刷新");
        assertEquals("已刷新", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("MainActivity", screen(home));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** A page's payment gets the stand-ins' unpaid answer, an unreadable one none; open_now reports the page's payment. */
    @Test
    public void paymentLinks() throws Exception {
        // Every PayForm broadcast on the pay-result action is collected here, in arrival order,
        // for the checks after all links are sent.
        List<PayForm> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add((PayForm) intent.getSerializableExtra("param"));
            }
        }, new IntentFilter(PayManager.ACTION_PAY_RESULT));
        SettingActivity screen = live(SettingActivity.class);
        for (String type : new String[]{"alipay_sdk", "weixin"}) {
            // pay_info is the Base64 (NO_WRAP) of JSON with payment_type and order_no, e.g.
            // {"payment_type":"weixin","order_no":"o-weixin"}.
            String json = "{\"payment_type\":\"" + type + "\",\"order_no\":\"o-" + type + "\"}";
            open("app://m/payments/pay?pay_info=" + Base64.encodeToString(json.getBytes("utf-8"), Base64.NO_WRAP)
                    + "&js_call_back_func=paid");
        }
        // a link missing its pay_info, or with one that is not Base64 or not JSON, pays nothing
        open("app://m/payments/pay");
        // A '*' is outside the Base64 alphabet, and a lone "{" decodes but is not JSON; neither
        // adds a broadcast.
        open("app://m/payments/pay?pay_info=not*base64");
        open("app://m/payments/pay?pay_info=" + Base64.encodeToString("{".getBytes("utf-8"), Base64.NO_WRAP));
        // open_now with an order number finishes the screen and broadcasts a third result, of type
        // html_pay.
        open("app://blind_box/open_now?order_no=o9");
        assertTrue(screen.isFinishing());
        // Three results: the two readable payments plus open_now; the missing and unreadable
        // pay_info links add none.
        assertEquals(3, results.size());
        for (PayForm form : results) {
            // Only the open_now order o9 is reported as paid; the two page payments come back
            // unpaid.
            assertEquals(form.orderNo, form.orderNo.equals("o9"), form.paymentSuccess);
        }
        assertEquals("alipay_sdk weixin html_pay", results.get(0).payType + " " + results.get(1).payType + " "
                + results.get(2).payType);
    }

    /** A reward video reports to the server and runs the answer's JavaScript in the page. */
    @Test
    public void adLinks() throws Exception {
        // The reward route reports to the server and loads the answer's JavaScript in the live
        // page's WebView, so the test polls the last loaded URL.
        WebActivity page = live(WebActivity.class);
        open("app://reward_video_v2?ad_id=r1&currency=gold");
        await(() -> "javascript:onAdReward(5)".equals(shadowOf(page.getWebView()).getLastLoadedUrl()));
        // Without ad_id the route shows the ad-failure toast instead.
        open("app://reward_video_v2?currency=gold");
        assertEquals("广告失败，请稍后再尝试", ShadowToast.getTextOfLatestToast());

        // the interstitial's close shows the type 1 poster, and the sign-in dialog's close opens a type 3 link
        CardRuntimeData.getInstance().setPostersList(posters(
                "[{\"type\":1,\"poster_big\":{\"image_url\":\"\",\"url\":\"\"}}]"));
        // The test expects the interstitial's close to show the stored type 1 poster in a
        // PostersDialog and to clear the stored poster list.
        open("app://table_screen_video?ad_id=i1&currency=gold");
        assertTrue(ShadowDialog.getLatestDialog() instanceof PostersDialog);
        assertNull(CardRuntimeData.getInstance().getPostersList());

        // %2B decodes to '+', so the reward text reads "+10" and joins the title as "签到成功 +10".
        open("app://sign_in/toast_v2?title=签到成功&reward=%2B10&button=好的&ad_id=n1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdCurrencyDialog);
        assertEquals("签到成功 +10", text(dialog, R.id.tv_ad_title) + " " + text(dialog, R.id.tv_ad_reward));
        // The type 3 poster is stored before the dialog closes; dismissing it opens that poster's
        // url, the sign-in screen.
        CardRuntimeData.getInstance().setPostersList(posters("[{\"type\":3,\"url\":\"app://score_system/sign_in\"}]"));
        dialog.dismiss();
        shadowOf(getMainLooper()).idle();
        assertEquals("SignInActivity", screen(shadowOf(app()).getNextStartedActivity()));

        open("app://sec_kill/toast?title=秒杀&ad_id=n2");
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdPhoneBillDialog);
        // win_title fills tv_win_title of the seckill-success dialog.
        open("app://sec_kill_success/toast?title=秒杀&win_title=抢到了&ad_id=n3");
        assertEquals("抢到了", text(ShadowDialog.getLatestDialog(), R.id.tv_win_title));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdGetPhoneBillDialog);
    }

    /** A page's app:// link goes from WebActivity's client to its route. */
    @Test
    public void webPageLinkOpensItsRoute() {
        WebActivity page = live(WebActivity.class);
        assertTrue(shadowOf(page.getWebView()).getWebViewClient()
                .shouldOverrideUrlLoading(page.getWebView(), "app://blind_box/index"));
        shadowOf(getMainLooper()).idle();
        assertEquals("BlindBoxProductsActivity", screen(shadowOf(app()).getNextStartedActivity()));
    }

    /**
     * A TypeToken subclass keeps the List<Posters> element type, which a plain class literal would
     * lose.
     */
    private static List<Posters> posters(String json) {
        return new Gson().fromJson(json, new TypeToken<List<Posters>>() {
        }.getType());
    }

    /** Share, sign-in stand-ins, notice, buy card, calendar memo, remind and steps. */
    @Test
    public void otherLinkActions() throws Exception {
        SettingActivity screen = live(SettingActivity.class);
        open("app://card_share");
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareCardDialog);
        open("app://card_share_v2?currency=gold");
        // Without share_source no new dialog shows, so the latest dialog is still the first share
        // dialog.
        assertTrue("no share_source: nothing shows", share == ShadowDialog.getLatestDialog());
        open("app://card_share_v2?share_source=2");
        assertFalse(share == ShadowDialog.getLatestDialog());

        // Each third-party auth route fails here and shows its toast.
        open("app://union_third_auth?union_third_name=taobao");
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        open("app://users/third_auth?currency=gold");
        assertEquals("你还未安装微信", ShadowToast.getTextOfLatestToast());

        open("app://notice/reward?title=奖励&content=获得&content_end=10金币&button_text=知道了");
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof NoticeRewardDialog);
        // The content and its end are joined with no space, giving "获得10金币".
        assertEquals("奖励 获得10金币 知道了", text(notice, R.id.tv_notice_title) + " " + text(notice, R.id.tv_notice_content)
                + text(notice, R.id.tv_notice_content_end) + " " + text(notice, R.id.tv_notice_button));
        open("app://users/buy_card_popup");
        assertTrue(ShadowDialog.getLatestDialog() instanceof CardMemberDialog);

        shadowOf(app()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        ContentResolver resolver = screen.getContentResolver();
        // One calendar row with _ID 7 is served for the Calendars URI, so the memo route finds
        // calendar 7 to write into.
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(Collections.singletonList(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{7L}});
        shadowOf(resolver).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        // Without before_remind_second the route inserts nothing.
        open("app://calendar/write_memo?title=开抢&start_at=1700000000&remark=记得");
        assertTrue("no remind offset: no memo", shadowOf(resolver).getInsertStatements().isEmpty());
        // Two inserts follow: the event, then its reminder.
        open("app://calendar/write_memo?title=开抢&start_at=1700000000&before_remind_second=600&remark=记得");
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(resolver).getInsertStatements();
        assertEquals(2, inserts.size());
        // start_at is in seconds and DTSTART in milliseconds: 1700000000 × 1000 = 1700000000000.
        assertEquals("开抢 7 1700000000000", inserts.get(0).getContentValues().getAsString(CalendarContract.Events.TITLE)
                + " " + inserts.get(0).getContentValues().getAsLong(CalendarContract.Events.CALENDAR_ID)
                + " " + inserts.get(0).getContentValues().getAsLong(CalendarContract.Events.DTSTART));
        // The reminder is set in minutes: 600 s / 60 = 10.
        assertEquals(10, (int) inserts.get(1).getContentValues().getAsInteger(CalendarContract.Reminders.MINUTES));

        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, open("app://messages/remind").getAction());
        AppUtils.openUrl("app://report/steps");
        // The steps report completes asynchronously, so the test polls for the toast with the
        // synced count of 0.
        await(() -> "已同步0步".equals(ShadowToast.getTextOfLatestToast()));
    }
}
