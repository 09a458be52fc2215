package com.my.student_for_androidpad_enrollment.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.my.student_for_androidpad_enrollment.content.service.MainService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Shared base of the job tests: the stand-in server on a free port for the test class, the app pointed at it
 * (system property "server"), and the host's part of running the app (create the MainService the app starts,
 * run the main looper while the answers come back over HTTP).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StandInServer server;
    private static final List<ServiceController<MainService>> services = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("server");
    }

    /** Stops the services of the test and forgets its screens and pending requests. */
    @After
    public void stopServices() {
        for (ServiceController<MainService> service : services) {
            service.destroy();
        }
        services.clear();
        MainService.allTask.clear();
        MainService.allActivity.clear();
    }

    /** Creates the MainService the app has asked for, once, as Android does (startService is only recorded by Robolectric). */
    protected static void createStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (MainService.class.getName().equals(intent.getComponent().getClassName()) && services.isEmpty()) {
                services.add(Robolectric.buildService(MainService.class, intent).create());
            }
        }
    }

    /** Runs the main looper (and creates started services) until the condition holds or 5 seconds pass. */
    protected static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            createStartedServices();
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Creates, starts and shows a screen. */
    protected static <T extends Activity> T show(Class<T> screen) {
        return show(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T show(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        createStartedServices();
        return activity;
    }

    /** Waits for the screen that the given screen starts and returns its Intent (null if none within 5 s). */
    protected static Intent nextStarted(Activity from) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }
}
