/*
 * Sends one JSON body by POST to the given URL and reads the whole reply as UTF-8 text. A status
 * other than 200, or any exception on the way (bad URL, timeout, I/O error), gives an empty
 * string, so callers cannot tell a failure from an empty reply.
 */
package com.example.analysis.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts the analysis payload (JSON) and returns the server's answer, or "" when there is none.
 */
public final class HttpUrlConnection {
    private HttpUrlConnection() {
    }

    public static String sendPostRequest(String url, String json) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // The connect and the read may each wait up to 10 seconds. A timeout throws and ends
            // in the catch, which returns "".
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes("UTF-8"));
            }
            // Other success codes such as 201 or 204 count as failure too, because the body is
            // only read on exactly 200.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            return "";
        } finally {
            // This runs on every return path, the early ones included, so the connection is
            // released after a failure as well.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
