/*
 * Form builders for the converter requests: each method packs its arguments into a URL-encoded
 * form and posts it with Aprameya_Get_AA.request. Both two-argument methods send the same single
 * videoId field.
 */
package com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_PostGet_AA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

// the converter sites' forms; each returns the answer's body, or null when the request fails
public class Aprameya_Post_AA {

    public String postService(String url, String videoId) {
        return Aprameya_Get_AA.request(url, form("videoId", videoId));
    }

    public String postServiceMate(String url, String videoId) {
        return Aprameya_Get_AA.request(url, form("videoId", videoId));
    }

    public String postServiceMate2(String url, String videoId, String kId, String format, String quality) {
        return Aprameya_Get_AA.request(url, form("videoId", videoId, "kId", kId, "format", format, "quality", quality));
    }

    public String postServiceytClick(String url, String videoId, String key) {
        return Aprameya_Get_AA.request(url, form("videoId", videoId, "key", key));
    }

    // names and values in turn, URL-encoded
    public static String form(String... namesAndValues) {
        // Names go in as given, and only values are encoded. For example, form("videoId", "a b",
        // "key", "x&y") gives "videoId=a+b&key=x%26y". An odd count of arguments throws
        // ArrayIndexOutOfBoundsException at the last name.
        StringBuilder form = new StringBuilder();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                if (i > 0) {
                    form.append('&');
                }
                form.append(namesAndValues[i]).append('=').append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
        return form.toString();
    }
}
