/*
 * Tests the passenger form that follows a seat reservation and the sale that leads to the payment
 * screen. passenger chains SeatTest's helpers to reserve seat C3 boarding at Gabtoli, so each test
 * starts from a hold on the test server. fill and sell complete the form and the sale, and
 * PaymentTest reuses them. The fare figures follow from the price the test server gives the seat.
 * Saved user data and the reservation hash live in LonXPreference, which the app reads too.
 */
package com.obveza.londonexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.obveza.londonexpress.Utils.Constants;
import com.obveza.londonexpress.Utils.LonXPreference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the passenger and the sale. */
public class PassengerTest extends AppTest {

    /** The passenger screen after seat C3 of the seat screen is reserved, boarding at Gabtoli. */
    static PassengerDetailsActivity passenger(SeatActivity seat) throws InterruptedException {
        // The seat and the boarding point must both be set before booking, which SeatTest shows is
        // refused otherwise.
        SeatTest.select(seat, "C3");
        SeatTest.choosePoint(seat, true, "Gabtoli");
        // Booking reserves the seat and opens the passenger form.
        click(seat.bookingButton);
        return next(PassengerDetailsActivity.class);
    }

    static void fill(PassengerDetailsActivity passenger) {
        // Email is left as the form found it, so a prefilled one goes into the sale.
        passenger.nameET.setText("Karim Ahmed");
        passenger.numberET.setText("01722000000");
        passenger.ageET.setText("30");
        passenger.addressET.setText("Mirpur, Dhaka");
    }

    /** Fills the form and sells: PaymentActivity opens. */
    static PaymentActivity sell(PassengerDetailsActivity passenger) throws InterruptedException {
        fill(passenger);
        // sale is invoked directly; with a valid form, it starts PaymentActivity.
        passenger.sale(null);
        return next(PaymentActivity.class);
    }

    /**
     * Casts to TextView, so it fits only text views.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void prefilledFormSellsAndShowsTheFigures() throws Exception {
        // The user data is saved before the form opens, so the form prefills from it.
        new LonXPreference(RuntimeEnvironment.getApplication()).saveUserData("01799000000", "Old Name", "karim@mail.example");
        PassengerDetailsActivity passenger = passenger(SeatTest.seats());
        assertEquals("Old Name", passenger.nameET.getText().toString());
        assertEquals("karim@mail.example", passenger.emailET.getText().toString());

        PaymentActivity payment = sell(passenger);
        // The base fare of 1200 plus the gateway fee of 25 gives 1225 in total; with no discount,
        // that row is hidden.
        assertEquals("৳ 1200.00", text(payment.baseFareTV));
        assertEquals(" ৳ 25.00", text(payment.gatewayFeeTV));
        assertEquals(" ৳ 1225.00", text(payment.totalFareTV));
        assertEquals(View.GONE, payment.discountLL.getVisibility());
        assertEquals("Karim Ahmed", text(payment.nameTV));
        assertEquals("Gabtoli", text(payment.boardingPointTV));
        assertEquals("C3", text(payment.seatTV));
        // Selling overwrites the saved number with the one typed in the form.
        assertEquals("01722000000", new LonXPreference(RuntimeEnvironment.getApplication()).getNumber());
    }

    @Test
    public void missingFieldAndBadEmailAreNamed() throws Exception {
        PassengerDetailsActivity passenger = passenger(SeatTest.seats());
        // On an empty form, the first missing field, the name, is reported.
        passenger.sale(null);
        assertEquals("Enter name", toast());
        passenger.nameET.setText("Karim Ahmed");
        passenger.numberET.setText("01722000000");
        // With name and number set, age is the next gap reported.
        passenger.sale(null);
        assertEquals("Enter age", toast());
        passenger.ageET.setText("30");
        passenger.addressET.setText("Mirpur");
        // An entered email is checked for form; this one has nothing after the at sign.
        passenger.emailET.setText("karim@");
        passenger.sale(null);
        assertEquals("Enter a valid email", toast());
        assertNull(shadowOf(passenger).peekNextStartedActivity());
    }

    @Test
    public void saleRefusedWhenTheHoldIsReplaced() throws Exception {
        PassengerDetailsActivity passenger = passenger(SeatTest.seats());
        // the same holder reserves another seat elsewhere: C3 is no longer held
        post("module=newTicketReserve&vuHash=" + passenger.preference.getHash() + "&from=1&to=2&date=" + Constants.date + "&dsID[]=101-D4");
        fill(passenger);
        passenger.sale(null);
        // The progress bar going GONE marks the end of the sale request.
        waitUntil(() -> passenger.progressBar.getVisibility() == View.GONE);
        assertEquals("• Your seats are no longer held. Choose them again.", toast());
        assertNull(shadowOf(passenger).peekNextStartedActivity());
    }

    @Test
    public void backReloadsTheSeatLayout() throws Exception {
        SeatActivity seat = SeatTest.seats();
        PassengerDetailsActivity passenger = passenger(seat);
        // Back finishes the form and makes the seat screen reload: its content hides at once,
        // reappears after the fetch, and the selection is cleared.
        passenger.onBackPressed();
        assertTrue(passenger.isFinishing());
        assertEquals(View.GONE, seat.contentRL.getVisibility());
        waitUntil(() -> seat.contentRL.getVisibility() == View.VISIBLE);
        assertTrue(Constants.seatArrayList.isEmpty());
    }
}
