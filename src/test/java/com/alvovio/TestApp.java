/*
 * Shared setup for the Robolectric tests and AppStart. servers() starts the StubServers once from
 * a JSON data file and points the app at them, and it clears library statics on every call. launch
 * and startFromSplash drive the app from its launcher entry, waitUntil runs the main looper until
 * a condition holds, and withSilentApi briefly points the app at a socket that never replies.
 * launch calls servers() itself, and other tests call it first, so library state is reset before
 * each test builds its activity.
 */
package com.alvovio;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.content.FileProvider;

import com.alvovio.ui.activity.HomeActivity;
import com.alvovio.ui.activity.SplashActivity;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start share: the stand-in servers, started once from
 * stubs/server/data.json with the app pointed at them, and the host's part in starting the app.
 */
public final class TestApp {
    /**
     * Null until the first servers() call; later calls return the same instance.
     */
    private static StubServers servers;

    private TestApp() {
    }

    /**
     * synchronized, so two threads making the first call at the same time start only one set of
     * servers.
     */
    public static synchronized StubServers servers() {
        // Runs on every call, not only the first, so each test starts with the libraries' statics
        // reset.
        resetLibraryState();
        if (servers == null) {
            try {
                servers = StubServers.start(new File("stubs/server/data.json"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            servers.pointAppAtThis();
        }
        return servers;
    }

    /**
     * Clears what libraries keep in statics from one test to the next: ButterKnife ignores clicks
     * until a task it posts after each click has run, and FileProvider keeps the first test's data
     * folder.
     */
    private static void resetLibraryState() {
        try {
            // Reaches private static fields by name. If a field is missing, the test fails with
            // the AssertionError below.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the call with the app pointed at a server that takes requests and never answers, so
     * screens stay waiting for them, then points the app back at the stand-ins.
     */
    public static <T> T withSilentApi(Callable<T> call) throws Exception {
        // Port 0 lets the OS choose a free port. The socket listens, but nothing ever accepts or
        // reads from it, so requests sent to it get no answer.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("alvovio.api.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            return call.call();
        } finally {
            // Runs even if the call throws, so later tests reach the stub servers again.
            servers().pointAppAtThis();
        }
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds: answers from the servers
     * arrive on other threads and are posted to it, and lists show new rows on the next frame.
     */
    public static void waitUntil(Callable<Boolean> condition) {
        // A wall-clock limit of 10 seconds, separate from the looper's own clock.
        long end = System.currentTimeMillis() + 10000;
        try {
            // The condition is checked before every frame, so a condition that already holds
            // returns without running the looper.
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    // fail throws AssertionError, which is an Error, so the catch below lets it
                    // pass unwrapped.
                    fail("timed out waiting for the app");
                }
                // The sleep gives network threads real time to finish. idleFor then moves the
                // looper clock one 16 ms frame forward and runs the tasks that have come due.
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
        } catch (Exception e) {
            // A condition that throws, for example because a list has no adapter yet, ends the
            // wait at once instead of being tried again.
            throw new AssertionError(e);
        }
    }

    /**
     * Opens an entry of home's drawer, as a tap on it does.
     */
    public static void openDrawerEntry(HomeActivity home, int itemId) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        // Finishes the fragment change the drawer action queued before the looper runs.
        home.getFragmentManager().executePendingTransactions();
        // idle runs the tasks already due without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the launcher's activity as the launcher would.
     */
    public static SplashActivity launch() {
        servers();
        Context context = RuntimeEnvironment.getApplication();
        // The package manager's launch intent carries the same action and category a home-screen
        // tap sends.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup takes the activity through create, start, post-create, resume and becoming
        // visible.
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /**
     * Goes the way a new user goes: the splash waits with its buttons shown until "Şimdi Değil"
     * is tapped, then the screen it starts, which must be HomeActivity, is started.
     */
    public static HomeActivity startFromSplash() {
        SplashActivity splash = launch();
        // Two seconds of looper time is longer than any splash delay, so the checks that follow
        // show that the splash waits for a tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.findViewById(R.id.btn_create_profile).isShown());
        assertTrue(splash.findViewById(R.id.btn_skip_profile).isShown());
        splash.findViewById(R.id.btn_skip_profile).performClick();
        // getNextStartedActivity removes the recorded intent it returns.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Home is built from the splash's own intent, so the extras and flags it set reach home.
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }
}
