package com.obveza.londonexpress.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class NetworkUtility {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True for the failures of reaching the server: no route, refused connection, unknown host and
     * time-out.
     */
    public static boolean isKnownException(Throwable t) {
        return t instanceof NoRouteToHostException || t instanceof ConnectException
                || t instanceof UnknownHostException || t instanceof SocketTimeoutException;
    }
}
