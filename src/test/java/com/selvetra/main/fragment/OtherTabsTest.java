/*
 * Robolectric tests of the main screen's sign, privilege, discount and find tabs, built on
 * MainTestSupport, which starts the main activity, sends tab keys and taps the bottom bar.
 * showSign adds a sign WebFragment directly into the content area with its lifecycle capped, so
 * the tests can step it from started to resumed. The tests also control connectivity through the
 * shadow ConnectivityManager. Expected URLs are built from RuntimeData, the same source the
 * fragment resolves its path against.
 */
package com.selvetra.main.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.app.model.RuntimeData;
import com.selvetra.main.MainTestSupport;
import com.selvetra.main.R;
import com.selvetra.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OtherTabsTest extends MainTestSupport {

    /** Shows a sign tab for the sign URL and currency in the main screen, at most up to the given state. */
    private static WebFragment showSign(MainActivity main, String currency, Lifecycle.State state) {
        WebFragment sign = new WebFragment();
        Bundle args = new Bundle();
        args.putString("sign_url", "url://h5/sign");
        args.putString("currency", currency);
        sign.setArguments(args);
        // setMaxLifecycle stops the fragment at the given state. Stopping at STARTED lets a test
        // resume it later, after changing the main screen's currency.
        main.getSupportFragmentManager().beginTransaction().add(R.id.layout_content_view, sign)
                .setMaxLifecycle(sign, state).commitNow();
        // Work posted to the main looper during the commit runs here, so the first page load has
        // happened before the fragment is returned.
        shadowOf(getMainLooper()).idle();
        return sign;
    }

    private static String signUrl() {
        return RuntimeData.getInstance().getURL("h5/sign") + "?sid=" + RuntimeData.getInstance().getSid();
    }

    private static void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as no connection. Otherwise the active network is a
        // connected Wi-Fi network, which is enough for a connectivity check to pass.
        shadowOf(manager).setActiveNetworkInfo(!connected ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The sign, privilege and discount tabs show by tab key; the sign tab's web view is handed out while it shows. */
    @Test
    public void otherTabsShowByKey() throws Exception {
        MainActivity main = startMain();
        sendTab(MainActivity.SIGN_TAB, 0);
        assertTrue(bar(main, R.id.tv_sign_tab).isSelected());
        // The sign web view is handed out only while the sign tab shows; after switching to the
        // privilege tab it is null.
        assertNotNull(main.getSignWebView());
        sendTab(MainActivity.PRIVILEGE_TAB, 0);
        assertTrue(bar(main, R.id.tv_privilege_tab).isSelected());
        assertNull(main.getSignWebView());
        sendTab(MainActivity.DISCOUNT_TAB, 0);
        assertTrue(bar(main, R.id.tv_discount_tab).isSelected());
        // The discount tab is found by its fragment tag, which proves it was added rather than
        // only selected in the bar.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("FavourableGasolineListFragment").isAdded());
    }

    /** The sign tab loads its URL with its currency; a currency the main screen holds later reloads it once. */
    @Test
    public void signTabLoadsItsUrlWithTheCurrency() throws Exception {
        MainActivity main = startMain();
        WebFragment sign = showSign(main, "score", Lifecycle.State.STARTED);
        assertEquals(signUrl() + "&currency=score", shadowOf(sign.getWebView()).getLastLoadedUrl());

        // The currency is set while the fragment is only started. The reload happens on the move
        // to RESUMED.
        main.setCurrency("cash");
        main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(sign, Lifecycle.State.RESUMED).commitNow();
        assertEquals(signUrl() + "&currency=cash", shadowOf(sign.getWebView()).getLastLoadedUrl());
        // After the reload the main screen's currency is empty. It is consumed once, so a later
        // resume would not reload with it again.
        assertEquals("", main.getCurrency());
    }

    /** Without a network the sign tab shows its error view; retry with the network back loads the page. */
    @Test
    public void networkErrorViewAndRetry() throws Exception {
        MainActivity main = startMain();
        network(false);
        // The network is cut before the fragment is created, so the first load already finds no
        // connection.
        WebFragment sign = showSign(main, "", Lifecycle.State.RESUMED);
        View error = sign.getView().findViewById(R.id.network_error);
        View web = sign.getView().findViewById(R.id.widget_web);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        network(true);
        sign.getView().findViewById(R.id.btn_network_error).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        // With an empty currency no "&currency=" suffix is added, so the loaded URL equals the
        // bare sign URL.
        assertEquals(signUrl(), shadowOf(sign.getWebView()).getLastLoadedUrl());
    }

    /** Scrolled down, a tap on the find tab offers scroll-to-top, which scrolls up and gives the label back. */
    @Test
    public void findTabScrollsToTop() throws Exception {
        MainActivity main = startMain();
        sendTab(MainActivity.FIND_TAB, 0);
        FindNewFragment find = (FindNewFragment) main.getSupportFragmentManager().findFragmentByTag("FindNewFragment");
        // The app bar is collapsed without animation, as if scrolled down; the looper idle lets
        // the fragment see the change.
        find.appBarLayout.setExpanded(false, false);
        shadowOf(getMainLooper()).idle();
        assertTrue(find.canScrollToTop());

        // While scroll-to-top is possible, a tap on the find label swaps it for the enabled
        // scroll-to-top button instead of reselecting the tab.
        tap(main, R.id.tv_find_tab);
        View toTop = bar(main, R.id.iv_scroll_to_top);
        assertEquals(View.VISIBLE, toTop.getVisibility());
        assertTrue(toTop.isEnabled());
        assertEquals(View.GONE, bar(main, R.id.tv_find_tab).getVisibility());

        tap(main, R.id.iv_scroll_to_top);
        // After the scroll the fragment can no longer scroll to top, and the bar shows the find
        // label again.
        assertFalse(find.canScrollToTop());
        assertEquals(View.GONE, toTop.getVisibility());
        assertEquals(View.VISIBLE, bar(main, R.id.tv_find_tab).getVisibility());
    }
}
