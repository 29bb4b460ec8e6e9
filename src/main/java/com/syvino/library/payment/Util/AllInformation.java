/*
 * Static helpers for the payment requests: endpoint constants, a timeout, a builder that flattens
 * the mandatory and optional field models into the POST parameter map, and a mapper from Volley
 * failures to result codes. getMapToSend calls sourceDetails, which calls getDeviceName, which in
 * turn calls capitalize, so the map carries a JSON description of the device and the host app.
 * getErrorMessage reports one code to the shared result listener and then finishes the given
 * Activity, so any network failure ends the screen.
 */
package com.syvino.library.payment.Util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.Util.Model.AdditionalFieldModel;
import com.syvino.library.payment.Util.Model.CustomerFieldModel;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;
import com.syvino.library.payment.Util.Model.ShippingFieldModel;

import java.util.ArrayList;
import java.util.HashMap;

public class AllInformation {
    /**
     * Used as the initial request timeout in milliseconds, which is 15 seconds.
     */
    public static final int MAX_TIMES_FOR_TIMEOUT = 15000;
    /**
     * Endpoint constants come in pairs, one live and one sandbox, for the result page, the bank
     * list API and the transaction validation API.
     */
    public static final String TRANSECTION_END_POINT = "https://securepay.syvino.com/gw/apps/result.php";
    public static final String BANK_LIST_URL = "https://securepay.syvino.com/gwprocess/v3/api.php";
    public static final String TRANSECTION_END_POINT_SANDBOX = "https://sandbox.syvino.com/gw/apps/result.php";
    public static final String BANK_LIST_URL_SANDBOX = "https://sandbox.syvino.com/gwprocess/v3/api.php";
    public static final String TRANSECTION_ALL_INFO = "https://securepay.syvino.com/validator/api/merchantTransIDvalidationAPI.php";
    public static final String TRANSECTION_ALL_INFO_SANDBOX = "https://sandbox.syvino.com/validator/api/merchantTransIDvalidationAPI.php";

    /**
     * Uppercases the first letter at the start and after any whitespace, so "galaxy note" becomes
     * "Galaxy Note". A non-letter leaves the flag set, so "1st" becomes "1St". Null or empty input
     * is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                // Skips the append below so the letter is added only once, in upper case.
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive. Manufacturer "Google" with model "Pixel 7" gives "Google
        // Pixel 7", while a model that already starts with the manufacturer is used alone so the
        // brand does not appear twice.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            if (manufacturer.equalsIgnoreCase("HTC")) {
                // make sure "HTC" is fully capitalized.
                return "HTC " + model;
            }
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static void getErrorMessage(Context context, VolleyError error) {
        // Order matters: in Volley NoConnectionError is a subclass of NetworkError, so testing it
        // first maps it to 1010 rather than 2013.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            PayUsingSyviNo.paymentResultListener.error(1010);
        } else if (error instanceof ServerError) {
            PayUsingSyviNo.paymentResultListener.error(2012);
        } else if (error instanceof NetworkError) {
            PayUsingSyviNo.paymentResultListener.error(2013);
        } else {
            PayUsingSyviNo.paymentResultListener.error(1010);
        }

        ((Activity)context).finish();
    }

    /**
     * Returns a raw map from form field names to values. Keys for a null optional model are left
     * out entirely. Any exception while reading the models, such as one from a null
     * mandatoryFieldModel, makes the method return null, so callers must check for null.
     */
    public static HashMap getMapToSend(Context context,
                                       MandatoryFieldModel mandatoryFieldModel,
                                       CustomerFieldModel customerFieldModel,
                                       ShippingFieldModel shippingFieldModel,
                                       AdditionalFieldModel additionalFieldModel) {

        HashMap map = new HashMap<>();
        try {

            map.put("store_id", mandatoryFieldModel.getStoreId());
            map.put("store_passwd", mandatoryFieldModel.getStorePassword());
            map.put("total_amount", mandatoryFieldModel.getTotalAmount());
            map.put("currency", mandatoryFieldModel.getCurrency());
            map.put("tran_id", mandatoryFieldModel.getTranId());
            // Success, fail and cancel all point at the same result endpoint constant.
            map.put("success_url", AllInformation.TRANSECTION_END_POINT);
            map.put("fail_url", AllInformation.TRANSECTION_END_POINT);
            map.put("cancel_url", AllInformation.TRANSECTION_END_POINT);
            // The package name identifies the calling app to the server.
            map.put("app_id", context.getPackageName());

            map.put("source_details", sourceDetails(context));

            if (customerFieldModel != null) {
                map.put("cus_name", customerFieldModel.getCustomerName());
                map.put("cus_email", customerFieldModel.getCustomerEmail());
                map.put("cus_add1", customerFieldModel.getCustomerAddress1());
                map.put("cus_add2", customerFieldModel.getCustomerAddress2());
                map.put("cus_city", customerFieldModel.getCustomerCity());
                map.put("cus_state", customerFieldModel.getCustomerState());
                map.put("cus_postcode", customerFieldModel.getCustomerPostCode());
                map.put("cus_country", customerFieldModel.getCustomerCountry());
                map.put("cus_phone", customerFieldModel.getCustomerPhone());
                map.put("cus_fax", customerFieldModel.getCustomerFax());
            }

            if (shippingFieldModel != null) {
                map.put("ship_name", shippingFieldModel.getShipName());
                map.put("ship_add1", shippingFieldModel.getShipAddress1());
                map.put("ship_add2", shippingFieldModel.getShipAddress2());
                map.put("ship_city", shippingFieldModel.getShipCity());
                map.put("ship_state", shippingFieldModel.getShipState());
                map.put("ship_postcode", shippingFieldModel.getShipPostCode());
                map.put("ship_country", shippingFieldModel.getShipCountry());
            }

            if (additionalFieldModel != null) {
                map.put("value_a", additionalFieldModel.getValueA());
                map.put("value_b", additionalFieldModel.getValueB());
                map.put("value_c", additionalFieldModel.getValueC());
                map.put("value_d", additionalFieldModel.getValueD());
            }


        } catch (Exception e) {
            return null;
        }


        return map;
    }

    /**
     * Builds a JSON array of "key : value" strings, for example ["device_type : Google Pixel
     * 7","app_name : Shop","app_version : 1.2","app_code : 12"]. If the package lookup throws,
     * nothing has been added yet and the result is "[]".
     */
    private static String sourceDetails(Context context) {
        PackageInfo packageInfo = null;
        ArrayList<String> list = new ArrayList<>();

        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            list.add("device_type : " + getDeviceName());
            list.add("app_name : " + context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
            list.add("app_version : " + packageInfo.versionName.toString());
            list.add("app_code : " + packageInfo.versionCode);


        } catch (PackageManager.NameNotFoundException e) {
        }

        return new Gson().toJson(list);
    }
}
