/*
 * Stand-in for the payment gateway SDK's mandatory fields (see README.md, stubs/).
 */
package com.syvino.library.payment.Util.Model;

import java.io.Serializable;

public class MandatoryFieldModel implements Serializable {

    private String storeId;
    private String storePassword;
    private String totalAmount;
    private String tranId;
    private String currency;
    private String sdkType;

    /**
     * sdkType "LIVE" selects the gateway's production hosts. The stand-in serves only the bank
     * list flow, so sdkCategory is not kept.
     */
    public MandatoryFieldModel(String storeId, String storePassword, String totalAmount, String tranId,
                               String currency, String sdkType, String sdkCategory) {
        this.storeId = storeId;
        this.storePassword = storePassword;
        this.totalAmount = totalAmount;
        this.tranId = tranId;
        this.currency = currency;
        this.sdkType = sdkType;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStorePassword() {
        return storePassword;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTranId() {
        return tranId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getSdkType() {
        return sdkType;
    }
}
