/*
 * Holds app-wide state and helpers for the booking flow. Named operation strings and numeric
 * method codes sit next to mutable static fields that screens fill in and read back: search ids,
 * dates, chosen seats, boarding and dropping points, fare totals and customer details. Native
 * accessors load values from native-lib when the class initialises. Static helpers join seat
 * names, flatten server error lists, give seat-grid spacing, and format, parse and shift dates.
 */
package com.obveza.londonexpress.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.obveza.londonexpress.Model.Departures.Departure;
import com.obveza.londonexpress.Model.Seats.Boarding;
import com.obveza.londonexpress.Model.Seats.Dropping;
import com.obveza.londonexpress.Model.Seats.Seat;
import com.obveza.londonexpress.Model.room.District;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Constants {

    //Database operation
    public final static String getDistrict = "getDistrictList";
    public final static String getDepartureList = "getDepartureList";
    public final static String loadDepartureDetails = "loadDepartureDetails";
    public final static String ticketDownloadInfo = "ticketDownloadInfo";
    public final static String checkVersion = "checkVersion";
    public final static String newTicketReserve = "newTicketReserve";
    public final static String getCounterList = "getCounterList";
    public final static String ticketSale = "ticketSale";
    public final static String paymentConfirm = "paymentConfirm";


    //Method Check
    public static final int version = 3;
    public static final int district = 1;
    public static final int departure = 2;
    public static final int departure_details = 3;
    public static final int ticketReserve = 4;
    public static final int ticket_Sale = 5;
    public static final int payment_confirm = 6;
    public static final int counterList = 7;
    public static final int version_check = 8;


    /**
     * These static fields are shared by every caller and start empty, so a value set on one screen
     * stays visible until something overwrites it.
     */
    public static String dId = "";
    public static String fromId = "";
    public static String toId = "";
    public static String date = "";
    public static String dateAfterEdit = "";
    public static String boardingPoint = "";
    public static String droppingPoint = "";
    public static String diId = "";
    public static String road = "";

    /**
     * Four hours in milliseconds: 4 × 60 × 60 × 1000 = 14,400,000.
     */
    public static long fourHour = 14400000;

    public static String maker = "";

    /**
     * getSeats reads this list, so its order is the order of names in the joined text.
     */
    public static ArrayList<Seat> seatArrayList = new ArrayList<>();

    public static List<Boarding> boardingList = new ArrayList<>();
    public static List<Dropping> droppingList = new ArrayList<>();

    public static District originDistrict;
    public static District destinationDistrict;

    public static Boarding boarding;
    public static Dropping dropping;

    public static Departure departureClass = new Departure();

    public static double baseFare;

    //Dialog Information
    public static String subTotal = "";
    public static String fee = "";
    public static String total = "";

    //Coupon Dialog Information
    public static String discount = "";
    public static String discounted_text = "";
    public static String discounted_total = "";

    //Customer Information
    public static String name = "";
    public static String email = "";
    public static String address = "";
    public static String number = "";

    static {
        // Runs once, on first use of this class, so the native methods below can be bound before
        // any of them is called.
        System.loadLibrary("native-lib");
    }

    public static final String localBase = "http://192.168.1.2/bts/";
    public static native String base();

    public static native String licence();

    public static native String storeId();

    public static native String storePass();

    public static native String apiUsername();

    public static native String apiPassword();

    /**
     * Joins the seat names with " , ", for example seats A1 and B2 give "A1 , B2". An empty list
     * gives an empty builder. A seat whose name is empty leaves the builder empty, so the next
     * name starts afresh without a separator.
     */
    public static StringBuilder getSeats() {

        StringBuilder seats = new StringBuilder();

        for (Seat seat : seatArrayList) {
            if (seats.toString().equals("")) {
                seats = new StringBuilder(seat.getSeatName());
            } else {
                seats.append(" , ");
                seats.append(seat.getSeatName());
            }
        }

        return seats;
    }

    /**
     * Each element must itself be a List, or the cast throws ClassCastException. Only the item at
     * index 1 of each entry is used, as a String, and entries shorter than two items add nothing.
     * For example, [["c1","Bad seat"],["c2","No fare"]] gives "• Bad seat", a newline, then "• No
     * fare". An empty input gives "".
     */
    public static String getError(List<Object> errors) {

        StringBuilder output = new StringBuilder();

        if (!errors.isEmpty()) {

            for (int i = 0; i < errors.size(); i++) {
                List errorEntity = (List) errors.get(i);
                for (int j = 0; j < errorEntity.size(); j++) {

                    if (j == 1) {
                        String error = (String) errorEntity.get(1);

                        if (output.toString().equals("")) {
                            output = new StringBuilder("• " + error);
                        } else {
                            output.append("\n");
                            output.append("• ");
                            output.append(error);
                        }
                    }
                }
            }
        }

        return output.toString();
    }

    /**
     * Fixed lookup of row and position pairs. For example, row 2 position 3 gives 2 and row 3
     * position 3 gives 1. Any pair not listed, such as row 1 position 1 or row 4, falls to the
     * default of 3.
     */
    public static int getSpaceFrom(int itemRow, int itemPosition) {
        int space;
        if (itemRow == 1 && itemPosition == 2) {
            space = 2;
        } else if (itemRow == 1 && itemPosition == 3) {
            space = 3;
        } else if (itemRow == 1 && itemPosition == 4) {
            space = 4;
        } else if (itemRow == 2 && itemPosition == 3) {
            space = 2;
        } else if (itemRow == 2 && itemPosition == 4) {
            space = 3;
        } else if (itemRow == 3 && itemPosition == 3) {
            space = 1;
        } else if (itemRow == 3 && itemPosition == 4) {
            space = 2;
        } else {
            space = 3;
        }

        return space;
    }

    public static int getTotalItem(int row, int seatPerRow) {
        return row * seatPerRow;
    }

    /**
     * Plain sum, for example 20 items and 4 columns give 24.
     */
    public static int getDivider(int totalItem, int col) {
        return totalItem + col;
    }

    /**
     * Integer division truncates, so 10 items over 4 columns give 2. A col of 0 throws
     * ArithmeticException.
     */
    public static int getRow(int totalItem, int col) {
        return totalItem / col;
    }


    public static String getDate(Date date) {

        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // default locale decides day and month names in the helpers below.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return format.format(date);
    }

    public static String getDayName(Date date) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.getDefault());
        return format.format(date);
    }

    public static String getMonthName(Date date) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        return format.format(date);
    }

    public static String getStringDate(Date currentTime) {

        // MMM gives the short month name in the device language, unlike the numeric month used by
        // getDate.
        @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());

        return df.format(currentTime);
    }

    public static boolean isValidEmail(CharSequence target) {
        // A null or empty value returns false before the pattern is tried.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static Date decrementDateByOne(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add rolls over month and year bounds, so the first day of a month steps back to
        // the last day of the previous month.
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    public static Date incrementDateByOne(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, 1);
        return cal.getTime();
    }

    public static Date longToDate(long l) {
        return new Date(l);
    }

    public static Date getStringToDate(String currentTime) {

        @SuppressLint("SimpleDateFormat") DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date newDate = null;

        try {

            // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next
            // month instead of failing.
            newDate = sdf.parse(currentTime);

        } catch (ParseException e) {

            e.printStackTrace();

        }

        // On a ParseException the stack trace is printed and null is returned, so callers must
        // check for null.
        return newDate;

    }

    //Show Toast
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
