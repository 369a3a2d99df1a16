package com.selvetra.main;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.app.baseproduct.form.BaseForm;
import com.quavero.blindbox.presenter.StubServerSupport;
import com.selvetra.main.activity.MainActivity;
import com.selvetra.main.config.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.manager.AppManager;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch and main screen tests: the app's own application, the stub API server, signed in.
 */
@Config(application = MyApplication.class)
public abstract class MainTestSupport extends StubServerSupport {

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits for the next screen the app starts. */
    protected static Intent awaitStarted() throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so the one seen as non-null has to
        // be kept from that same call. A one-element array lets the lambda write it.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Opens the main screen and waits for the server's main configs, asked for on its first
     * resume: they show tab index 0 (blind box), so the screen is sent to the categories tab
     * before that and waited back.
     */
    protected static MainActivity startMain() throws InterruptedException {
        // Only create and start run here, so the categories tap lands before the first resume,
        // which is when the main configs are asked for.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        bar(controller.get(), R.id.tv_blind_box_type).performClick();
        MainActivity main = controller.postCreate(null).resume().visible().get();
        View blindBox = bar(main, R.id.tv_blind_box);
        // The configs select tab 0. The blind-box label turning selected is the sign that they
        // have arrived.
        await(blindBox::isSelected);
        return main;
    }

    /** A view of the bottom bar (tab lists may reuse the bar's ids). */
    protected static View bar(MainActivity main, int id) {
        // The search starts from the bar's own container, the parent of rl_privilege_tab. A view
        // with the same id inside a tab's list is never matched first.
        return ((View) main.findViewById(R.id.rl_privilege_tab).getParent()).findViewById(id);
    }

    protected static void tap(MainActivity main, int id) {
        bar(main, id).performClick();
        // Idling runs the work the click posted, so callers can assert on the new tab straight
        // away.
        shadowOf(getMainLooper()).idle();
    }

    /** Sends the tab broadcast with a tab key, or (key null) an index. */
    protected static void sendTab(String key, int index) {
        BaseForm form = new BaseForm();
        // With a null key the receiver goes by the index set on the next line.
        form.setTabType(key);
        form.setType(index);
        AppManager.getInstance().sendBroadcast(new Intent("action.app.current.tab"), form);
        // Idling lets the receiver run before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }
}
