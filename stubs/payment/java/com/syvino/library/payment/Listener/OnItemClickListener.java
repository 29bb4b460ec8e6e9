/*
 * Stand-in for the payment gateway SDK's list tap listener (see README.md, stubs/).
 */
package com.syvino.library.payment.Listener;

public interface OnItemClickListener {
    void getPosition(int position);
}
