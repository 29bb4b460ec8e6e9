/*
 * Stand-in for the payment gateway SDK's result listener (see README.md, stubs/).
 */
package com.syvino.library.payment.Listener;

import com.syvino.library.payment.Util.JsonModel.TransactionInfo;

public interface OnPaymentResultListener {
    void transactionSuccess(TransactionInfo transactionInfo);

    void transactionFail(TransactionInfo transactionInfo);

    /**
     * 1010 connection, 1011 data parsing, 1012 user input, 1013 cancelled by the user, 2012 server,
     * 2013 network.
     */
    void error(int errorCode);
}
