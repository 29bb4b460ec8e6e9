/*
 * Stand-in for the payment gateway SDK's customer fields (see README.md, stubs/).
 */
package com.syvino.library.payment.Util.Model;

public class CustomerFieldModel {

    private String customerName;
    private String customerEmail;
    private String customerAddress1;
    private String customerAddress2;
    private String customerCity;
    private String customerState;
    private String customerPostCode;
    private String customerCountry;
    private String customerPhone;
    private String customerFax;

    public CustomerFieldModel(String customerName, String customerEmail, String customerAddress1, String customerAddress2, String customerCity, String customerState, String customerPostCode, String customerCountry, String customerPhone, String customerFax) {
        this.customerName = customerName;
        this.customerEmail = customerEmail;
        this.customerAddress1 = customerAddress1;
        this.customerAddress2 = customerAddress2;
        this.customerCity = customerCity;
        this.customerState = customerState;
        this.customerPostCode = customerPostCode;
        this.customerCountry = customerCountry;
        this.customerPhone = customerPhone;
        this.customerFax = customerFax;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerAddress1() {
        return customerAddress1;
    }

    public String getCustomerAddress2() {
        return customerAddress2;
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public String getCustomerState() {
        return customerState;
    }

    public String getCustomerPostCode() {
        return customerPostCode;
    }

    public String getCustomerCountry() {
        return customerCountry;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getCustomerFax() {
        return customerFax;
    }
}
