/*
 * Tests the version check that SplashActivity makes at start against the version object the test
 * server serves. Tests edit that object before launch to trigger an optional or a required update.
 * The answer decides between opening HomeActivity and showing an update dialog. Two tests cover
 * the edges: leaving before any answer, and an unreachable server whose retry opens home once a
 * new server runs.
 */
package com.obveza.londonexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the version check at start. */
public class SplashTest extends AppTest {

    @Test
    public void sameVersionOpensHome() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        next(HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerOptionalVersionOffersUpdateOrLater() throws Exception {
        // lastVersion 4 is read as newer than the installed build, so the update offer appears.
        server.data.getAsJsonObject("version").addProperty("lastVersion", 4);
        launch(SplashActivity.class);
        waitUntil(() -> dialog() != null);
        assertTrue(texts(dialog()).contains("New update available"));
        // The negative button puts the update off and goes on to home.
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        next(HomeActivity.class);
    }

    @Test
    public void requiredUpdateOnlyOpensTheStore() throws Exception {
        server.data.getAsJsonObject("version").addProperty("lastVersion", 4);
        // updateRequire 1 makes the update required, so the dialog hides its negative button.
        server.data.getAsJsonObject("version").addProperty("updateRequire", 1);
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil(() -> dialog() != null);
        assertEquals(View.GONE, ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button starts a market: link for the app's package and finishes the splash.
        assertEquals("market://details?id=com.obveza.londonexpress", DrawerTest.started().getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingBeforeTheAnswerOpensNothing() throws Exception {
        synchronized (server) { // the stand-in answers no request meanwhile
            // The whole lifecycle, from setup to destroy, runs while the lock is held, so the
            // screen is gone before any reply.
            Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        }
        long end = System.currentTimeMillis() + 2000; // the stand-in answers well within this
        while (System.currentTimeMillis() < end) {
            // Idling the main looper again and again lets any late callback run; the checks then
            // show it neither started an activity nor showed a dialog.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertNull(dialog());
    }

    @Test
    public void unreachableServerAlertsAndRetries() throws Exception {
        // Stopping the server makes the check fail.
        server.stop();
        launch(SplashActivity.class);
        waitUntil(() -> dialog() != null);
        String alert = texts(dialog());
        assertTrue(alert, alert.contains("Alert!") && alert.contains("Failed to connect! Try again"));
        // A new server is started before the retry, so the second attempt succeeds.
        server = new stub.TicketServer();
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        next(HomeActivity.class);
    }
}
