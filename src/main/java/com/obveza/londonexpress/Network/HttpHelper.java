/*
 * Bridges ApiService calls to ResponseHandlerListener. Each method enqueues the given Call so it
 * runs off the calling thread, then reports at most one outcome, tagged with an integer ID so a
 * single listener can tell several requests apart. onFailure covers requests that produced no
 * usable HTTP reply. onResponse sends status 200 to onSuccess and every other status to
 * onResponseError. On Android, Retrofit delivers these callbacks on the main thread, and only
 * departureList and versionCheck stay silent when their call is cancelled.
 */
package com.obveza.londonexpress.Network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.obveza.londonexpress.Model.Cities.CityMain;
import com.obveza.londonexpress.Model.CounterInfo.CounterMain;
import com.obveza.londonexpress.Model.Departures.DepartureMain;
import com.obveza.londonexpress.Model.PaymentConfirm;
import com.obveza.londonexpress.Model.PrimarySeatReserve.SeatReserve;
import com.obveza.londonexpress.Model.Seats.SeatMain;
import com.obveza.londonexpress.Model.TicketReDownload;
import com.obveza.londonexpress.Model.TicketSaleMain;
import com.obveza.londonexpress.Model.version.VersionRes;
import com.obveza.londonexpress.Utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpHelper {

    private Context context;

    public HttpHelper (Context context){
        this.context = context;
    }

    /**
     * Reports under the district ID and, unlike most methods here, also writes to the error log on
     * both failure and reply.
     */
    public void districtList(Call<CityMain> call, final ResponseHandlerListener<CityMain> responseHandlerListener){
        call.enqueue(new Callback<CityMain>() {
            @Override
            public void onFailure(@NonNull Call<CityMain> call, @NonNull Throwable t) {
                // Reached on connection errors, timeouts and bodies the converter could not parse,
                // and also on cancellation, which arrives here like any other error.
                responseHandlerListener.onError(Constants.district,t);
                Log.e("HTTP","throwable");
                t.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<CityMain> call, @NonNull Response<CityMain> response) {
                Log.e("HTTP"," On response");
                // isSuccessful already means 200 to 299, so the extra test narrows success to
                // exactly 200: a 201 or 204 goes to onResponseError even though it is a 2xx
                // status.
                if (response.isSuccessful()&&response.code()==200){
                    CityMain obj = response.body();
                    // The body is handed on without a null check, so the listener receives
                    // whatever the converter produced.
                    responseHandlerListener.onSuccess(Constants.district,response.code(),obj);
                }
                else {
                    responseHandlerListener.onResponseError(Constants.district, response.code());
                }
            }
        });
    }

    /**
     * Follows the same flow as districtList under the departure ID, but filters out cancelled
     * calls.
     */
    public void departureList(Call<DepartureMain> call, final ResponseHandlerListener<DepartureMain> responseHandlerListener){
        call.enqueue(new Callback<DepartureMain>() {
            @Override
            public void onFailure(@NonNull Call<DepartureMain> call, @NonNull Throwable t) {
                // A call cancelled by the screen has no one left to report to.
                if (call.isCanceled()) return;
                // Only failures of calls that were not cancelled reach this line, so the listener
                // still sees genuine network and parse errors.
                responseHandlerListener.onError(Constants.departure,t);
                t.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<DepartureMain> call, @NonNull Response<DepartureMain> response) {
                if (response.isSuccessful()&&response.code()==200){
                    DepartureMain obj = response.body();
                    responseHandlerListener.onSuccess(Constants.departure,response.code(),obj);
                }
                else {
                    responseHandlerListener.onResponseError(Constants.departure, response.code());
                }
            }
        });
    }

    /**
     * Tags every outcome with departure_details, although the body is the SeatMain seat layout.
     */
    public void departureDetails(Call<SeatMain> call, final ResponseHandlerListener<SeatMain> responseHandlerListener){
        call.enqueue(new Callback<SeatMain>() {
            @Override
            public void onFailure(@NonNull Call<SeatMain> call, @NonNull Throwable t) {
                // Cancellation is not filtered here, so a cancelled layout request still reaches
                // onError.
                responseHandlerListener.onError(Constants.departure_details,t);
                t.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<SeatMain> call, @NonNull Response<SeatMain> response) {
                if (response.isSuccessful()&&response.code()==200){
                    SeatMain obj = response.body();
                    responseHandlerListener.onSuccess(Constants.departure_details,response.code(),obj);
                }
                else {
                    responseHandlerListener.onResponseError(Constants.departure_details, response.code());
                }
            }
        });
    }

    /**
     * Wraps the seatReserve endpoint and tags all three outcomes with ticketReserve.
     */
    public void primarySeatReserve(Call<SeatReserve> call, final ResponseHandlerListener<SeatReserve> responseHandlerListener){
        call.enqueue(new Callback<SeatReserve>() {
            @Override
            public void onFailure(@NonNull Call<SeatReserve> call, @NonNull Throwable t) {
                responseHandlerListener.onError(Constants.ticketReserve,t);
                t.printStackTrace();
            }
            @Override
            public void onResponse(@NonNull Call<SeatReserve> call, @NonNull Response<SeatReserve> response) {
                if (response.isSuccessful()&&response.code()==200){
                    SeatReserve object = response.body();
                    responseHandlerListener.onSuccess(Constants.ticketReserve,response.code(),object);
                }
                else {
                    responseHandlerListener.onResponseError(Constants.ticketReserve, response.code());
                }
            }
        });
    }
    /**
     * Tags outcomes with ticket_Sale. A 2xx reply other than 200 is still reported as a response
     * error, never as a sale.
     */
    public void ticketSale(Call<TicketSaleMain> call, final ResponseHandlerListener<TicketSaleMain> responseHandlerListener){
        call.enqueue(new Callback<TicketSaleMain>() {
            @Override
            public void onFailure(Call<TicketSaleMain> call, Throwable t) {
                responseHandlerListener.onError(Constants.ticket_Sale,t);
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<TicketSaleMain> call, Response<TicketSaleMain> response) {
                if (response.isSuccessful()&&response.code()==200){
                    TicketSaleMain object = response.body();
                    responseHandlerListener.onSuccess(Constants.ticket_Sale,response.code(),object);
                }
                else {
                    responseHandlerListener.onResponseError(Constants.ticket_Sale, response.code());
                }
            }
        });
    }
    /**
     * Tags outcomes with payment_confirm. A timeout after the request was sent ends in onError
     * like any other failure, with no reply body to inspect.
     */
    public void paymentConfirmation(Call<PaymentConfirm> call, final ResponseHandlerListener<PaymentConfirm> responseHandlerListener){
        call.enqueue(new Callback<PaymentConfirm>() {
            @Override
            public void onFailure(@NonNull Call<PaymentConfirm> call, @NonNull Throwable t) {
                responseHandlerListener.onError(Constants.payment_confirm, t);
                t.printStackTrace();
            }
            @Override
            public void onResponse(@NonNull Call<PaymentConfirm> call, @NonNull Response<PaymentConfirm> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    PaymentConfirm object = response.body();
                    responseHandlerListener.onSuccess(Constants.payment_confirm, response.code(), object);
                } else {
                    responseHandlerListener.onResponseError(Constants.payment_confirm, response.code());
                }
            }
        });
    }
    /**
     * Wraps a CounterMain call and reports everything with ID 7. As elsewhere, only status 200
     * reaches onSuccess.
     */
    public void getCounterList(Call<CounterMain> call, final ResponseHandlerListener<CounterMain> responseHandlerListener){
        // Follows the same enqueue-and-split flow, with the counterList constant as the tag for
        // every outcome.
        call.enqueue(new Callback<CounterMain>() {
            @Override
            public void onFailure(@NonNull Call<CounterMain> call, @NonNull Throwable t) {
                responseHandlerListener.onError(Constants.counterList, t);
                t.printStackTrace();
            }
            @Override
            public void onResponse(@NonNull Call<CounterMain> call, @NonNull Response<CounterMain> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    CounterMain object = response.body();
                    responseHandlerListener.onSuccess(Constants.counterList, response.code(), object);
                } else {
                    responseHandlerListener.onResponseError(Constants.counterList, response.code());
                }
            }
        });
    }

    /**
     * Besides departureList, this is the only method that drops cancelled calls silently, so
     * cancelling it leaves the listener with no callback at all.
     */
    public void versionCheck(Call<VersionRes> call, final ResponseHandlerListener<VersionRes> responseHandlerListener){
        call.enqueue(new Callback<VersionRes>() {
            @Override
            public void onFailure(@NonNull Call<VersionRes> call, @NonNull Throwable t) {
                if (call.isCanceled()) return;
                responseHandlerListener.onError(Constants.version_check, t);
                Log.e("HTTP","throwable");
                t.printStackTrace();
            }
            @Override
            public void onResponse(@NonNull Call<VersionRes> call, @NonNull Response<VersionRes> response) {
                // The log line runs for every reply, before the status is checked.
                Log.e("HTTP"," On response");
                if (response.isSuccessful()&&response.code()==200){
                    VersionRes object = response.body();
                    responseHandlerListener.onSuccess(Constants.version_check,response.code(),object);
                }
                else {
                    responseHandlerListener.onResponseError(Constants.version_check, response.code());
                }
            }
        });
    }

    /**
     * Reports everything with ID 9.
     */
    public void ticketReDownload(Call<TicketReDownload> call, final ResponseHandlerListener<TicketReDownload> responseHandlerListener){
        // The tag is the literal 9 rather than a Constants field, so a listener comparing IDs
        // against Constants must match that number itself.
        call.enqueue(new Callback<TicketReDownload>() {
            @Override
            public void onFailure(@NonNull Call<TicketReDownload> call, @NonNull Throwable t) {
                responseHandlerListener.onError(9, t);
                t.printStackTrace();
            }
            @Override
            public void onResponse(@NonNull Call<TicketReDownload> call, @NonNull Response<TicketReDownload> response) {
                // The same 200-only rule applies: any other status, including other 2xx codes,
                // goes to onResponseError.
                if (response.isSuccessful() && response.code() == 200) {
                    TicketReDownload object = response.body();
                    responseHandlerListener.onSuccess(9, response.code(), object);
                } else {
                    responseHandlerListener.onResponseError(9, response.code());
                }
            }
        });
    }

}
