package com.quavero.blindbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.baseproduct.controller.impl.BaseController;
import com.app.baseproduct.form.BaseForm;
import com.app.model.form.Form;
import com.quavero.blindbox.presenter.StubServerSupport;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import framework.core.callback.RequestCallback;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the module's screens against the stub API server as the program does (the form as the
 * extra "param") and keeps the app:// links they open: the app's link handler is not part of
 * this module, so the links are only recorded.
 */
public abstract class ScreenSupport extends StubServerSupport {
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty list.
     */
    protected final List<String> links = new ArrayList<>();
    /** Screens a test started: destroyed after it, so they stop taking pay results. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUpScreens() {
        BaseController.setInstance(new BaseController() {
            @Override
            public void openAppFunction(String url, String callback, RequestCallback apiCallback) {
                links.add(url);
            }

            @Override
            public void goGasList() {
            }

            @Override
            public void goToLoginWithPhone(BaseForm form) {
            }

            @Override
            public void goTosearch(BaseForm form) {
            }

            @Override
            public void loginOut() {
            }

            @Override
            public void openJD(String url) {
            }

            @Override
            protected void handleError(String reason) {
            }

            @Override
            public String getHomeString() {
                return "";
            }
        });
    }

    @After
    public void tearDownScreens() {
        // Drops this test's controller, which writes into this instance's link list.
        BaseController.setInstance(null);
        for (ActivityController<?> screen : screens) {
            // Pause, stop and destroy must run in this order for the controller to accept them.
            screen.pause().stop().destroy();
        }
        // Emptied so the next test does not destroy these screens again.
        screens.clear();
        // runs the task the last tap posted, so the next test's taps are taken
        shadowOf(getMainLooper()).idle();
    }

    protected static <A extends Activity> A start(Class<A> screen, Form form) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // With no form the intent carries no "param" extra, as a screen opened without one would
        // get.
        if (form != null) {
            intent.putExtra("param", form);
        }
        // setup() runs the screen through create, start and resume, so it is on screen when
        // returned.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        A activity = controller.get();
        // Runs the tasks posted while starting, such as the first stub requests.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper for this much clock time (animations, timers, taps far apart). */
    protected static void play(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Waits, running the clock, until the condition holds (animations, timers). */
    protected static void awaitPlaying(BooleanSupplier done) throws InterruptedException {
        // Each check first moves the clock 100 ms, so timers and animations keep running while
        // waiting.
        await(() -> {
            play(100);
            return done.getAsBoolean();
        });
    }

    /** Pulls the list down as a finger would: the layout tells its refresh listener. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The listener is only reachable through SwipeRefreshLayout's private field mListener, and
        // setRefreshing(true) alone does not call it; renaming the field breaks this.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set first, so a test can wait for the screen to stop the spinner.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Waits for a dialog of this type other than the one given to be showing. */
    protected static <D extends Dialog> D awaitDialog(Class<D> type, Dialog other) throws InterruptedException {
        // A dialog equal to other is skipped, so a second sheet of the same type can be awaited;
        // with null any dialog of the type is accepted.
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog() != other
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Waits until the list has this many rows. */
    protected static void awaitRows(RecyclerView list, int count) throws InterruptedException {
        // The adapter is null until the screen first sets it.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** A row of a list, the list laid out for the test with room for every row. */
    protected static View row(RecyclerView list, int position) {
        // Exactly 1080 wide and up to 100000 tall, so every row is laid out; an unlaid row has no
        // view holder and the lookup below gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** The screen the last tap started, with its form. */
    protected static Intent started() {
        // Each call takes the next started intent off the queue, so a second call does not return
        // the same one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    protected static <F extends Form> F formOf(Intent intent) {
        // Unchecked: the caller picks F, and a wrong choice fails only where the form is used.
        return (F) intent.getSerializableExtra("param");
    }
}
