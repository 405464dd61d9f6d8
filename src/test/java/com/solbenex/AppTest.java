package com.solbenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.solbenex.server.Backend;
import com.solbenex.server.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in, points the app at it, and waits for the app's asynchronous work. */
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("solbenex.server", BackendServer.start());
    }

    /** Activities launched by a test; destroyed after it, so none stays subscribed to the app's events. */
    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    @After
    public void resetBackend() {
        Backend.minimumVersion = "1.0";
        for (ActivityController<?> controller : LAUNCHED) controller.pause().stop().destroy();
        LAUNCHED.clear();
    }

    /** Idles the main looper until the condition holds, failing after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity that the given one starts, once it has started one. */
    public static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Launches the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        LAUNCHED.add(controller);
        return controller.get();
    }
}
