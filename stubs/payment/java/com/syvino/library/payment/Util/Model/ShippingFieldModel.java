/*
 * Stand-in for the payment gateway SDK's shipping fields (see README.md, stubs/).
 */
package com.syvino.library.payment.Util.Model;

public class ShippingFieldModel {

    private String shipName;
    private String shipAddress1;
    private String shipAddress2;
    private String shipCity;
    private String shipState;
    private String shipPostCode;
    private String shipCountry;

    public ShippingFieldModel(String shipName, String shipAddress1, String shipAddress2, String shipCity, String shipState, String shipPostCode, String shipCountry) {
        this.shipName = shipName;
        this.shipAddress1 = shipAddress1;
        this.shipAddress2 = shipAddress2;
        this.shipCity = shipCity;
        this.shipState = shipState;
        this.shipPostCode = shipPostCode;
        this.shipCountry = shipCountry;
    }

    public String getShipName() {
        return shipName;
    }

    public String getShipAddress1() {
        return shipAddress1;
    }

    public String getShipAddress2() {
        return shipAddress2;
    }

    public String getShipCity() {
        return shipCity;
    }

    public String getShipState() {
        return shipState;
    }

    public String getShipPostCode() {
        return shipPostCode;
    }

    public String getShipCountry() {
        return shipCountry;
    }
}
