/*
 * Receives one outcome per tagged request: a parsed body, a thrown failure, or a non-200 status.
 */
package com.obveza.londonexpress.Network;

public interface ResponseHandlerListener<T> {
    void onSuccess(int instanceID,int responseCode, T Obj);
    void onError(int instanceID, Throwable error);
    void onResponseError(int instanceID, int responseCode);
}
