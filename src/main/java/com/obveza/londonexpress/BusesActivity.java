/*
 * Lists bus departures between Constants.fromId and Constants.toId for the date held in
 * selectedDate, which is copied into Constants.date and Constants.dateAfterEdit whenever it
 * changes. onCreate picks the base URL, builds the ApiService, and calls dataCall. The outcome
 * comes back through the ResponseHandlerListener callbacks, which switch between four panels:
 * loading, content, empty and error. The left and right arrows and the date popup change the date
 * and call dataCall again. Tapping a departure opens SeatActivity with that Departure.
 */
package com.obveza.londonexpress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveza.londonexpress.Adapter.BusesAdapter;
import com.obveza.londonexpress.Model.Buses;
import com.obveza.londonexpress.Model.Departures.Departure;
import com.obveza.londonexpress.Model.Departures.DepartureMain;
import com.obveza.londonexpress.Network.ApiService;
import com.obveza.londonexpress.Network.HttpHelper;
import com.obveza.londonexpress.Network.ResponseHandlerListener;
import com.obveza.londonexpress.Network.ServiceGenerator;
import com.obveza.londonexpress.Utils.Constants;
import com.obveza.londonexpress.Utils.LonXPreference;
import com.obveza.londonexpress.Utils.NetworkUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

public class BusesActivity extends BaseActivity implements ResponseHandlerListener {

    @BindView(R.id.contentLL)
    LinearLayout contentLL;
    @BindView(R.id.loadingLL)
    LinearLayout loadingLL;
    @BindView(R.id.errorLL)
    LinearLayout errorLL;
    @BindView(R.id.titleTV)
    TextView errorTV;
    @BindView(R.id.fromToTV)
    TextView fromToTV;
    @BindView(R.id.emptyLL)
    LinearLayout emptyLL;
    @BindView(R.id.emptyMsgTV)
    TextView emptyMsgTV;
    @BindView(R.id.dateTV)
    TextView dateTV;
    @BindView(R.id.leftIV)
    LinearLayout leftIV;
    @BindView(R.id.rightIV)
    LinearLayout rightIV;
    @BindView(R.id.dateLL)
    LinearLayout dateLL;

    Context context;
    private Toolbar toolbar;
    private RecyclerView busesRecyclerView;
    private ProgressBar progressBar;
    private TextView totalBusesTV;
    private ArrayList<Buses> busesArrayList;
    private ArrayList<Departure> departureArrayList;
    HttpHelper httpHelper;
    ApiService apiService;
    String baseUrl;
    /**
     * Holds the date as day-month-year separated by "-", the form date() splits and builds; it
     * starts out from Constants.date.
     */
    String selectedDate = "";

    private LinearLayout bottomLayout;
    /**
     * Keeps the latest request so dataCall can cancel it when the date changes and onDestroy can
     * cancel it on exit.
     */
    Call<DepartureMain> departureCall;
    LonXPreference preference;

