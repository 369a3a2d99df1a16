/*
 * Drives the launch screen through its three exits. Without a session it goes to the login choice.
 * With a session it goes to the main screen, which opens the launch's clientUrl once. A denied
 * phone-state permission sends it straight on. Each test waits for or reads the next intent the
 * app starts; the second one builds MainActivity from that intent to follow the launch through.
 */
package com.selvetra.main.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.app.baseproduct.activity.WebActivity;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import com.selvetra.main.MainTestSupport;
import com.selvetra.main.R;
import com.selvetra.main.fragment.BlindBoxFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends MainTestSupport {

    /** Without a session the launch loads the poster, plays its ad and ends on the login choice. */
    @Test
    public void withoutSessionTheLaunchEndsOnLoginSelect() throws Exception {
        // With the session id cleared, the launch ends on the login choice instead of the main
        // screen.
        RuntimeData.getInstance().setSid("");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // awaitStarted polls, since the poster and ad steps finish asynchronously before the next
        // screen starts.
        assertEquals(LoginSelectActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** With a session the main screen opens on the blind-box home and opens the launch's clientUrl once. */
    @Test
    public void withSessionTheMainScreenOpensTheClientUrlOnce() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The clientUrl extra is carried on the launch intent and reaches MainActivity through the
        // intent the splash starts.
        Intent launch = new Intent(app(), SplashActivity.class).putExtra("clientUrl", "url://h5/launch");
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the splash's own intent, so it receives the clientUrl extra.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The opened page's URL gets the session id appended as a query parameter.
        assertTrue(((WebForm) web.getSerializableExtra("param")).getUrl().contains("/h5/launch?sid="));
        // A second resume starts nothing, so the link opens only once per launch.
        main.pause().resume();
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(bar(main.get(), R.id.tv_blind_box).isSelected());
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("BlindBoxFragment") instanceof BlindBoxFragment);
    }

    /** A denied phone-state permission moves on at once (no poster, no ad); a session id starting with 's' is no session. */
    @Test
    public void deniedPermissionMovesOnAtOnce() {
        // The test expects a session id starting with 's' to count as no session, so the denial
        // below leads to the login choice, not the main screen.
        RuntimeData.getInstance().setSid("s7k2");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        // The denial is delivered by hand; the splash then starts the login choice at once, with
        // no poster or ad step.
        splash.onRequestPermissionsResult(200, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(LoginSelectActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
