// Stand-in for the unserved firebase-perf library: no performance tracing offline, the call is simply enqueued on OkHttp.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {}

    public static void enqueue(Call call, Callback callback) { call.enqueue(callback); }
}
