/*
 * Logs each HTTP exchange passing through an OkHttp client: method and URL, the request body when
 * debug logging is enabled for the tag, then the status line, response body and round-trip time.
 * The response body is read fully into a string for logging and then replaced by a new body
 * holding that same text, so code further down still receives readable content.
 */
package com.example.syma.api;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class ApiServiceInterceptor implements Interceptor {

    private static final String tag = "urlIns";

    public ApiServiceInterceptor() {

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();

        Log.d(tag, request.method()+" "+request.url());
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "Request Body : " + requestBodyToString(request.body()));
        }

           Response response = chain.proceed(request);

        // string() reads the whole body into memory and closes it, so it can be consumed only
        // once.
        String rawJson = response.body().string();

        Log.d(tag, "<-- " + response.code() + " " + response.message() + " " + request.url());
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "Response Body : " + rawJson);
        }
        // Both timestamps are in milliseconds; for example, sent at 1000 and received at 2500
        // gives 1500, logged as 1.5 secs.
        double time = response.networkResponse().receivedResponseAtMillis()
                - response.networkResponse().sentRequestAtMillis();
        Log.d(tag, "Request Time : " + (time*1.0)/1000 + " secs");
        // The body was consumed above, so hand on a fresh copy of it
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), rawJson))
                .build();
    }

    private String requestBodyToString(RequestBody requestBody) {
        Buffer buffer = null;
        try {
            buffer = new Buffer();
            // A null body returns a fixed message, and any exception while writing returns the
            // error text below instead of propagating.
            if(requestBody == null)
                return "No Request Body.";

            requestBody.writeTo(buffer);
            String string =buffer.readUtf8();
            buffer.close();
            return string;
        } catch (Exception e) {

        }finally {
            if (buffer != null)
                buffer.close();
        }
        return  "Error When Converting Request Body";
    }
}
