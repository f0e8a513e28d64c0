/*
 * Base for the Robolectric UI tests: JUnit starts a new StandInServer before each test and stops
 * it after. The helpers run the main looper by hand, since Robolectric holds posted work until it
 * is idled. logIn writes the preference keys the app reads for a logged-in user, taking the phone
 * type from PhoneUtil.
 */
package com.draveno.liulian;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.draveno.liulian.utils.PhoneUtil;
import com.draveno.liulian.utils.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stub.StandInServer;

/**
 * Runs each test against a fresh stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInServer server;
    protected Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, five seconds at most. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling first lets replies posted to the main thread run before each check; the 20 ms
            // sleep gives background network threads time.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is tested after the condition, so a condition that holds just at the
            // deadline still passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Clicks the view and runs what the click posted to the main looper. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void logIn(String phone, int level) {
        UserPreference.put(context, "user_is_login", true);
        UserPreference.put(context, "user_phone", phone);
        UserPreference.put(context, "user_level", level);
        UserPreference.put(context, "user_phone_type", PhoneUtil.getPhoneType(phone));
    }
}
