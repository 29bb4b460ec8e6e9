/*
 * Lets the user pick an origin city, a destination city and a travel date, then opens the bus
 * search. City picking goes to CitySearchActivity through the shared CitySearchData singleton: the
 * tapped layout sets the type, and onCityResponse later receives the chosen district and stores it
 * in fields and in static Constants fields. The date defaults to the current time shifted back by
 * Constants.fourHour, and the date picker cannot go earlier than that. search checks the choices,
 * copies the date into Constants and starts BusesActivity, and the drawer menu opens the other
 * screens.
 */
package com.obveza.londonexpress;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obveza.londonexpress.Model.CitySearchData;
import com.obveza.londonexpress.Model.room.District;
import com.obveza.londonexpress.Utils.Constants;
import com.google.android.material.navigation.NavigationView;

import java.util.Calendar;
import java.util.Date;

/**
 * Registers itself with CitySearchData in onCreate, so the singleton keeps a reference to this
 * activity.
 */
public class HomeActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener, CitySearchData.OnCitySearchListener {

    TextView monthYearView,dateView,dayView,fromCityView,toCityView;
    Context context;
    LinearLayout fromLayout,toLayout,exchangeLayout,dateLayout;
    /**
     * Start values for the date picker, refreshed from calendar each time the dialog opens.
     */
    int pickerYear,pickerMonth,pickerDay;
    /**
     * The shifted current time, set only in onCreate; it stays the picker's initial date and its
     * lower bound even after another date is chosen.
     */
    Calendar calendar;
    /**
     * Hold the last chosen date but are only read to set dateView's text.
     */
    private int year;
    private  int month;
    private int day;

    /**
     * Empty strings mean no city has been chosen yet, and search and the exchange button test for
     * that; the saved* fields are scratch space for the swap.
     */
    String originName = "",
           destinationName = "",
           originId = "",
           destinationId = "",
           travelDate = "",
            savedOriginId,
            savedOriginName,
            savedDestinationName;

    /**
     * Set by the first back press and reset after 3000 ms, so a second press within three seconds
     * exits.
     */
    private Boolean exit = false;

