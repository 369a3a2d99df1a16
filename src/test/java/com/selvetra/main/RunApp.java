package com.selvetra.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.baseproduct.utils.AppUtils;
import com.app.model.RuntimeData;
import com.selvetra.main.activity.MainActivity;
import com.selvetra.main.activity.SplashActivity;
import com.selvetra.stub.StubApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would, against the stub API server: SplashActivity first, then each
 * screen the app starts, printing each screen's class and visible texts. Not a test (a plain
 * `mvn test` skips it); run it with the README's start command. Settings (system properties):
 * `sid` a session id to start signed in (`user`: the stub data's user), `link` a link to open once
 * the main screen shows, `clientUrl` the launch extra of the same name, `seconds` how long to wait
 * for the app to settle (default 5).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        // The stub server is started, and its address set as the base URL, before any screen can
        // make a request.
        RuntimeData.getInstance().setBaseURL(StubApiServer.start());
        String sid = System.getProperty("sid", "");
        // The value "user" becomes the stub data's session. Any other value is used as given, and
        // the default empty value means signed out.
        RuntimeData.getInstance().setSid("user".equals(sid) ? StubApiServer.userSid() : sid);
        Application app = RuntimeEnvironment.getApplication();
        // These are granted up front, so the launch runs its granted path and does not wait on a
        // permission answer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        String link = System.getProperty("link", "");
        // The value is in seconds and turned into ms: the default 5 gives 5000.
        long settle = Long.parseLong(System.getProperty("seconds", "5")) * 1000;
        try {
            Intent launch = new Intent(app, SplashActivity.class);
            String clientUrl = System.getProperty("clientUrl", "");
            if (!clientUrl.isEmpty()) {
                launch.putExtra("clientUrl", clientUrl);
            }
            Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            System.out.println("== " + SplashActivity.class.getName());
            // Each started screen is built in turn until none starts for a while.
            long quietSince = System.currentTimeMillis();
            // quietSince is reset each time a screen starts. The loop ends only after `settle` ms
            // with no new screen, so a chain of screens can run for longer than that.
            while (System.currentTimeMillis() - quietSince < settle) {
                Thread.sleep(10);
                // Each real 10 ms sleep also moves the main looper's clock 10 ms, so delayed posts
                // such as the splash's timers fire.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
                Intent next = shadowOf(app).getNextStartedActivity();
                // Intents with no component, such as a dial, are dropped rather than built.
                if (next != null && next.getComponent() != null) {
                    // The screen being left is printed before the next one replaces it. It is not
                    // destroyed.
                    printTexts(screen);
                    screen = start(next);
                    quietSince = System.currentTimeMillis();
                    if (screen instanceof MainActivity && !link.isEmpty()) {
                        // The link is opened once, on the first main screen. Clearing it keeps
                        // later main screens from opening it again.
                        AppUtils.openUrl(link);
                        link = "";
                    }
                }
            }
            printTexts(screen);
        } finally {
            // This runs even when a screen throws, so the server never outlives the run.
            StubApiServer.stopAll();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // This throws ClassNotFoundException if the component names a class that is not on the
        // classpath.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Prints the texts of the screen's shown views (a web view's page), and the last toast. */
    private static void printTexts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("   " + String.join(" | ", texts));
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            // The reset means a toast is printed once, not again with each later screen.
            ShadowToast.reset();
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks every ancestor, so a hidden subtree is skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels print. Empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof WebView) {
            texts.add("(web page " + shadowOf((WebView) view).getLastLoadedUrl() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
