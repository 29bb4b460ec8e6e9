/*
 * Runs the app from its launcher activity under Robolectric and follows each activity it starts
 * until no further one is started. It then prints the last screen's text and any dialog that is
 * showing. A TicketServer is started for the run unless one is already bound, in which case that
 * one is used.
 */
package com.obveza.londonexpress;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.BindException;

import stub.TicketServer;

/**
 * The README's start command, not a test: launches the manifest's launcher activity against the
 * ticket-server stand-in (the running one, else its own), follows the screens it opens and prints
 * the one it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TicketServer server = null;
        try {
            // Creating a TicketServer binds its port, so a BindException means one already listens
            // there; that one is used and left running at the end.
            server = new TicketServer();
        } catch (BindException running) {
            System.out.println("Using the stand-in already running");
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Each pass builds the queued intent's activity through setup and waits up to five seconds
        // for it to start another. The loop ends when no intent is queued.
        while (intent != null) {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            long until = System.currentTimeMillis() + 5000;
            try {
                // waitUntil can fail with an AssertionError on its own timeout, which here only
                // means no further screen, so the error is ignored.
                AppTest.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null || System.currentTimeMillis() > until);
            } catch (AssertionError ignored) {
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        System.out.print(AppTest.texts(screen.getWindow().getDecorView()));
        Dialog dialog = AppTest.dialog();
        if (dialog != null && dialog.isShowing()) System.out.print("Dialog:\n" + AppTest.texts(dialog));
        // Only a server that this run created is stopped.
        if (server != null) server.stop();
    }
}