    static {
        // Loads the native library that implements stringFromJNI when the class is first loaded.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open drawer, and that press does not count toward exiting.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (exit) {
                finish();
            } else {
                Toast.makeText(this, "Press back again for exit",
                        Toast.LENGTH_SHORT).show();
                exit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exit = false;
                    }
                }, 3000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        fromCityView = findViewById(R.id.fromCityTV);
        toCityView = findViewById(R.id.toCityTV);
        dayView = findViewById(R.id.dayTV);
        dateView = findViewById(R.id.dateTV);
        monthYearView = findViewById(R.id.monthYTV);

        fromLayout = findViewById(R.id.fromLayout);
        toLayout = findViewById(R.id.toLayout);
        exchangeLayout = findViewById(R.id.exchangeLayout);
        dateLayout = findViewById(R.id.dateLayout);


        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(context, R.style.VidalokaTextAppearance);
        // Registered before any city screen can open, so onCityResponse receives the picks.
        CitySearchData.getInstance().setListener(HomeActivity.this);

        calendar = Calendar.getInstance();
        // shift the current time back by Constants.fourHour
        calendar.setTime(new Date(calendar.getTimeInMillis() - Constants.fourHour));

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        dateView.setText("" + day);
        // travelDate holds the string from Constants.getDate; search copies it into
        // Constants.date.
        travelDate = Constants.getDate(calendar.getTime());
        String monthName = Constants.getMonthName(calendar.getTime());
        monthYearView.setText(monthName.toUpperCase());
        String dayName = Constants.getDayName(calendar.getTime());
        dayView.setText(dayName);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(android.R.color.black));
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        fromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type tells the search screen which side it is filling. onCityResponse
                // matches the literals "from" and "to", so R.string.from and R.string.to must hold
                // those values.
                CitySearchData.getInstance().setType(getString(R.string.from));
                startActivity(new Intent(HomeActivity.this,CitySearchActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        toLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CitySearchData.getInstance().setType(getString(R.string.to));
                startActivity(new Intent(HomeActivity.this,CitySearchActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        exchangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs when at least one side is chosen, so a swap can move a city into the empty
                // side. For example, origin X with no destination becomes no origin with
                // destination X.
                if (!originName.equals("") || !destinationName.equals("")) {
                    fromCityView.setText(destinationName);
                    savedDestinationName = destinationName;
                    toCityView.setText(originName);
                    savedOriginName = originName;
                    originName = savedDestinationName;
                    destinationName = savedOriginName;    // swap values through temporary vars

                    savedOriginId = originId;
                    originId = destinationId;
                    destinationId =  savedOriginId;


                    // Copies the swapped ids into the statics that later screens read.
                    Constants.fromId = originId;
                    Constants.toId = destinationId;
                }
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker always opens at the shifted current date from calendar, not at the
                // last chosen date.
                pickerYear = calendar.get(Calendar.YEAR);
                pickerMonth = calendar.get(Calendar.MONTH);
                pickerDay = calendar.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int y, int m,
                                                  int d) {
                                year = y;
                                month = m;
                                day = d;

                                // Starts from the current time and overrides only the date fields,
                                // so the time of day comes from now, not from the shifted
                                // calendar.
                                Calendar datePickerCal = Calendar.getInstance();
                                datePickerCal.set(Calendar.DAY_OF_MONTH,day);
                                datePickerCal.set(Calendar.MONTH,month);
                                datePickerCal.set(Calendar.YEAR,year);

                                dateView.setText("" + day);
                                travelDate = Constants.getDate(datePickerCal.getTime());
                                monthYearView.setText(Constants.getMonthName(datePickerCal.getTime()).toUpperCase());
                                dayView.setText(Constants.getDayName(datePickerCal.getTime()));

                            }
                        }, pickerYear, pickerMonth, pickerDay);

                // The earliest selectable date is the shifted current time held in calendar.
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());


                datePickerDialog.show();
            }
        });

    }

    /**
     * About and cancel policy both open AboutUsActivity, with extra f set to 1 or 2 to select the
     * content. The drawer closes after any item, and returning true marks the item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Intent intent;
        if (id == R.id.nav_ticket_download) {
            intent = new Intent(this,MainActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_call) {
            intent = new Intent(this,CallSupportActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_counter) {
            intent = new Intent(this,CounterListActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_cancel_policy) {
            intent = new Intent(this,AboutUsActivity.class);
            intent.putExtra("f",2);
            startActivity(intent);
        } else if (id == R.id.nav_about) {
            intent = new Intent(this,AboutUsActivity.class);
            intent.putExtra("f",1);
            startActivity(intent);
        } else if (id == R.id.nav_contact_us) {
            intent = new Intent(this,ContactActivity.class);
            startActivity(intent);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The settings item is consumed without doing anything.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wired from the layout by name. It checks in order that an origin is chosen, that a
     * destination is chosen, and that the two names differ; names are compared, not ids.
     */
    public void search(View view) {
        if (originName.equals(""))
            Toast.makeText(context, "Enter Origin City !", Toast.LENGTH_SHORT).show();
        else if (destinationName.equals(""))
            Toast.makeText(context, "Enter Destination City !", Toast.LENGTH_SHORT).show();
        else if (originName.equals(destinationName))
            Toast.makeText(context, "Origin and Destination is same !"+" \n "+"Change anyone.", Toast.LENGTH_SHORT).show();
        else {
            Constants.date=travelDate;
            startActivity(new Intent(HomeActivity.this ,BusesActivity.class));
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }


    /**
     * Implemented in the native library loaded by the static block.
     */
    public native String stringFromJNI();

    /**
     * type selects which side to fill; a null district or any other type leaves everything
     * unchanged. Each pick updates the field, the view and the Constants statics together, so
     * later screens read the same choice.
     */
    @Override
    public void onCityResponse(District district, String type) {
        switch (type){
            case "from":
                if (district!=null) {
                    originName = district.getDistTitle();
                    originId=district.getDistID();
                    Constants.fromId= originId;
                    fromCityView.setText(district.getDistTitle());

                    Constants.originDistrict = district;
                }
                break;
            case "to":
                if (district!=null) {
                    destinationName = district.getDistTitle();
                    destinationId=district.getDistID();
                    Constants.toId= destinationId;
                    toCityView.setText(district.getDistTitle());

                    Constants. destinationDistrict = district;
                }
                break;
        }

    }
}
