/*
 * Tests paying for the sale that PassengerTest builds, through the payment library's screens, and
 * what the payment screen does with the outcome. pay walks the library's option list to its bank
 * page and waits for that page to close. What follows depends on the test server, which reports
 * the transaction unpaid unless a test adds its id to server.paid. The confirmation test skips the
 * library screens and calls the success listener directly. It then advances main-looper time to
 * drive the screen's retries.
 */
package com.obveza.londonexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obveza.londonexpress.Utils.Constants;
import com.syvino.library.payment.Activity.BankListActivity;
import com.syvino.library.payment.Activity.BankPageActivity;
import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.Util.JsonModel.TransactionInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Jobs 10 and 11: paying through the gateway, the confirmation, the PNR and the ticket. */
public class PaymentTest extends AppTest {

    static PaymentActivity payment() throws InterruptedException {
        // Builds a fresh sale from the seat screen onward, so each test has its own reservation.
        return PassengerTest.sell(PassengerTest.passenger(SeatTest.seats()));
    }

    /** Pay, then the first payment option: the bank page reports the gateway's answer. */
    static void pay(PaymentActivity payment) throws InterruptedException {
        click(payment.findViewById(R.id.payBtn));
        BankListActivity banks = next(BankListActivity.class);
        RecyclerView options = banks.findViewById(com.syvino.library.payment.R.id.bankList);
        // The option list fills asynchronously; a non-null adapter means it has arrived.
        waitUntil(() -> options.getAdapter() != null);
        tapRow(options, "Card");
        BankPageActivity page = next(BankPageActivity.class);
        // The bank page closes by itself once it has the gateway's answer.
        waitUntil(page::isFinishing);
    }

    @Test
    public void unpaidTransactionFailsBackToTheDepartures() throws Exception {
        PaymentActivity payment = payment();
        pay(payment);
        // With no paid mark, the transaction is reported unpaid and a failure dialog appears;
        // confirming it returns to the departures.
        waitUntil(() -> texts(dialog()).contains("Transaction Failed"));
        click(dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        next(BusesActivity.class);
    }

    @Test
    public void unreadablePaymentOptionsReportAnError() throws Exception {
        PaymentActivity payment = payment();
        // gatewayOptions becomes a string the library cannot read as options, so the option screen
        // closes with a toast.
        server.data.addProperty("gatewayOptions", "none");
        click(payment.findViewById(R.id.payBtn));
        BankListActivity banks = next(BankListActivity.class);
        waitUntil(banks::isFinishing);
        assertEquals("Something went wrong", toast());
    }

    @Test
    public void paidTransactionShowsPnrToCopyAndDownload() throws Exception {
        PaymentActivity payment = payment();
        server.paid.add(Constants.diId); // the test's own mark: the stand-in never pays
        pay(payment);
        waitUntil(() -> payment.successfulLL.getVisibility() == View.VISIBLE);
        assertEquals("PNR : LX1001", PassengerTest.text(payment.pnrTV));
        // On success, the payment panel gives way to the confirmation panel.
        assertEquals(View.GONE, payment.paymentLL.getVisibility());

        // The copy icon puts the bare PNR on the clipboard, without the "PNR : " prefix.
        click(payment.copyPNRIV);
        ClipboardManager clipboard = (ClipboardManager) payment.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LX1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Same download path as in DrawerTest: the permission is granted, then request 0 points at
        // the ticket PDF for LX1001.
        payment.downloadTicket(null);
        DownloadManager downloads = (DownloadManager) payment.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(SERVER + "ticket/LX1001.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void confirmationPendingThreeTimesShowsTheServerMessage() throws Exception {
        PaymentActivity payment = payment();
        // the gateway's success report, before the ticket server has the payment
        payment.payNow();
        PayUsingSyviNo.paymentResultListener.transactionSuccess(new TransactionInfo());
        // Each unconfirmed attempt raises retryCount, and the first comes at once.
        waitUntil(() -> payment.retryCount == 1);
        // Fifteen seconds of main-looper time let the delayed retry run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitUntil(() -> payment.retryCount == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // After the third unconfirmed attempt, the server's message is shown in a dialog and the
        // loading dialog is closed.
        waitUntil(() -> texts(dialog()).contains("Payment not received yet."));
        assertTrue(!payment.loadingDialog.isShowing());
    }
}
