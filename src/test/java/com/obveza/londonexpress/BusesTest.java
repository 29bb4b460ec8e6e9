package com.obveza.londonexpress;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveza.londonexpress.Model.Departures.Departure;
import com.obveza.londonexpress.Utils.Constants;

import org.junit.Test;

import java.util.Date;

/** Job 5: the departures of a route and day. */
public class BusesTest extends AppTest {

    static String today() {
        return Constants.getDate(new Date(System.currentTimeMillis() - Constants.fourHour));
    }

    /** The departures of the route today, as Home opens them. */
    static BusesActivity buses(String from, String to) throws InterruptedException {
        Constants.fromId = from;
        Constants.toId = to;
        Constants.date = today();
        BusesActivity buses = launch(BusesActivity.class);
        waitUntil(() -> buses.loadingLL.getVisibility() == View.GONE);
        return buses;
    }

    @Test
    public void departuresOfTheDayAndTheNext() throws Exception {
        BusesActivity buses = buses("1", "2");
        assertEquals("Dhaka to Chittagong", buses.fromToTV.getText().toString());
        assertEquals("2", ((TextView) buses.findViewById(R.id.totalBusesTV)).getText().toString());

        click(buses.leftIV);
        assertEquals("You can`t select an old date from today", toast());
        assertEquals(today(), Constants.date);

        click(buses.rightIV);
        waitUntil(() -> buses.contentLL.getVisibility() == View.VISIBLE);
        assertEquals(Constants.getDate(Constants.incrementDateByOne(Constants.getStringToDate(today()))), Constants.date);
        assertEquals(Constants.getStringDate(Constants.getStringToDate(Constants.date)), buses.dateTV.getText().toString());

        tapRow(buses.findViewById(R.id.busesRecyclerView), "11:00 PM");
        SeatActivity seat = next(SeatActivity.class);
        assertEquals("102", ((Departure) seat.getIntent().getSerializableExtra("params")).getdID());
    }

    @Test
    public void noBusAndNoServerPanels() throws Exception {
        BusesActivity buses = buses("2", "3");
        assertEquals(View.VISIBLE, buses.emptyLL.getVisibility());
        assertEquals("No Schedule found", buses.emptyMsgTV.getText().toString());
        assertEquals(View.GONE, ((RecyclerView) buses.findViewById(R.id.busesRecyclerView)).getVisibility());

        server.stop();
        click(buses.rightIV);
        waitUntil(() -> buses.errorLL.getVisibility() == View.VISIBLE);
        assertEquals("Internet Connection Error!", buses.errorTV.getText().toString());
        server = new stub.TicketServer();
        click(buses.errorLL);
        waitUntil(() -> buses.emptyLL.getVisibility() == View.VISIBLE);
    }
}
