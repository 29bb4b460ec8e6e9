/*
 * Tests the home screen's route search, the city picker it opens, the server-type choice on the
 * splash screen and the back-button exit. pick and homeWithRoute drive the picker as a user would,
 * and the chosen cities reach home through shared static state. CitySearchData holds which side,
 * from or to, is being filled and the picked District. Constants holds the ids and the date that
 * search sends onward. Because this state is static, tests that launch the picker alone set the
 * type first. Tests that stop the server start a new one before they end.
 */
package com.obveza.londonexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obveza.londonexpress.Model.Cities.CityMain;
import com.obveza.londonexpress.Model.CitySearchData;
import com.obveza.londonexpress.Model.room.District;
import com.obveza.londonexpress.Utils.Constants;
import com.obveza.londonexpress.Utils.LonXPreference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Date;

/** Jobs 2, 3, 4 and 17: server type, search, city list, exit. */
public class HomeTest extends AppTest {

    /** Opens the city list from the From or To panel and taps the city. */
    static void pick(HomeActivity home, int panel, String city) throws InterruptedException {
        // Clicking the From or To panel opens the picker, and next returns that activity.
        click(home.findViewById(panel));
        CitySearchActivity list = next(CitySearchActivity.class);
        RecyclerView rows = list.findViewById(R.id.cityRecyclerView);
        // Rows exist only once the city list has loaded and an adapter is set.
        waitUntil(() -> rows.getAdapter() != null);
        tapRow(rows, city);
        // A tap on a city hands the choice back and closes the picker.
        assertTrue(list.isFinishing());
    }

    static HomeActivity homeWithRoute() throws InterruptedException {
        HomeActivity home = launch(HomeActivity.class);
        // Dhaka and Chittagong carry ids 1 and 2 on the test server, as pickedCitiesSearchTheDay
        // checks.
        pick(home, R.id.fromLayout, "Dhaka");
        pick(home, R.id.toLayout, "Chittagong");
        return home;
    }

