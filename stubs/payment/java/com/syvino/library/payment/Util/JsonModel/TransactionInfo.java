/*
 * Stand-in for the payment gateway SDK's transaction answer (see README.md, stubs/).
 */
package com.syvino.library.payment.Util.JsonModel;

/**
 * The gateway's validation of a transaction: status "VALID" once it is paid.
 */
public class TransactionInfo {

    private String status;

    public String getStatus() {
        return status;
    }
}
