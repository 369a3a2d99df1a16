package com.quavero.blindbox.presenter;

import android.app.Application;

import com.app.baseproduct.utils.AppUtils;
import com.app.model.RuntimeData;
import com.selvetra.stub.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import butterknife.internal.DebouncingOnClickListener;
import core.net.callback.DataCallback;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub API server for each test, points RuntimeData at it signed in as the data
 * file's user, and records what presenters hand to their views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class StubServerSupport {

    @Before
    public void startServer() throws Exception {
        RuntimeData.getInstance().init(RuntimeEnvironment.getApplication());
        // a screen of an earlier test may still be held as the current one
        RuntimeData.getInstance().setCurrentActivity(null);
        RuntimeData.getInstance().setBaseURL(StubApiServer.start());
        RuntimeData.getInstance().setSid(StubApiServer.userSid());
        // AppUtils.canClick keeps the last tap's time across tests, while the clock starts over
        Field lastClick = AppUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Halving keeps "now minus this" within long range; Long.MIN_VALUE itself would overflow
        // that subtraction. The result lets the first tap through.
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        // ButterKnife takes taps again once a task its last tap posted has run: an earlier test may
        // have ended before it ran
        Field tapsEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        tapsEnabled.setAccessible(true);
        tapsEnabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        // Every server started by any test is stopped after each test, so the next one starts
        // against fresh data.
        StubApiServer.stopAll();
    }

    /** Idles the main looper until the condition holds, for at most 30 s. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Deadline: 30 s of wall-clock time.
        long end = System.currentTimeMillis() + 30000;
        // A condition that already holds returns at once without idling the looper.
        while (!done.getAsBoolean()) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            // The sleep gives the request threads time to answer before the looper runs the
            // callbacks they posted.
            Thread.sleep(5);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Runs a controller request and waits for its answer. */
    protected static <T> T answer(Consumer<DataCallback<T>> request) throws InterruptedException {
        AtomicReference<T> answer = new AtomicReference<>();
        // The answer is tracked with its own flag, so a null answer still ends the wait.
        AtomicBoolean done = new AtomicBoolean();
        request.accept(new DataCallback<T>() {
            @Override
            public void dataCallback(T p) {
                answer.set(p);
                done.set(true);
            }
        });
        await(done::get);
        return answer.get();
    }

    /** A view that keeps the arguments of each call by method name. */
    protected static final class FakeView implements InvocationHandler {
        private final Map<String, Object[]> calls = new HashMap<>();

        <V> V as(Class<V> type) {
            // Only void or object-returning methods can be recorded this way; the handler returns
            // null, which throws for a primitive return type.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Object methods such as equals, hashCode and toString run on the handler itself, so
            // the proxy still behaves as a normal object.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            // A call with no arguments is stored as an empty array. That keeps called() and args()
            // working for it.
            calls.put(method.getName(), args == null ? new Object[0] : args);
            return null;
        }

        /** Waits for the next call of the method and returns its arguments. */
        Object[] args(String method) throws InterruptedException {
            await(() -> calls.containsKey(method));
            // Removing the entry makes the next args() for this name wait for a fresh call.
            return calls.remove(method);
        }

        /** Waits for the next call of the method and returns its first argument. */
        @SuppressWarnings("unchecked")
        <T> T next(String method) throws InterruptedException {
            // This throws if the method was called without arguments. A wrong T only fails at the
            // caller's assignment.
            return (T) args(method)[0];
        }

        boolean called(String method) {
            // This doesn't wait, and it misses calls already taken by args() or next().
            return calls.containsKey(method);
        }
    }
}
