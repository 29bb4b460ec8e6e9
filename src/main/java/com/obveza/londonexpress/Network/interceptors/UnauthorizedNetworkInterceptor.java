/*
 * Adds HTTP Basic credentials and a JSON Accept header to each request that passes through this
 * OkHttp interceptor, then lets the chain carry on. The username and password come from native
 * methods on Constants. They are joined as username:password, Base64-encoded, and applied through
 * RequestUtility.updateHeaders.
 */
package com.obveza.londonexpress.Network.interceptors;

import android.content.Context;
import android.util.Base64;

import com.obveza.londonexpress.Utils.Constants;
import com.obveza.londonexpress.Utils.RequestUtility;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UnauthorizedNetworkInterceptor implements Interceptor {
    private Context context;

    public UnauthorizedNetworkInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (chain != null) {
            Request request = chain.request();
            Map<String, String> headers = new HashMap<>();

            // Build settings, handed on by native-lib like the licence
            String username = Constants.apiUsername();
            String password = Constants.apiPassword();

            String credentials = username + ":" + password;
            byte[] authBytes = credentials.getBytes();
            // NO_WRAP keeps the encoded credentials on one line; the default flags would end it
            // with a newline, which is not allowed inside a header value.
            String encoded = Base64.encodeToString(authBytes, Base64.NO_WRAP);
            headers.put("Authorization", "Basic " + encoded);
            headers.put("Accept", "application/json");

            // Headers are merged into a rebuilt request, and the rebuilt one, not the original,
            // must be the one passed to proceed.
            request = RequestUtility.updateHeaders(request, headers);
            return chain.proceed(request);
        }
        return null;
    }


}
