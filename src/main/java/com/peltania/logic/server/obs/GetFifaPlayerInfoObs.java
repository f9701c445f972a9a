/*
 * Runs a blocking HTTP GET inside an Observable, parses the JSON body with AppGson into a
 * FifaPlayerResponse, and emits it for BaseObs to pass to the callback.
 */
package com.peltania.logic.server.obs;

import android.util.Log;

import com.peltania.logic.models.FifaPlayerResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;
import com.peltania.utils.gson.AppGson;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import io.reactivex.rxjava3.core.Observable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches a player card by fifaId over a plain HttpURLConnection instead of the shared network
 * manager; only its base-URL setting is applied.
 */
public class GetFifaPlayerInfoObs extends BaseObs<FifaPlayerResponse> {

    public GetFifaPlayerInfoObs(int fifaId, final BaseObsCallback<FifaPlayerResponse> callback) {
        super(new BaseObsParams.Builder<FifaPlayerResponse>(
                getObservable(NetworkManager.local("https://uploads.example/fifaplayer/futcard/?fifa_id=" + fifaId))).build(), callback);
    }

    private static Observable<FifaPlayerResponse> getObservable(final String sessionUrl) {

        // Observable.create is lazy, so the lambda, and with it the connection, runs again on each
        // subscription. An exception thrown inside it, such as an IOException, reaches the emitter
        // as an error.
        return Observable.create(emitter -> {
            URL url = new URL(sessionUrl);

            // The connection is wrapped by Firebase Performance so that the request is monitored.
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url
                    .openConnection());
            // Reads may wait up to 150 s, ten times the 15 s connect timeout.
            urlConnection.setReadTimeout(150000);
            urlConnection.setConnectTimeout(15000);

            urlConnection.setRequestMethod("GET");

            FifaPlayerResponse resultModel = null;

            // Any status other than 200 skips parsing and leaves resultModel null.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Body is decoded as UTF-8 with an 8-character buffer.
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(urlConnection.getInputStream(),
                                StandardCharsets.UTF_8), 8);

                StringBuilder sb = new StringBuilder();
                String line;

                //Reading response from input Stream
                while ((line = in.readLine()) != null) {
                    // readLine strips line endings, so each line gets a newline added back; a body
                    // with CRLF line endings comes out with LF only.
                    sb.append(line).append("\n");
                }
                String answer = sb.toString();

                //response data
                Log.i("OkHttpClient\n", answer);

                resultModel = AppGson
                        .getGson().fromJson(answer, FifaPlayerResponse.class);
            }

            // An empty FifaPlayerResponse is emitted when the status was not 200 or when Gson
            // returned null, as it does for an empty body.
            emitter.onNext(resultModel != null ? resultModel : new FifaPlayerResponse());
        });
    }
}