    /**
     * Reads the text of a TextView by id; a view of another type throws ClassCastException.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedCitiesSearchTheDay() throws Exception {
        HomeActivity home = homeWithRoute();
        assertEquals("Dhaka", text(home, R.id.fromCityTV));
        assertEquals("Chittagong", text(home, R.id.toCityTV));
        // search is called directly; with both cities set, it starts BusesActivity.
        home.search(null);
        next(BusesActivity.class);
        // The expected date is built with the app's own getDate from the current time less
        // Constants.fourHour, so it follows the app's offset rather than a fixed day.
        assertEquals(Constants.getDate(new Date(System.currentTimeMillis() - Constants.fourHour)), Constants.date);
        assertEquals("1", Constants.fromId);
        assertEquals("2", Constants.toId);
    }

    @Test
    public void searchNeedsTwoDifferentCities() {
        // Each refusal is a toast, and each step fills one more gap: no origin, then no
        // destination, then the same District on both sides.
        HomeActivity home = launch(HomeActivity.class);
        home.search(null);
        assertEquals("Enter Origin City !", toast());
        District dhaka = new District();
        dhaka.setDistID("1");
        dhaka.setDistTitle("Dhaka");
        // The type set first decides which side the following setCityItem fills, without going
        // through the picker screen.
        CitySearchData.getInstance().setType("from");
        CitySearchData.getInstance().setCityItem(dhaka);
        home.search(null);
        assertEquals("Enter Destination City !", toast());
        CitySearchData.getInstance().setType("to");
        CitySearchData.getInstance().setCityItem(dhaka);
        home.search(null);
        assertEquals("Origin and Destination is same ! \n Change anyone.", toast());
        // None of the three refusals may start the departures screen.
        assertTrue(shadowOf(home).peekNextStartedActivity() == null);
    }

    @Test
    public void swapExchangesTheCities() throws Exception {
        HomeActivity home = homeWithRoute();
        // Swapping must move both the names shown and the ids that search sends.
        click(home.findViewById(R.id.exchangeLayout));
        assertEquals("Chittagong", text(home, R.id.fromCityTV));
        assertEquals("Dhaka", text(home, R.id.toCityTV));
        assertEquals("2", Constants.fromId);
        assertEquals("1", Constants.toId);
    }

    @Test
    public void searchViewFiltersTheCityList() throws Exception {
        // The picker reads the side from the shared holder when it launches, so the type is set
        // first.
        CitySearchData.getInstance().setType("from");
        CitySearchActivity list = launch(CitySearchActivity.class);
        RecyclerView rows = list.findViewById(R.id.cityRecyclerView);
        waitUntil(() -> rows.getAdapter() != null);
        // The test server lists four cities.
        assertEquals(4, rows.getAdapter().getItemCount());
        // Filtering happens without submitting, and "SYL" matches only Sylhet whatever the letter
        // case.
        list.searchView.setQuery("SYL", false);
        assertEquals(1, rows.getAdapter().getItemCount());
        tapRow(rows, "Sylhet");
    }

    @Test
    public void cityListIsKeptForAnHour() throws Exception {
        CitySearchData.getInstance().setType("from");
        RecyclerView rows = launch(CitySearchActivity.class).findViewById(R.id.cityRecyclerView);
        waitUntil(() -> rows.getAdapter() != null);
        // With the server stopped, the second picker can only show cities the app kept from the
        // first load.
        server.stop();
        CitySearchActivity again = launch(CitySearchActivity.class);
        // The content is visible at once, with no wait, so the list comes from the kept copy.
        assertEquals(View.VISIBLE, again.contentLL.getVisibility());
        assertEquals(4, ((RecyclerView) again.findViewById(R.id.cityRecyclerView)).getAdapter().getItemCount());
        server = new stub.TicketServer();
    }

    @Test
    public void cityListShowsErrorAndRetries() throws Exception {
        server.stop();
        CitySearchData.getInstance().setType("to");
        CitySearchActivity list = launch(CitySearchActivity.class);
        // The failed load swaps the content for an error panel that retries when tapped.
        waitUntil(() -> list.errorLL.getVisibility() == View.VISIBLE);
        assertEquals("Internet Connection problem", list.titleTV.getText().toString());
        list.searchView.setQuery("SYL", false); // nothing to filter yet
        server = new stub.TicketServer();
        // The server was restarted just before this tap, so the retry succeeds.
        click(list.errorLL);
        waitUntil(() -> list.contentLL.getVisibility() == View.VISIBLE);
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.cityRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void cityListRefusedShowsErrorAndRetries() throws Exception {
        CitySearchData.getInstance().setType("from");
        CitySearchActivity list = launch(CitySearchActivity.class);
        waitUntil(() -> list.contentLL.getVisibility() == View.VISIBLE);
        // A reply with status 0 is fed straight to the callback as request 1 with HTTP 200; the
        // screen must treat it as an error and not as a list.
        CityMain refused = new CityMain();
        refused.setStatus(0);
        list.onSuccess(1, 200, refused);
        assertEquals(View.GONE, list.contentLL.getVisibility());
        assertEquals(View.VISIBLE, list.errorLL.getVisibility());
        click(list.errorLL);
        waitUntil(() -> list.contentLL.getVisibility() == View.VISIBLE);
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.cityRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void goSavesTheServerType() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        // radioButton1 is saved as server type 0 in the preference.
        splash.radioGroup.check(R.id.radioButton1);
        splash.go(null);
        assertEquals(0, new LonXPreference(RuntimeEnvironment.getApplication()).getType());
        next(HomeActivity.class);
        // type 0 posts to the fixed local address; the proxy setting sends it to the stand-in
        CitySearchData.getInstance().setType("from");
        // Four cities loading shows that requests made under type 0 still reach the test server.
        RecyclerView rows = launch(CitySearchActivity.class).findViewById(R.id.cityRecyclerView);
        waitUntil(() -> rows.getAdapter() != null);
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void backTwiceExitsAndClosesTheDrawerFirst() {
        HomeActivity home = launch(HomeActivity.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, this first back only closes it: no toast and no exit.
        home.onBackPressed();
        // A second of main-looper time lets the closing slide move forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that ends the closing slide: Robolectric draws none
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(null, toast());
        home.onBackPressed();
        // The first back with the drawer shut only warns.
        assertEquals("Press back again for exit", toast());
        // After three seconds the warning has lapsed, so the next back only warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // This back comes inside the window opened by the warning just before, so the screen
        // finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