    /**
     * Shows only the loading panel, then starts the request; one of the three callbacks below
     * later replaces that panel.
     */
    private void dataCall() {
        loadingLL.setVisibility(View.VISIBLE);
        contentLL.setVisibility(View.GONE);
        errorLL.setVisibility(View.GONE);
        emptyLL.setVisibility(View.GONE);

        // The request uses selectedDate. Every date change must update selectedDate before calling
        // this. The answer for an earlier date is no longer wanted.
        if (departureCall != null) departureCall.cancel();
        // From and to ids come from Constants, so they must be set before this screen opens.
        departureCall = apiService.getDepartureList(Constants.getDepartureList,
                Constants.fromId,
                Constants.toId,
                selectedDate, Constants.licence(), Constants.version);
        // This activity is the listener, so the result arrives in onSuccess, onError or
        // onResponseError.
        httpHelper.departureList(departureCall, this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Tapping the error panel retries with the same selectedDate.
     */
    @OnClick(R.id.errorLL)
    void refresh() {
        dataCall();
    }

    /**
     * Refuses to step back when the formatted day of "now minus Constants.fourHour" equals the
     * formatted selected date; otherwise it moves one day back.
     */
    @OnClick(R.id.leftIV)
    void left() {
        if (Constants.getStringDate(Constants.longToDate(System.currentTimeMillis() - Constants.fourHour))
                .equals(Constants.getStringDate(Constants.getStringToDate(selectedDate)))) {
            Toast.makeText(context, "You can`t select an old date from today", Toast.LENGTH_SHORT).show();
        } else {
            // Parses selectedDate, subtracts one day and formats it back into the same string
            // form.
            selectedDate = Constants.getDate(Constants.decrementDateByOne(Constants.getStringToDate(selectedDate)));
            Constants.dateAfterEdit = selectedDate;
            Constants.date = selectedDate;
            dateTV.setText(Constants.getStringDate(Constants.getStringToDate(selectedDate)));
            dataCall();
        }
    }

    @OnClick(R.id.rightIV)
    void right() {
        // Stepping forward has no upper limit; each tap moves one day ahead and fetches again.
        selectedDate = Constants.getDate(Constants.incrementDateByOne(Constants.getStringToDate(selectedDate)));
        dateTV.setText(Constants.getStringDate(Constants.getStringToDate(selectedDate)));
        Constants.date = selectedDate;
        Constants.dateAfterEdit = selectedDate;
        dataCall();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buses);
        context = this;
        preference = new LonXPreference(this);
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);

        // Preference type 1 takes the base URL from the Base64 text returned by Constants.base();
        // any other type uses Constants.localBase.
        if (preference.getType() == 1)
            baseUrl = new String(Base64.decode(Constants.base(), Base64.DEFAULT));
        else
            baseUrl = Constants.localBase;
        // apiService must exist before dataCall, which runs at the end of onCreate.
        apiService = ServiceGenerator.createService(ApiService.class, baseUrl, context);

        busesRecyclerView = findViewById(R.id.busesRecyclerView);
        progressBar = findViewById(R.id.progressBar);
        totalBusesTV = findViewById(R.id.totalBusesTV);
        bottomLayout = findViewById(R.id.bottomLayout);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextAppearance(context, R.style.VidalokaTextAppearance);
        httpHelper = new HttpHelper(context);

        busesArrayList = new ArrayList<>();
        departureArrayList = new ArrayList<>();
        // The first date comes from Constants.date as set by the previous screen, and
        // getStringToDate must be able to parse it.
        selectedDate = Constants.date;
        Constants.dateAfterEdit = selectedDate;
        dateTV.setText(Constants.getStringDate(Constants.getStringToDate(selectedDate)));
        dataCall();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always calls dataCall, so departureCall has been assigned by the time the
        // screen is destroyed.
        departureCall.cancel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(int requestId, int statusCode, Object response) {
        // The layout manager is set again on every successful response, before the adapter is
        // attached.
        busesRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DepartureMain main = (DepartureMain) response;

        // The message list is used only to build the text shown when status is not 1.
        List<Object> message = main.getM();

        if (main.getStatus() == 1) {
            String s = main.getFrom() + " to " + main.getTo();
            fromToTV.setText(s);
            // Constants.road keeps the "from to to" label for use outside this screen.
            Constants.road = s;
            departureArrayList.clear();
            // The list reference is replaced by the response's departures; the cleared old list is
            // dropped.
            departureArrayList = (ArrayList<Departure>) main.getDepartures();

            if (departureArrayList.size() != 0) {
                // Prefixing "" turns the int count into text, so 12 departures show as "12".
                totalBusesTV.setText("" + departureArrayList.size());
                busesRecyclerView.setVisibility(View.VISIBLE);
                BusesAdapter adapter = new BusesAdapter(context, departureArrayList, new BusesAdapter.OnBusesClickedItem() {
                    @Override
                    public void onBusClicked(Departure buses) {
                        goToSeatBookingPage(buses);
                    }
                });
                busesRecyclerView.setAdapter(adapter);
                contentLL.setVisibility(View.VISIBLE);
                errorLL.setVisibility(View.GONE);
                loadingLL.setVisibility(View.GONE);
                emptyLL.setVisibility(View.GONE);
            } else {
                totalBusesTV.setText("0");
                contentLL.setVisibility(View.VISIBLE);
                errorLL.setVisibility(View.GONE);
                loadingLL.setVisibility(View.GONE);
                emptyLL.setVisibility(View.VISIBLE);
                emptyMsgTV.setText("No Schedule found");
                busesRecyclerView.setVisibility(View.GONE);
            }
        } else {
            totalBusesTV.setText("0");
            contentLL.setVisibility(View.VISIBLE);
            errorLL.setVisibility(View.GONE);
            loadingLL.setVisibility(View.GONE);
            emptyLL.setVisibility(View.VISIBLE);
            emptyMsgTV.setText(Constants.getError(message));
            busesRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The Departure is passed under the key "params", so SeatActivity reads the chosen bus from
     * that extra.
     */
    void goToSeatBookingPage(Departure buses) {
        Intent intent = new Intent(context, SeatActivity.class);
        intent.putExtra("params", buses);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onError(int requestId, Throwable error) {
        // Errors NetworkUtility recognises get a connection message and others get a generic one;
        // both show only the error panel, which retries when tapped.
        if (NetworkUtility.isKnownException(error)) {
            errorTV.setText("Internet Connection Error!");
        } else {
            errorTV.setText("Somethings went wrong! Try again");
        }

        loadingLL.setVisibility(View.GONE);
        contentLL.setVisibility(View.GONE);
        emptyLL.setVisibility(View.GONE);
        errorLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponseError(int requestId, int responseCode) {
        loadingLL.setVisibility(View.GONE);
        contentLL.setVisibility(View.GONE);
        emptyLL.setVisibility(View.GONE);
        errorLL.setVisibility(View.VISIBLE);
        errorTV.setText("Somethings went wrong!");
    }

    /**
     * Opens a DatePicker in a popup under the date row. Picking a date sets all three date
     * holders, updates the label, fetches again and closes the popup.
     */
    private void date() {

        View popupView = getLayoutInflater().inflate(R.layout.date_layout, null);
        final PopupWindow popup = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        final DatePicker simpleDatePicker = popupView.findViewById(R.id.datePicker);
        simpleDatePicker.setSpinnersShown(false);

        final Calendar calendar = Calendar.getInstance();
        // Constants.date is split as day, month and year; the month is reduced by 1 because
        // DatePicker counts months from 0.
        String d[] = Constants.date.split("-");
        int month = Integer.parseInt(d[1]) - 1;
        int day = Integer.parseInt(d[0]);
        int year = Integer.parseInt(d[2]);
        // The minimum is one second before now, so today stays selectable and earlier days are
        // blocked.
        simpleDatePicker.setMinDate(System.currentTimeMillis() - 1000);

        simpleDatePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay) {
                // pickedMonth is 0-based, so picking month index 0 with day 7 gives "7-1-"
                // followed by the year, with no zero padding.
                String date = "" + pickedDay + "-" + (pickedMonth + 1) + "-" + pickedYear;
                Constants.date = date;
                selectedDate = date;
                Constants.dateAfterEdit = date;
                dateTV.setText(Constants.getStringDate(Constants.getStringToDate(date)));
                dataCall();
                popup.dismiss();
            }
        });

        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // A focusable popup that is outside-touchable closes when the user taps outside it.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.update();

        leftIV.getRotationX();
        dateLL.getRotationX();
        dateLL.getRotationY();
        popup.showAsDropDown(dateLL, 0, 0);
    }
}
