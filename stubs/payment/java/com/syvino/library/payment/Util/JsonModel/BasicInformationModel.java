/*
 * Stand-in for the payment gateway SDK's bank-list answer (see README.md, stubs/).
 */
package com.syvino.library.payment.Util.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * The gateway's answer to a new payment: its status ("SUCCESS") and the payment options.
 */
public class BasicInformationModel implements Serializable {

    private String status;
    private List<Desc> desc;

    public String getStatus() {
        return status;
    }

    public List<Desc> getDesc() {
        return desc;
    }

    /**
     * One payment option.
     */
    public static class Desc implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
