/*
 * Stand-in for the payment gateway SDK's entry point, which can't be had here (see README.md,
 * stubs/). Written from its callers in the app and in the vendored part of the SDK.
 */
package com.syvino.library.payment.Classes;

import android.content.Context;
import android.content.Intent;

import com.syvino.library.payment.Activity.BankListActivity;
import com.syvino.library.payment.Listener.OnPaymentResultListener;
import com.syvino.library.payment.Util.AllInformation;
import com.syvino.library.payment.Util.Model.AdditionalFieldModel;
import com.syvino.library.payment.Util.Model.CustomerFieldModel;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;
import com.syvino.library.payment.Util.Model.ShippingFieldModel;

public class PayUsingSyviNo {

    /**
     * The SDK's screens report the outcome of the payment here.
     */
    public static OnPaymentResultListener paymentResultListener;

    private static PayUsingSyviNo instance;

    public static PayUsingSyviNo getInstance() {
        if (instance == null) instance = new PayUsingSyviNo();
        return instance;
    }

    /**
     * Builds the gateway's request from the fields and opens the list of payment options.
     */
    public void setData(Context context, MandatoryFieldModel mandatoryFieldModel, CustomerFieldModel customerFieldModel,
                        ShippingFieldModel shippingFieldModel, AdditionalFieldModel additionalFieldModel,
                        OnPaymentResultListener listener) {
        paymentResultListener = listener;
        Intent intent = new Intent(context, BankListActivity.class);
        intent.putExtra("mandatory_field", mandatoryFieldModel);
        intent.putExtra("map_info", AllInformation.getMapToSend(context, mandatoryFieldModel, customerFieldModel,
                shippingFieldModel, additionalFieldModel));
        context.startActivity(intent);
    }
}
