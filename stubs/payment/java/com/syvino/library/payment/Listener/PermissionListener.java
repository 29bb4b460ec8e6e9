/*
 * Stand-in for the payment gateway SDK's permission listener (see README.md, stubs/).
 */
package com.syvino.library.payment.Listener;

public interface PermissionListener {
    void permissionGranted();

    void permissionDenied();
}
