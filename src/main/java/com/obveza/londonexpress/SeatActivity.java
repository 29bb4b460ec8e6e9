/*
 * Shows the seat map for one coach departure, lets the user pick seats up to a limit set by the
 * server and choose a boarding point, then asks the server to reserve those seats before opening
 * passenger details. onCreate reads the Departure from the intent, builds the API service and
 * calls dataCall. HttpHelper answers through onSuccess, onError or onResponseError, and the
 * request code tells the layout load apart from the reservation. setSeatLayout pads the returned
 * seats into a grid for SeatAdapter, and each tap runs a SeatSelectionTask that edits the shared
 * Constants.seatArrayList. The selection, the boarding and dropping points and the route values
 * are static fields of Constants that this class reads and writes.
 */
package com.obveza.londonexpress;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obveza.londonexpress.Adapter.SeatAdapter;
import com.obveza.londonexpress.Model.CitySearchData;
import com.obveza.londonexpress.Model.Departures.Departure;
import com.obveza.londonexpress.Model.PrimarySeatReserve.SeatReserve;
import com.obveza.londonexpress.Model.Seats.Boarding;
import com.obveza.londonexpress.Model.Seats.Dropping;
import com.obveza.londonexpress.Model.Seats.Seat;
import com.obveza.londonexpress.Model.Seats.SeatMain;
import com.obveza.londonexpress.Model.Seats.SeatTemplate;
import com.obveza.londonexpress.Network.ApiService;
import com.obveza.londonexpress.Network.HttpHelper;
import com.obveza.londonexpress.Network.ResponseHandlerListener;
import com.obveza.londonexpress.Network.ServiceGenerator;
import com.obveza.londonexpress.Utils.Constants;
import com.obveza.londonexpress.Utils.LonXPreference;
import com.obveza.londonexpress.Utils.NetworkUtility;
import com.obveza.londonexpress.Utils.PlayGifView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The three CitySearchData listener interfaces are registered on its singleton in onCreate, so
 * choices made on the boarding list screen come back here through onBoardingResponse,
 * onDroppingResponse and onBacked.
 */
public class SeatActivity extends BaseActivity implements ResponseHandlerListener, CitySearchData.OnBoardingListener, CitySearchData.OnDroppingListener, CitySearchData.OnBackedClick {

