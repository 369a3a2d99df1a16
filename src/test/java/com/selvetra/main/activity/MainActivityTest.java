package com.selvetra.main.activity;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.app.baseproduct.model.CardRuntimeData;
import com.app.baseproduct.model.bean.MainConfigs;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import com.app.util.PreferenceCache;
import com.google.gson.Gson;
import com.quavero.blindbox.category.BlindBoxTypeFragment;
import com.selvetra.main.MainTestSupport;
import com.selvetra.main.R;
import com.selvetra.main.fragment.BlindBoxFragment;
import com.selvetra.main.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends MainTestSupport {

    /** The tab shown: its label selected, its fragment the one visible. */
    private static void assertTab(MainActivity main, int label, Class<?> fragment) {
        assertTrue(bar(main, label).isSelected());
        // Tab fragments are found by their simple class name. A missing one fails here as not an
        // instance.
        assertTrue(fragment.isInstance(main.getSupportFragmentManager().findFragmentByTag(fragment.getSimpleName())));
        // Switching hides the other tabs rather than removing them, so the shown one must also be
        // not hidden.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(fragment.getSimpleName()).isHidden());
    }

    /** Taps switch blind box, categories and mine; signed out, mine asks for login and the tab stays. */
    @Test
    public void tapsSwitchTabsAndMineNeedsLogin() throws Exception {
        MainActivity main = startMain();
        assertTab(main, R.id.tv_blind_box, BlindBoxFragment.class);
        tap(main, R.id.tv_blind_box_type);
        assertTab(main, R.id.tv_blind_box_type, BlindBoxTypeFragment.class);
        assertFalse(bar(main, R.id.tv_blind_box).isSelected());
        tap(main, R.id.tv_mine_tab);
        assertTab(main, R.id.tv_mine_tab, MineFragment.class);

        tap(main, R.id.tv_blind_box);
        // The test goes back to blind box before signing out, so the tab that must stay after the
        // refused mine tap is known.
        RuntimeData.getInstance().setSid("");
        tap(main, R.id.tv_mine_tab);
        assertTab(main, R.id.tv_blind_box, BlindBoxFragment.class);
    }

    /** The tab broadcast switches by tab key, else by index; an index past the end gives mine. */
    @Test
    public void tabBroadcastSwitchesByKeyOrIndex() throws Exception {
        MainActivity main = startMain();
        // The key wins: index 2 alone would give mine.
        sendTab(MainActivity.BLIND_BOX_TYPE, 2);
        assertTab(main, R.id.tv_blind_box_type, BlindBoxTypeFragment.class);
        sendTab(null, 0);
        assertTab(main, R.id.tv_blind_box, BlindBoxFragment.class);
        // Index 7 is past the last tab and falls to mine.
        sendTab(null, 7);
        assertTab(main, R.id.tv_mine_tab, MineFragment.class);
    }

    /** A main screen recreated (as on rotation) shows its tab, and the one it replaced takes no tab broadcast. */
    @Test
    public void recreatedScreenShowsItsTabAndTheOldOneTakesNoBroadcast() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity old = controller.get();
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        assertTab(controller.get(), R.id.tv_blind_box, BlindBoxFragment.class);
        // Exactly one BlindBoxFragment means the restored fragment was not joined by a freshly
        // added copy.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof BlindBoxFragment).count());

        sendTab(MainActivity.MINE_TAB, 0);
        // The replaced screen's receiver is gone, so its bar stays as it was.
        assertFalse(bar(old, R.id.tv_mine_tab).isSelected());
    }

    /** Main configs switch the tab by index; their redirect link opens on the next blind-box tab visit only. */
    @Test
    public void mainConfigsRedirectOpensOnTheNextBlindBoxVisitOnce() throws Exception {
        MainActivity main = startMain();
        // Clearing leaves only what the configs start, so the null below means the redirect did
        // not open yet.
        shadowOf(app()).clearNextStartedActivities();
        main.applyMainConfigs(new Gson().fromJson(
                "{\"bottom_tabs\":{\"current_tab_index\":2,\"redirect_url\":\"url://h5/redirect\"}}", MainConfigs.class));
        assertTab(main, R.id.tv_mine_tab, MineFragment.class);
        assertNull(shadowOf(app()).getNextStartedActivity());

        tap(main, R.id.tv_blind_box);
        WebForm form = (WebForm) shadowOf(app()).getNextStartedActivity().getSerializableExtra("param");
        assertTrue(form.getUrl().contains("/h5/redirect"));
        tap(main, R.id.tv_blind_box_type);
        tap(main, R.id.tv_blind_box);
        // The redirect is used up by the first visit, so a second visit starts nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** The server's bottom-tab badge (type 5) shows on the mine tab. */
    @Test
    public void bottomTabBadgesLoad() throws Exception {
        MainActivity main = startMain();
        ImageView mineNote = (ImageView) bar(main, R.id.iv_mine_note);
        await(() -> mineNote.getDrawable() != null);
        assertNull(((ImageView) bar(main, R.id.iv_shop_note)).getDrawable());
    }

    /** Back once prompts; back again within 2222 ms closes the app. */
    @Test
    public void backTwiceExits() throws Exception {
        MainActivity main = startMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // true means the first back press is taken, not passed on to close the screen.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes at once, well inside the window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** Signed out the OAID is kept for later; signed in it is uploaded instead. */
    @Test
    public void oaidIsKeptOnlyWhenSignedOut() throws Exception {
        MainActivity main = startMain();
        // The OAID is cleared first, so a value left by another test cannot make the null check
        // pass.
        CardRuntimeData.getInstance().setOaid(null);
        main.onOaidReceived("device", "oaid-1");
        assertNull(CardRuntimeData.getInstance().getOaid());
        RuntimeData.getInstance().setSid("");
        main.onOaidReceived("device", "oaid-2");
        assertEquals("oaid-2", CardRuntimeData.getInstance().getOaid());
    }

    /** With location granted, the device's last known location becomes the app's location. */
    @Test
    public void grantedLocationIsKept() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.25);
        here.setLongitude(121.5);
        here.setTime(1000);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        startMain();
        shadowOf(getMainLooper()).idle();
        // The location is kept as "latitude,longitude" with no space.
        assertEquals("31.25,121.5", PreferenceCache.getInstance().getString("location"));
    }
}
