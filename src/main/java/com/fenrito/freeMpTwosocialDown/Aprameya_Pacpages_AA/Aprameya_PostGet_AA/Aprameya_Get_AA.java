/*
 * Plain HTTP client that returns the whole body as UTF-8 text, or null on failure. Both instance
 * methods send the same GET, and Aprameya_Post_AA builds forms and sends them through the static
 * request. A call blocks, so it must run off Android's main thread, where networking throws an
 * uncaught exception.
 */
package com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_PostGet_AA;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Aprameya_Get_AA {

    public String getService(String url) {
        return request(url, null);
    }

    public String getServiceytClick(String url) {
        return request(url, null);
    }

    /**
     * Sends a GET, or a form POST when form is not null, and returns the body, or null when the
     * request fails or the answer is not 200.
     */
    public static String request(String url, String form) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each limit is 10 seconds: one for connecting and one for each wait on a read, so a
            // slowly trickling body can take longer overall.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (form != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                // The body must be written before getResponseCode, which sends the request and
                // reads the status.
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            // Any code but 200, such as 404 or 500, gives null, the same as a network error.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8192-byte chunks until read returns -1 at the end of the body.
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            // disconnect runs on every path, including the early null for a non-200 answer.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
