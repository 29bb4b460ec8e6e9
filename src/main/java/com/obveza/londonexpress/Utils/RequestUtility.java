package com.obveza.londonexpress.Utils;

import java.util.Map;

import okhttp3.Request;

public class RequestUtility {

    /**
     * A copy of the request with each header set, replacing one of the same name.
     */
    public static Request updateHeaders(Request request, Map<String, String> headers) {
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }
}
