/*
 * Declares the Retrofit endpoints of the booking backend. Every method POSTs a form-encoded body
 * to the same relative path, so requests differ only by their fields, and each one sends module
 * and licence. Each method returns a Call of one model type, and HttpHelper has a matching method
 * that enqueues that Call and reports the parsed reply. ServiceGenerator.createService can turn
 * this interface into a working instance bound to a base URL.
 */
package com.obveza.londonexpress.Network;

import com.obveza.londonexpress.Model.Cities.CityMain;
import com.obveza.londonexpress.Model.CounterInfo.CounterMain;
import com.obveza.londonexpress.Model.Departures.DepartureMain;
import com.obveza.londonexpress.Model.PaymentConfirm;
import com.obveza.londonexpress.Model.PrimarySeatReserve.SeatReserve;
import com.obveza.londonexpress.Model.Seats.SeatMain;
import com.obveza.londonexpress.Model.TicketReDownload;
import com.obveza.londonexpress.Model.TicketSaleMain;
import com.obveza.londonexpress.Model.version.VersionRes;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * API List
 */
public interface ApiService {

    /**
     * This is a relative path with no leading slash, resolved against the base URL given to
     * ServiceGenerator.createService. Retrofit rejects a base URL that does not end in a slash, so
     * that URL must end in one.
     */
    public static final String api = "web_api";

    @FormUrlEncoded
    @POST(api)
    Call<CityMain> getDistrictList(
            @Field("module") String module,
            @Field("licence") String licence
    );


    /**
     * The int version is sent as its decimal text, so 12 becomes version=12 in the body.
     */
    @FormUrlEncoded
    @POST(api)
    Call<DepartureMain> getDepartureList(
            @Field("module") String module,
            @Field("from") String from,
            @Field("to") String to,
            @Field("date") String date,
            @Field("licence") String licence,
            @Field("version") int version
    );

    @FormUrlEncoded
    @POST(api)
    Call<SeatMain> getSeatLayout(
            @Field("module") String module,
            @Field("dID") String departureId,
            @Field("from") String from,
            @Field("to") String to,
            @Field("date") String date,
            @Field("licence") String licence
    );

    /**
     * Retrofit repeats a collection field once per element, so two seat IDs produce two dsID[]
     * entries, and an empty list sends none.
     */
    @FormUrlEncoded
    @POST(api)
    Call<SeatReserve> seatReserve(
            @Field("module") String module,
            @Field("licence") String licence,
            @Field("vuHash") String vuHash,
            @Field("from") String from,
            @Field("to") String to,
            @Field("date") String date,
            @Field("dsID[]") ArrayList<String> seatsId
    );

    /**
     * Every customer detail, age included, travels as a string. Retrofit leaves a null argument
     * out of the body instead of sending an empty value, and the seats list is expanded into one
     * seats[] entry per element.
     */
    @FormUrlEncoded
    @POST(api)
    Call<TicketSaleMain> ticketSale(
            @Field("module") String module,
            @Field("licence") String licence,
            @Field("vuHash") String vuHash,
            @Field("from") String from,
            @Field("to") String to,
            @Field("date") String date,
            @Field("dID") String departureID,
            @Field("cMobile") String customerMobile,
            @Field("name") String customerName,
            @Field("sex") String gender,
            @Field("address") String address,
            @Field("age") String age,
            @Field("email") String email,
            @Field("boarding") String boardingPoint,
            @Field("seats[]") ArrayList<String> seats
    );

    @FormUrlEncoded
    @POST(api)
    Call<PaymentConfirm> paymentConfirm(
            @Field("module") String module,
            @Field("licence") String licence,
            @Field("vuHash") String vuHash,
            @Field("tran_id") String tran_ID
    );

    @FormUrlEncoded
    @POST(api)
    Call<CounterMain> counterList(
            @Field("module") String module,
            @Field("licence") String licence
    );

    @FormUrlEncoded
    @POST(api)
    Call<VersionRes> versionCheck(
            @Field("module") String module,
            @Field("version") int version,
            @Field("licence") String licence
    );

    @FormUrlEncoded
    @POST(api)
    Call<TicketReDownload> ticketReDownload(
            @Field("module") String module,
            @Field("licence") String licence,
            @Field("cMobile") String cMobile,
            @Field("pnr") String pnr
    );

}
