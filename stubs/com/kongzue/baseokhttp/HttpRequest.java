// Stand-in for the BaseOkHttp library (no registry serves it): a POST over java.net.HttpURLConnection.
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.baseokhttp.listener.ResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {
    private static final int TIMEOUT_MILLIS = 10000;

    private final String url;
    private String stringParameter = "";
    private ResponseListener responseListener;

    private HttpRequest(String url) {
        this.url = url;
    }

    public static HttpRequest build(Context context, String url) {
        return new HttpRequest(url);
    }

    /**
     * The raw request body.
     */
    public HttpRequest setStringParameter(String stringParameter) {
        this.stringParameter = stringParameter;
        return this;
    }

    public HttpRequest setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
        return this;
    }

    /**
     * Posts the body on a background thread and answers on the main thread.
     */
    public void doPost() {
        // Each call starts its own thread and opens a plain HttpURLConnection, where the library
        // sends the request through OkHttp; as in the library, the answer still comes back on the
        // main looper.
        new Thread(() -> {
            String response = null;
            Exception error = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(stringParameter.getBytes("UTF-8"));
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        bytes.write(buffer, 0, read);
                    }
                    response = bytes.toString("UTF-8");
                }
            } catch (Exception e) {
                error = e;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final String result = response;
            final Exception resultError = error;
            new Handler(Looper.getMainLooper()).post(() -> responseListener.onResponse(result, resultError));
        }).start();
    }
}