    @BindView(R.id.alertTV)
    TextView alertTV;
    @BindView(R.id.boardingIV)
    ImageView boardingIV;
    @BindView(R.id.boardingLL)
    LinearLayout boardingLL;
    @BindView(R.id.boardingPointTV)
    TextView boardingPointTV;
    @BindView(R.id.busClassTypeTV)
    TextView busClassTypeTV;
    @BindView(R.id.busNameTV)
    TextView busNameTV;
    @BindView(R.id.busTypeTV)
    TextView busTypeTV;
    @BindView(R.id.capacityTV)
    TextView capacityTV;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.contentRL)
    RelativeLayout contentRL;
    @BindView(R.id.droppingLL)
    LinearLayout droppingLL;
    @BindView(R.id.droppingPointTV)
    TextView droppingPointTV;
    @BindView(R.id.errorLL)
    LinearLayout errorLL;
    @BindView(R.id.titleTV)
    TextView errorTV;
    @BindView(R.id.fareTV)
    TextView fareTV;
    @BindView(R.id.fontEngineIV)
    ImageView fontEngineIV;
    @BindView(R.id.loadingLL)
    LinearLayout loadingLL;
    @BindView(R.id.gifImageView)
    PlayGifView playGifView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rearEngineLL)
    LinearLayout rearEngineLL;
    @BindView(R.id.roadTV)
    TextView roadTV;
    @BindView(R.id.seatAvailTV)
    TextView seatAvailTV;
    @BindView(R.id.seatRV)
    RecyclerView seatRV;
    @BindView(R.id.selectedSeatTV)
    TextView selectedSeatTV;
    @BindView(R.id.timeTV)
    TextView timeTV;
    Context context;
    Toolbar toolbar;
    Button bookingButton;
    LinearLayout bottomLayout;
    NestedScrollView scrollView;
    ApiService apiService;
    String baseUrl;
    LonXPreference preference;
    Departure departure;
    SeatAdapter seatAdapter;
    /**
     * Kept in fields so each request's Call object stays reachable after it is handed to
     * HttpHelper.
     */
    Call<SeatMain> seatLayoutCall;
    Call<SeatReserve> reserveCall;
    HttpHelper httpHelper;
    /**
     * Stays empty until onBoardingResponse sets it, and the booking button refuses to reserve
     * while it is empty.
     */
    String boardingId = "";
    /**
     * Grid geometry taken from the seat template in setSeatLayout; layoutIndex is the running cell
     * counter used while the grid is padded.
     */
    int totalSeat, columnRight, totalColumn, lastColumnSeat, enginePosition, layoutIndex, seatDivider, row, totalItem;
    Dialog loadingDialog;
    TextView loadingMsgTV;
    /**
     * The per-booking seat limit, filled in when the layout loads. While it is 0 the tap check is
     * size() > -1, which is always true, so every add is refused with the toast.
     */
    int maxSeat = 0;

    /**
     * Resets the screen to its loading state and requests the seat layout for this departure and
     * the route and date held in Constants. It is called on start, from the retry button, from the
     * OK of showMsg and from onBacked with value 1.
     */
    private void dataCall() {
        progressBar.setVisibility(View.VISIBLE);
        contentRL.setVisibility(View.GONE);
        errorLL.setVisibility(View.GONE);
        seatLayoutCall = apiService.getSeatLayout(Constants.loadDepartureDetails,departure.getdID(), Constants.fromId,
                Constants.toId,Constants.dateAfterEdit ,Constants.licence() );
        httpHelper.departureDetails(seatLayoutCall,this);
    }

    /**
     * Boarding and dropping open the same list screen and differ only in the "from" extra, 1 for
     * boarding and 2 for dropping.
     */
    @OnClick(R.id.boardingLL)
    void boarding(){
        Intent intent = new Intent(SeatActivity.this,BoardingListActivity.class);
        intent.putExtra("from",1);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
    }
    @OnClick(R.id.droppingLL)
    void dropping(){
        Intent intent = new Intent(SeatActivity.this,BoardingListActivity.class);
        intent.putExtra("from",2);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
    }

    /**
     * Total fare is the departure price times the number of selected seats. For example, price
     * "500" with 3 seats gives 1500.0, and the Double keeps its ".0". A price that is not numeric
     * makes Double.valueOf throw NumberFormatException.
     */
    private void priceSet(){
        selectedSeatTV.setText("Selected "+ Constants.getSeats());
        if (Constants.seatArrayList.isEmpty()){
            fareTV.setText("Base Fare ৳ "+departure.getPrice());
        }else {
            Double selected = Double.valueOf(departure.getPrice()) * (Constants.seatArrayList.size());
            fareTV.setText("Total Fare ৳ "+selected);
        }
    }
    /**
     * Turns the flat seat list into grid cells. Cells that land on a divider position get a blank
     * Seat with id -1 and use up no real seat. Each other cell takes the next real seat through
     * reIndex, so the template counts must match the list size or seatList.get throws
     * IndexOutOfBoundsException.
     */
    private void setSeatLayout(SeatMain seatMainObj){

        List<Seat> seatList = seatMainObj.getSeats();
        // With an empty list the capacity text keeps whatever the layout holds.
        if (!seatList.isEmpty()){
            capacityTV.setText("Capacity : "+seatList.size()+" Seats");
        }
        ArrayList<Seat> list = new ArrayList<>();
        SeatTemplate template = seatMainObj.getSeatTemplate();
        totalSeat = Integer.parseInt(template.getStTotalSeat());
        columnRight = Integer.parseInt(template.getStColumnRight());
        totalColumn = Integer.parseInt(template.getStTotalColumn());
        lastColumnSeat = Integer.parseInt(template.getStLastColumnSeat());
        enginePosition = Integer.parseInt(template.getStEnginePosition());
        // The loop's modulo test depends on this starting offset, so a different start moves every
        // blank cell.
        layoutIndex = Constants.getSpaceFrom(columnRight,totalColumn);
        seatDivider = Constants.getDivider(layoutIndex,columnRight);
        row = Constants.getRow(totalSeat,totalColumn);
        totalItem = Constants.getTotalItem(row,(totalColumn + 1));
        int reIndex = 0;
        for (int i =0; i< totalItem; i++){
            // A divider cell normally stays blank. In the last row, when lastColumnSeat differs
            // from totalColumn, it takes a real seat instead. For example, with seatDivider 5 and
            // row 10, layoutIndex 50 gives 50/5 == 10 and takes the next seat.
            if (layoutIndex % seatDivider == 0){
                if (totalColumn != lastColumnSeat){
                    if ((layoutIndex / seatDivider) == row){
                        Seat model = seatList.get(reIndex);
                        list.add(model);
                        reIndex++;
                    }else {
                        Seat model = new Seat("","","",-1);
                        list.add(model);
                    }
                }else {
                    Seat model = new Seat("","","",-1);
                    list.add(model);
                }
            }else {
                Seat model = seatList.get(reIndex);
                list.add(model);
                reIndex++;
            }
           layoutIndex++;
        }
        // An enginePosition of 1 shows the front engine image, and any other value shows the rear
        // engine row.
        if (enginePosition == 1){
            fontEngineIV.setVisibility(View.VISIBLE);
            rearEngineLL.setVisibility(View.GONE);
        }else {
            fontEngineIV.setVisibility(View.GONE);
            rearEngineLL.setVisibility(View.VISIBLE);
        }

        // The span is totalColumn + 1, the same row width passed to getTotalItem, so the padded
        // list fills whole grid rows.
        int span = (Integer.parseInt(template.getStTotalColumn()) + 1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,span);
        seatRV.setNestedScrollingEnabled(false);
        seatRV.setLayoutManager(gridLayoutManager);
        seatAdapter = new SeatAdapter(list, this, new SeatAdapter.OnSeatSelectedItem() {
            @Override
            public void onSelected(SeatAdapter.SeatViewHolder holder, Seat aSeat, int position) {

                // A tap on an unselected seat is checked against maxSeat. For example, with
                // maxSeat 4 and 4 chosen, 4 > 3 shows the toast. A tap on a selected seat always
                // releases it. Action 1 adds and 2 removes.
                if (!SeatAdapter.isAdded(aSeat)){
                    if (Constants.seatArrayList.size() > (maxSeat-1)){
                        Toast.makeText(context, "you can select " + maxSeat + " seat at a time !", Toast.LENGTH_SHORT).show();
                    }else {
                        new SeatSelectionTask(1,aSeat,position,holder,"Reserving seat....").execute();
                    }
                }else {
                    new SeatSelectionTask(2,aSeat,position,holder,"Releasing seat....").execute();
                }
            }
        });
        seatRV.setAdapter(seatAdapter);
    }
    /**
     * Shows a non-cancelable error dialog. Its OK reloads the layout, so the map shows the
     * server's seat state again after a failed reservation.
     */
    private void showMsg(String msg){
        SweetAlertDialog pDialog = new SweetAlertDialog(SeatActivity.this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.app_name));
        pDialog.setContentText(msg);
        pDialog.setCancelable(false);
        pDialog.setConfirmText("OK");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                dataCall();
            }
        }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat);
        context = this;

        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        bookingButton = findViewById(R.id.bookingButton);
        bottomLayout = findViewById(R.id.bottomLayout);
        scrollView = findViewById(R.id.scrollView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextAppearance(context, R.style.VidalokaTextAppearance);

        // The Departure arrives as a Serializable under "params" and is copied into Constants for
        // code that reads it there. parseDouble throws if the price is not numeric.
        departure = (Departure) getIntent().getSerializableExtra("params");
        Constants.departureClass = departure;
        Constants.baseFare = Double.parseDouble(departure.getPrice());
        playGifView.setImageResource(R.drawable.loading_icon);
        preference = new LonXPreference(context);
        httpHelper = new HttpHelper(context);

        // A single reusable loading dialog that the user cannot cancel; the response callbacks
        // dismiss it.
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(R.layout.custom_loading);
        loadingDialog.setCancelable(false);
        loadingMsgTV = loadingDialog.findViewById(R.id.msgTV);
        // The singleton now holds this activity as the target of all three callbacks.
        CitySearchData.getInstance().setBoardingListener(this);
        CitySearchData.getInstance().setDroppingListener(this);
        CitySearchData.getInstance().setOnBackedClick(this);
        busNameTV.setText(departure.getbTitle());
        busClassTypeTV.setText(departure.getCoach() + " - " + departure.getFtTitle()+" - "+departure.getIsAC());
        busTypeTV.setText(departure.getMaker());
        timeTV.setText(departure.getdTime());
        seatAvailTV.setText("Available : "+departure.getSeatAvail()+" Seats");
        roadTV.setText(Constants.road);

        // Preference type 1 uses a base URL decoded from the Base64 of Constants.base(), and any
        // other type uses Constants.localBase. This has to happen before createService and
        // dataCall.
        if (preference.getType() ==1){

            baseUrl = new String(Base64.decode(Constants.base(), Base64.DEFAULT));
        }else {
            baseUrl = Constants.localBase;
        }
        apiService = ServiceGenerator.createService(ApiService.class, baseUrl, context);
        dataCall();

        // Posting waits for layout, so the bottom bar has a measured height. A bottom margin of
        // that height keeps the end of the scroll content from being hidden under the bar.
        bottomLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = bottomLayout.getHeight();

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                params.setMargins(0, 0, 0, height);
                scrollView.setLayoutParams(params);
            }
        });

        // Booking needs at least one selected seat and a boarding point. Without a boarding point
        // it shows the alert, scrolls to the top where the alert sits and shakes it, and sends
        // nothing.
        bookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.seatArrayList.isEmpty()){
                    Toast.makeText(context, "Select at lest one seat !", Toast.LENGTH_SHORT).show();
                }else {
                    if (boardingId.equals("")){
                        alertTV.setVisibility(View.VISIBLE);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0,0);
                                scrollView.pageScroll(View.FOCUS_UP);
                                scrollView.smoothScrollTo(0, 0);
                            }
                        });
                        alertTV.startAnimation(shakeError());
                    }else {
                        // Sends the dsID of each selected seat in the order the seats were picked,
                        // along with the user hash, route and date.
                        ArrayList<String> list = new ArrayList<>();

                        for (Seat model : Constants.seatArrayList){
                            list.add(model.getDsID());
                        }
                        reserveCall = apiService.seatReserve(Constants.newTicketReserve,Constants.licence(),preference.getHash(),
                                Constants.fromId,Constants.toId,Constants.dateAfterEdit,list);
                        loadingMsgTV.setText("Reserving seat....");
                        loadingDialog.show();
                        // The progress bar and dialog stay up until one of the reservation
                        // callbacks clears them.
                        progressBar.setVisibility(View.VISIBLE);
                        httpHelper.primarySeatReserve(reserveCall,SeatActivity.this);
                    }
                }
            }
        });
    }


    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The toolbar's up arrow closes the screen like back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @OnClick(R.id.retryBtn)
    void retry(){
        dataCall();
    }

    /**
     * A failed layout load swaps the content for the error panel. A failed reservation only clears
     * the loading UI and shows no message.
     */
    @Override
    public void onResponseError(int request, int responseCode) {
        if (request == Constants.departure_details){
            loadingLL.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            contentRL.setVisibility(View.GONE);
            errorLL.setVisibility(View.VISIBLE);
            errorTV.setText("Network connection failed. Try again");
        }else if (request == Constants.ticketReserve){
            progressBar.setVisibility(View.GONE);
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Exceptions that NetworkUtility.isKnownException accepts get the connection message, and all
     * others get the generic one. The rest mirrors onResponseError.
     */
    @Override
    public void onError(int request, Throwable throwable) {
        throwable.printStackTrace();
        if (request == Constants.departure_details){
            if (NetworkUtility.isKnownException(throwable)){
                errorTV.setText("Connection problem ! Check your connection & try again.");
            }else {
                errorTV.setText("Something went wrong! Try again.");
            }
            loadingLL.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            contentRL.setVisibility(View.GONE);
            errorLL.setVisibility(View.VISIBLE);
        }else if (request == Constants.ticketReserve){

            if (NetworkUtility.isKnownException(throwable)){
                errorTV.setText("Connection problem ! Check your connection & try again.");
            }else {
                errorTV.setText("Something went wrong! Try again.");
            }
            progressBar.setVisibility(View.GONE);
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onSuccess(int request, int status, Object object) {
        // The progress bar is hidden for both request kinds before the result is examined.
        progressBar.setVisibility(View.GONE);
        // The layout request carries the SeatMain layout and the reservation the SeatReserve
        // result, matching the casts below.
        if (request == Constants.departure_details){
            SeatMain seatMainObj = (SeatMain) object;
            // The server messages are read before the status check because errorTV is set from
            // them in both branches.
            List<Object> messages = seatMainObj.getM();
            if (seatMainObj.getStatus() == 1) {
                setSeatLayout(seatMainObj);
                contentRL.setVisibility(View.VISIBLE);
                errorLL.setVisibility(View.GONE);
                // This overwrites the fare text with the price from the layout response, not from
                // the Departure.
                fareTV.setText("Base fare ৳ "+seatMainObj.getPrice());
                // The boarding and dropping lists go into Constants for the list screen to show.
                Constants.droppingList = seatMainObj.getDropping();
                Constants.boardingList = seatMainObj.getBoarding();
                maxSeat = seatMainObj.getMaxSeat();
                Constants.dId = departure.getdID();
            }else {
                Toast.makeText(context, "Something went wrong !", Toast.LENGTH_SHORT).show();
                contentRL.setVisibility(View.GONE);
                errorLL.setVisibility(View.VISIBLE);
            }
            errorTV.setText(Constants.getError(messages));
            loadingLL.setVisibility(View.GONE);
        }else if (request == Constants.ticketReserve){
            SeatReserve seatReserve = (SeatReserve) object;
            List<Object> messages = seatReserve.getM();
            // Every handled status saves the returned virtual user hash. Status 1 opens passenger
            // details, 2 closes this screen after a toast, and 0 shows the server message, whose
            // OK reloads the seats. Any other status only dismisses the dialog.
            if (seatReserve.getStatus() == 1){
                preference.saveVirtualUserHash(seatReserve.getVuHash());
                Intent intent = new Intent(SeatActivity.this,PassengerDetailsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
            }else if (seatReserve.getStatus() == 2){
                Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                preference.saveVirtualUserHash(seatReserve.getVuHash());
                finish();
            }else if (seatReserve.getStatus() == 0){
                preference.saveVirtualUserHash(seatReserve.getVuHash());
                showMsg(Constants.getError(messages));
            }
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Setting boardingId lets the booking button send the reservation, and the alert is hidden
     * because the missing choice has now been made.
     */
    @Override
    public void onBoardingResponse(Boarding boarding) {
        boardingId = boarding.getCnID();
        Constants.boardingPoint = boarding.getCnID();
        Constants.boarding = boarding;
        boardingPointTV.setText(boarding.getCnTitle());
        alertTV.setVisibility(View.GONE);
    }

    /**
     * The dropping point is only stored and shown. The booking button does not require it.
     */
    @Override
    public void onDroppingResponse(Dropping dropping) {
        Constants.droppingPoint = dropping.getCnID();
        droppingPointTV.setText(dropping.getCnTitle());
    }



    /**
     * Runs the add or remove on the main thread, then recolours the tapped cell from the seat's
     * final membership and refreshes the fare.
     */
    @SuppressLint("StaticFieldLeak")
    class SeatSelectionTask extends AsyncTask<String, String, String> {
        /**
         * 1 means add, and any other value removes.
         */
        int action;
        Seat model;
        SeatAdapter.SeatViewHolder viewHolder;

        SeatSelectionTask(int seatAction,Seat aModel,int seatPosition,SeatAdapter.SeatViewHolder holder,String message){
            this.action= seatAction;
            this.model = aModel;
            this.viewHolder = holder;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
           // The selection is read on the main thread, so it is changed there too, before
           // onPostExecute runs.
           runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   if (action == 1){
                       // Checked again here because an earlier queued task may already have
                       // added this seat or taken the last place, so a double tap cannot add it
                       // twice and quick taps cannot pass maxSeat.
                       if (!SeatAdapter.isAdded(model) && Constants.seatArrayList.size() < maxSeat){
                           Constants.seatArrayList.add(model);
                       }
                   }else {
                       Constants.seatArrayList.remove(model);
                   }
               }
           });
           return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Membership is read after the change, so a refused add and a release both get the
            // available colours and a successful add gets the selected ones. onPostExecute already
            // runs on the main thread, so these runOnUiThread calls run their blocks at once.
            if (!SeatAdapter.isAdded(model)){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        seatAdapter.addSeat(viewHolder, R.color.avail_back, R.color.avail_text);
                        priceSet();
                    }
                });
            }else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        seatAdapter.addSeat(viewHolder, R.color.selected_back, R.color.selected_text);
                        priceSet();
                    }
                });
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }
    /**
     * With CycleInterpolator(2) the view swings about 40 pixels each way twice in 400 ms and ends
     * at rest, since the sine returns to zero.
     */
    public TranslateAnimation shakeError() {
        TranslateAnimation shake = new TranslateAnimation(0, 40, 0, 0);
        shake.setDuration(400);
        shake.setInterpolator(new CycleInterpolator(2));
        return shake;
    }

    /**
     * Only value 1 reloads the seat layout, and any other value is ignored.
     */
    @Override
    public void onBacked(int value) {
        if (value == 1){
            dataCall();
        }
    }
}
