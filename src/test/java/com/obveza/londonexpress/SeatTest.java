/*
 * Tests the seat screen reached from the departure list: the grid built from the bus template,
 * seat selection with its limit, the boarding and dropping point pickers, and the reservation sent
 * on booking. seats, select and choosePoint are shared helpers that PassengerTest and PaymentTest
 * also use. Selected seats live in the static Constants.seatArrayList, which select watches to
 * know when a tap has taken effect. The chosen point ids are stored in Constants as well.
 */
package com.obveza.londonexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obveza.londonexpress.Utils.Constants;
import com.obveza.londonexpress.Utils.LonXPreference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 6, 7 and 8: seat grid, boarding and dropping points, reservation. */
public class SeatTest extends AppTest {

    /** The seats of today's 07:30 AM departure from Dhaka to Chittagong, as the departure list opens them. */
    static SeatActivity seats() throws InterruptedException {
        // BusesTest.buses gives the departure screen from id 1 to id 2, and tapping the 07:30 AM
        // row opens its seats.
        tapRow(BusesTest.buses("1", "2").findViewById(R.id.busesRecyclerView), "07:30 AM");
        SeatActivity seat = next(SeatActivity.class);
        // The content panel shows only after the layout has loaded.
        waitUntil(() -> seat.contentRL.getVisibility() == View.VISIBLE);
        return seat;
    }

    static void select(SeatActivity seat, String name) throws InterruptedException {
        // The size before the tap is the baseline, and any change marks the tap as handled, so the
        // helper serves both selecting and releasing a seat.
        int selected = Constants.seatArrayList.size();
        tapRow(seat.seatRV, name);
        waitUntil(() -> Constants.seatArrayList.size() != selected);
    }

    /** Chooses the point in the boarding (true) or dropping list that the seat screen opens. */
    static void choosePoint(SeatActivity seat, boolean boarding, String title) throws InterruptedException {
        // Boarding and dropping each open the same list screen.
        click(boarding ? seat.boardingLL : seat.droppingLL);
        BoardingListActivity list = next(BoardingListActivity.class);
        tapRow(list.recyclerView, title);
        // Tapping a point closes the list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void gridFromTemplateSelectsUpToMaxSeats() throws Exception {
        SeatActivity seat = seats();
        RecyclerView.Adapter<?> grid = seat.seatRV.getAdapter();
        // 50 grid cells hold 40 seats; the other cells, such as position 2, are invisible gaps in
        // the layout.
        assertEquals(50, grid.getItemCount());
        assertEquals("Capacity : 40 Seats", seat.capacityTV.getText().toString());
        assertEquals(View.INVISIBLE, seat.seatRV.getChildAt(2).getVisibility());
        assertEquals(View.VISIBLE, seat.fontEngineIV.getVisibility());
        assertEquals(View.GONE, seat.rearEngineLL.getVisibility());

        select(seat, "A1");
        select(seat, "A2");
        assertEquals("Selected A1 , A2", seat.selectedSeatTV.getText().toString());
        // Two seats at 1200 each give 2400.0.
        assertEquals("Total Fare ৳ 2400.0", seat.fareTV.getText().toString());
        // Child 0 is A1, and its background color shows that it is selected.
        assertEquals(seat.getColor(R.color.selected_back), ((ColorDrawable) seat.seatRV.getChildAt(0).getBackground()).getColor());

        // Tapping a selected seat releases it.
        select(seat, "A1");
        assertEquals("Selected A2", seat.selectedSeatTV.getText().toString());
        assertEquals(seat.getColor(R.color.avail_back), ((ColorDrawable) seat.seatRV.getChildAt(0).getBackground()).getColor());

        select(seat, "A3");
        select(seat, "A4");
        select(seat, "B1");
        // With A2, A3, A4 and B1 held, the list is at four; B2 goes through tapRow and not select,
        // because a refused tap leaves the size unchanged and select would wait for a change that
        // never comes.
        tapRow(seat.seatRV, "B2");
        assertEquals("you can select 4 seat at a time !", toast());
        assertEquals(4, Constants.seatArrayList.size());
    }

    @Test
    public void boardingAndDroppingPointsChosen() throws Exception {
        SeatActivity seat = seats();
        choosePoint(seat, true, "Sayedabad");
        assertEquals("Sayedabad", seat.boardingPointTV.getText().toString());
        // On the test server, Sayedabad's id is 12 and GEC Circle's is 22.
        assertEquals("12", Constants.boardingPoint);
        choosePoint(seat, false, "GEC Circle");
        assertEquals("GEC Circle", seat.droppingPointTV.getText().toString());
        assertEquals("22", Constants.droppingPoint);
    }

    @Test
    public void bookingNeedsSeatAndBoardingPointThenReserves() throws Exception {
        SeatActivity seat = seats();
        click(seat.bookingButton);
        assertEquals("Select at lest one seat !", toast());
        select(seat, "C3");
        // A seat without a boarding point shows the alert text instead of booking.
        click(seat.bookingButton);
        assertEquals(View.VISIBLE, seat.alertTV.getVisibility());
        choosePoint(seat, true, "Gabtoli");
        assertEquals(View.GONE, seat.alertTV.getVisibility());
        click(seat.bookingButton);
        next(PassengerDetailsActivity.class);
        // A successful reservation leaves a non-empty holder hash in the preferences, which
        // PassengerTest reuses as vuHash.
        assertFalse(new LonXPreference(RuntimeEnvironment.getApplication()).getHash().isEmpty());
    }

    @Test
    public void seatTakenByAnotherHolderIsRefusedAndReloaded() throws Exception {
        SeatActivity seat = seats();
        // A reserve posted straight to the server, under a holder other than this screen's, takes
        // A1 first while the screen's grid still shows it free.
        post("module=newTicketReserve&vuHash=&from=1&to=2&date=" + Constants.date + "&dsID[]=101-A1");
        select(seat, "A1");
        choosePoint(seat, true, "Gabtoli");
        click(seat.bookingButton);
        waitUntil(() -> texts(dialog()).contains("Seat A1 is already booked")); // after the loading dialog
        click(dialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        // Confirming reloads the layout and clears the selection, after which A1 shows as booked.
        waitUntil(() -> seat.contentRL.getVisibility() == View.VISIBLE && Constants.seatArrayList.isEmpty());
        assertEquals(seat.getColor(R.color.booked_back), ((ColorDrawable) seat.seatRV.getChildAt(0).getBackground()).getColor());
    }
}
