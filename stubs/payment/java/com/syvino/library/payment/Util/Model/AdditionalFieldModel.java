/*
 * Stand-in for the payment gateway SDK's additional fields (see README.md, stubs/).
 */
package com.syvino.library.payment.Util.Model;

/**
 * Four free values that the gateway sends back with the transaction.
 */
public class AdditionalFieldModel {

    private String valueA;
    private String valueB;
    private String valueC;
    private String valueD;

    public String getValueA() {
        return valueA;
    }

    public void setValueA(String valueA) {
        this.valueA = valueA;
    }

    public String getValueB() {
        return valueB;
    }

    public void setValueB(String valueB) {
        this.valueB = valueB;
    }

    public String getValueC() {
        return valueC;
    }

    public void setValueC(String valueC) {
        this.valueC = valueC;
    }

    public String getValueD() {
        return valueD;
    }

    public void setValueD(String valueD) {
        this.valueD = valueD;
    }
}
