/*
 * Drives the drawer's screens end to end under Robolectric. Each test opens a fresh home screen,
 * fires one navigation menu item through open, then works the screen that item started. It checks
 * view state, toasts and dialogs, and the intents or download requests handed to the system. The
 * tests talk to the TicketServer held by AppTest, so the expected PNRs, counter counts and numbers
 * are whatever that server serves. started consumes the shadow application's queue of started
 * activities, so successive calls read successive starts in launch order.
 */
package com.obveza.londonexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Jobs 12 to 16, opened from the home screen's drawer. */
public class DrawerTest extends AppTest {

    /**
     * Launches a fresh home screen and fires the menu item by id, as a tap in the drawer would. It
     * then returns, through AppTest.next, the activity of class screen that the action started.
     */
    static <T extends Activity> T open(int item, Class<T> screen) throws InterruptedException {
        HomeActivity home = launch(HomeActivity.class);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return next(screen);
    }

    /**
     * Pops the next recorded activity intent, so each call reads a later start than the one
     * before; it returns null when none is queued.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void ticketFoundByMobileAndPnrIsDownloaded() throws Exception {
        MainActivity main = open(R.id.nav_ticket_download, MainActivity.class);
        main.mobileET.setText("01711000000");
        main.pnrET.setText("LX1000");
        // The click handler is called directly, with a null View in place of the button.
        main.findTicket(null);
        // The lookup answers asynchronously, and the download button turning visible marks a found
        // ticket, so the text is read only after that.
        waitUntil(() -> main.downloadBtn.getVisibility() == View.VISIBLE);
        assertTrue(main.ticketTV.getText().toString().contains("PNR : LX1000\nName : Rahim Uddin"));

        // The storage permission is granted on the shadow application before the click, so the
        // click is judged with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main.downloadBtn);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // Request 0 is the first enqueued download; its URI is the server base followed by
        // ticket/, the PNR and .pdf.
        assertEquals(SERVER + "ticket/LX1000.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void emptyFieldAndUnknownPnrAreRefused() throws Exception {
        MainActivity main = open(R.id.nav_ticket_download, MainActivity.class);
        main.mobileET.setText("01711000000");
        // With the PNR field empty, the refusal is a toast before any request; the mobile is
        // filled so that the PNR message is the one shown.
        main.findTicket(null);
        assertEquals("Enter PNR", toast());
        main.pnrET.setText("LX9999");
        main.findTicket(null);
        // The server's refusal comes back asynchronously; the progress bar going GONE marks the
        // end of the request before the toast is read.
        waitUntil(() -> main.progressBar.getVisibility() == View.GONE);
        assertEquals("• No ticket found for this mobile number and PNR.", toast());
        assertEquals(View.GONE, main.downloadBtn.getVisibility());
    }

    @Test
    public void callSupportDialsTheNumber() throws Exception {
        // call is invoked directly, so the dialer intent is the next started activity.
        open(R.id.nav_call, CallSupportActivity.class).call(null);
        Intent dial = started();
        // ACTION_DIAL only fills the dialer with the number, so no call permission is involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01700000000", dial.getDataString());
    }

    @Test
    public void countersByDistrictCallAndShare() throws Exception {
        CounterListActivity list = open(R.id.nav_counter, CounterListActivity.class);
        // A non-null adapter is the sign that the district list has loaded.
        waitUntil(() -> list.counterListRV.getAdapter() != null);
        assertEquals(3, list.counterListRV.getAdapter().getItemCount());
        // Tapping the Dhaka row opens the details screen, whose list holds that district's
        // counters, two on the test server.
        tapRow(list.counterListRV, "Dhaka");
        CounterDetailsActivity details = next(CounterDetailsActivity.class);
        RecyclerView counters = details.counterDetailsRV;
        assertEquals(2, counters.getAdapter().getItemCount());

        // getChildAt indexes laid-out rows, which match adapter positions here only because the
        // list is not scrolled: child 1 is the second counter.
        click(counters.getChildAt(1).findViewById(R.id.callIV));
        assertEquals("tel:01700000012", started().getDataString());
        click(counters.getChildAt(0).findViewById(R.id.shareIV));
        // Sharing goes through a chooser, so the started intent carries the real SEND intent in
        // EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Counter Name: Gabtoli\nNumber: 01700-000011"));
    }

    @Test
    public void counterListWithoutServerShowsErrorAndCloses() throws Exception {
        // Stopping the shared server makes the district request fail.
        server.stop();
        CounterListActivity list = open(R.id.nav_counter, CounterListActivity.class);
        waitUntil(() -> dialog() != null);
        assertTrue(texts(dialog()).contains("Internet connection problem"));
        // Confirming the error dialog finishes the list screen rather than retrying.
        click(dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertTrue(list.isFinishing());
        // A new server is started for the tests that follow; this line is not reached if an
        // assertion above fails.
        server = new stub.TicketServer();
    }

    @Test
    public void aboutAndTermsLoadTheirBundledPages() throws Exception {
        AboutUsActivity about = open(R.id.nav_about, AboutUsActivity.class);
        // The shadow WebView records the last URL given to it, here a bundled asset page.
        assertEquals("file:///android_asset/about_us.html", shadowOf(about.webView).getLastLoadedUrl());
        // The terms item reuses AboutUsActivity and differs only in page and title.
        AboutUsActivity terms = open(R.id.nav_cancel_policy, AboutUsActivity.class);
        assertEquals("file:///android_asset/cancelation_policy.html", shadowOf(terms.webView).getLastLoadedUrl());
        assertEquals("Terms & Conditions", terms.getSupportActionBar().getTitle().toString());
        // The URLs checked above are only strings, so each asset is also opened to show the file
        // exists and holds an HTML body.
        for (String page : new String[]{"about_us.html", "cancelation_policy.html"}) {
            try (InputStream in = about.getAssets().open(page)) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<body>"));
            }
        }
    }

    @Test
    public void contactNamesTheEmptyFieldThenOpensMail() throws Exception {
        ContactActivity contact = open(R.id.nav_contact_us, ContactActivity.class);
        contact.nameET.setText("Karim");
        // With only the name given, the message names the first empty field, the number.
        contact.send(null);
        assertEquals("Enter number", toast());
        contact.numberET.setText("01722000000");
        contact.subjectET.setText("Refund");
        contact.msgET.setText("Please call me.");
        contact.send(null);
        // The mail intent is wrapped in a chooser; its mailto data carries the address as the
        // scheme-specific part.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Refund", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the body is checked, so whatever the screen puts before the message is
        // not pinned down.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Please call me."));
    }
}
