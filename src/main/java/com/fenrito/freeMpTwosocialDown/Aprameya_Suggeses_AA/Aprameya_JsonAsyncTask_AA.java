/*
 * Fetches search suggestions on a background thread and hands the list to the delegate on the main
 * thread. The typed text is URL-encoded and appended to NetworkChecker.mpTubeJson. Any failure
 * gives an empty or partial list rather than an error.
 */
package com.fenrito.freeMpTwosocialDown.Aprameya_Suggeses_AA;

import android.os.AsyncTask;

import app.common.config.helpers.NetworkChecker;

import com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_PostGet_AA.Aprameya_Get_AA;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;

// fetches the suggestions for the typed text; the answer is ["text",["suggestion",…]]
public class Aprameya_JsonAsyncTask_AA extends AsyncTask<String, Void, ArrayList<String>> {
    public AsyncResponse delegate;

    public Aprameya_JsonAsyncTask_AA(AsyncResponse delegate) {
        this.delegate = delegate;
    }

    @Override
    public ArrayList<String> doInBackground(String... params) {
        ArrayList<String> suggestions = new ArrayList<>();
        try {
            // mpTubeJson is empty until settings load. The address is then just the typed text,
            // the request returns null, and parsing that throws into the catch.
            String res = new Aprameya_Get_AA().getService(NetworkChecker.mpTubeJson + URLEncoder.encode(params[0], "UTF-8"));
            // Element 1 of the answer holds the suggestions; an answer of ["so",["song","solo"]]
            // yields [song, solo].
            JSONArray list = new JSONArray(res).getJSONArray(1);
            for (int i = 0; i < list.length(); i++) {
                suggestions.add(list.getString(i));
            }
        } catch (Exception e) {
        }
        return suggestions;
    }

    @Override
    public void onPostExecute(ArrayList<String> suggestions) {
        // Runs on the main thread, so the delegate may update views directly.
        delegate.processFinish(suggestions);
    }

    public interface AsyncResponse {
        void processFinish(ArrayList<String> resultList);
    }
}
