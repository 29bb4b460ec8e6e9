/*
 * Wraps android.util.Log at the error, debug, info and warning levels. Every call is gated by the
 * compile-time LOGGING flag, so setting it to false silences them all.
 */
package com.obveza.londonexpress.Utils;

import android.util.Log;

public class LogUtil {

    private static final boolean LOGGING = true;

    public static void eLog(String tag, String msg) {
        if (LOGGING)
            Log.e(tag, msg);
    }

    public static void dLog(String tag, String msg) {
        if (LOGGING)
            Log.d(tag, msg);
    }

    public static void iLog(String tag, String msg) {
        if (LOGGING)
            Log.i(tag, msg);
    }

    public static void wLog(String tag, String msg) {
        if (LOGGING)
            Log.w(tag, msg);
    }
}
