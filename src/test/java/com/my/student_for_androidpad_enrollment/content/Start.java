package com.my.student_for_androidpad_enrollment.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.my.student_for_androidpad_enrollment.content.activity.LoginActivity;
import com.my.student_for_androidpad_enrollment.content.service.MainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

/**
 * The README's start command: the stand-in server and the app at its launcher screen, with Robolectric as the host.
 * It does only the host's part: create the launcher activity and the services the app starts, run the main looper,
 * and leave a screenshot of the screen in target/start.png. -Dstart.port picks the server's port (0: a free one),
 * -Dstart.seconds keeps both running that long.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(Integer.getInteger("start.port", 0));
        System.setProperty("server", server.url());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 0);
        boolean running = false;
        do {
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (MainService.class.getName().equals(service.getComponent().getClassName()) && !running) {
                    Robolectric.buildService(MainService.class, service).create().startCommand(0, 1);
                    running = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        View root = screen.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("launcher screen " + screen.getClass().getSimpleName() + " drawn to target/start.png");
        server.stop();
    }
}
