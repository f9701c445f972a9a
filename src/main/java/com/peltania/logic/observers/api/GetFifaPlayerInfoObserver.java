/*
 * Loads a player card with a plain HttpURLConnection rather than NetworkManager. The id is
 * appended to a fixed query URL, and the body is read line by line, parsed with the app's Gson
 * into FifaPlayerResponse, and emitted once. BaseObserver runs this on the io scheduler and
 * disposes after that single onNext, so no onComplete is emitted.
 */
package com.peltania.logic.observers.api;

import android.util.Log;

import com.peltania.logic.models.FifaPlayerResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.gson.AppGson;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class GetFifaPlayerInfoObserver extends BaseObserver<FifaPlayerResponse> {
    private final UserInterfaceCallback<FifaPlayerResponse> listener;

    public GetFifaPlayerInfoObserver(String fifaPlayerId, UserInterfaceCallback<FifaPlayerResponse> listener) {
        // Only the request description is built here, and the connection is opened when
        // BaseObserver subscribes.
        super(getObservable("https://learningupload.example/fifaplayer/futcard/?fifa_id=" + fifaPlayerId));
        this.listener = listener;
    }

    private static Observable<FifaPlayerResponse> getObservable(final String sessionUrl) {
        return Observable.create(new ObservableOnSubscribe<FifaPlayerResponse>() {
            // Any IOException thrown here, a timeout included, is routed by Observable.create to
            // onError and so reaches onObservableFailed.
            public void subscribe(ObservableEmitter<FifaPlayerResponse> emitter) throws IOException {
                // Wrapped by Firebase Performance so the call is monitored.
                URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(sessionUrl).openConnection());
                HttpURLConnection conn = (HttpURLConnection) urlConnection;
                // The read timeout is 150000 ms (150 s) and the connect timeout 15000 ms (15 s),
                // so reading may wait ten times longer than connecting.
                conn.setReadTimeout(150000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("GET");
                FifaPlayerResponse session = null;
                if (conn.getResponseCode() == 200) {
                    // The body is decoded as UTF-8. The buffer holds only 8 chars.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8), 8);
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        // readLine strips line ends, so a newline is re-added after each line. For
                        // example, lines "{" and "}" become "{\n}\n".
                        sb.append(line).append("\n");
                    }
                    String json = sb.toString();
                    Log.i("OkHttpClient\n", json);
                    // Gson yields null for an empty body, which the fallback below replaces with
                    // an empty FifaPlayerResponse.
                    session = AppGson.getInstance().getGson().fromJson(json, FifaPlayerResponse.class);
                }
                // Fall back to an empty response on non-200 or unparsable body
                if (session == null) {
                    session = new FifaPlayerResponse();
                }
                emitter.onNext(session);
            }
        });
    }

    @Override
    protected void onObservableStart() {
        // With a null listener each hook does nothing and the outcome is discarded.
        if (this.listener != null) {
            this.listener.onLoadStart();
        }
    }

    @Override
    protected void onObservableDone() {
        if (this.listener != null) {
            this.listener.onLoadDone();
        }
    }

    @Override
    protected void onObservableSuccess(FifaPlayerResponse obj) {
        if (this.listener != null) {
            this.listener.onSuccess(obj);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (this.listener != null) {
            this.listener.onFailure(e);
        }
    }
}
