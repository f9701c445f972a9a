/*
 * Builds, once per process, one OkHttpClient and six Retrofit instances, each bound to its own
 * base URL, and hands out typed API proxies from them. getInstance triggers the holder class,
 * whose initializer runs the private constructor and fills the static Retrofit fields; every
 * getter relies on that having happened. Each request passes through the client's interceptors in
 * the order they were added: URL rewrite to an optional local override, body logging, per-request
 * timeouts, language and token headers, then Sentry. Only the first Retrofit instance uses the
 * custom Question serializer.
 */
package com.peltania.logic.server.api.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.data.DataManager;
import com.peltania.logic.models.Question;
import com.peltania.logic.server.api.NetworkCantonaApi;
import com.peltania.logic.server.api.NetworkDrogbaApi;
import com.peltania.logic.server.api.NetworkFabinhoApi;
import com.peltania.logic.server.api.NetworkMasiaApi;
import com.peltania.logic.server.api.NetworkOkochaApi;
import com.peltania.logic.server.api.NetworkPraulogApi;
import com.peltania.utils.gson.AppGson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.sentry.android.okhttp.SentryOkHttpInterceptor;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkManager {

    /**
     * These fields are static, yet only the constructor writes them, so they stay null until
     * getInstance has run once.
     */
    private static Retrofit retrofitOkocha;
    private static Retrofit retrofitCantona;
    private static Retrofit retrofitDrogba;
    private static Retrofit retrofitPraulog;
    private static Retrofit retrofitMasia;
    private static Retrofit retrofitFabinho;

    // Runs and tests point every backend at one local server ("http://127.0.0.1:PORT/"): only the
    // scheme, host and port of each request are replaced, its path is kept.
    private static volatile String baseUrlOverride = System.getProperty("peltania.backend");

    /**
     * The new value takes effect on the next request because the interceptor calls local each
     * time; null or an empty string turns the rewrite off.
     */
    public static void setBaseUrlOverride(String url) {
        baseUrlOverride = url;
    }

    /** The URL with the override's scheme, host and port when one is set; calls outside Retrofit use it too. */
    public static String local(String url) {
        // The field is read once into a local so that a concurrent setBaseUrlOverride cannot
        // change the value between the empty check and its use.
        String override = baseUrlOverride;
        if (override == null || override.isEmpty())
            return url;
        HttpUrl local = HttpUrl.get(override);
        return HttpUrl.get(url).newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build().toString();
    }

    /**
     * Added first, so every later interceptor, the logger included, sees the rewritten URL.
     */
    private static final Interceptor baseUrlInterceptor = chain ->
            chain.proceed(chain.request().newBuilder().url(local(chain.request().url().toString())).build());

    // Per-request timeouts (in seconds) can be overridden through request headers
    private static final Interceptor timeoutInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            int connectTimeout = chain.connectTimeoutMillis();
            int readTimeout = chain.readTimeoutMillis();
            int writeTimeout = chain.writeTimeoutMillis();

            String connectTimeOutString = request.header("CONNECT_TIMEOUT");
            String readTimeOutString = request.header("READ_TIMEOUT");
            String writeTimeOutString = request.header("WRITE_TIMEOUT");

            // Header values are whole seconds: a CONNECT_TIMEOUT of "15" becomes 15000 ms, while
            // an absent value or one that is not all digits, such as "-5", keeps the chain's
            // current timeout.
            connectTimeout = (connectTimeOutString != null && TextUtils.isDigitsOnly(connectTimeOutString)) ?
                    Integer.parseInt(connectTimeOutString) * 1000 : connectTimeout;
            readTimeout = (readTimeOutString != null && TextUtils.isDigitsOnly(readTimeOutString)) ?
                    Integer.parseInt(readTimeOutString) * 1000 : readTimeout;
            writeTimeout = (writeTimeOutString != null && TextUtils.isDigitsOnly(writeTimeOutString)) ?
                    Integer.parseInt(writeTimeOutString) * 1000 : readTimeout;

            // The with... calls return a chain whose timeouts apply to this request only; the
            // client's own settings stay unchanged.
            return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .proceed(request);
        }
    };

    public static NetworkManager getInstance() {
        return Loader.INSTANCE;
    }

    private NetworkManager() {
        // At BODY level, headers and bodies of each request and response are logged. Because this
        // logger sits before the header interceptor, the requests it logs lack the Accept-Language
        // and Authorization headers added later.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();
        OkHttpClient client = okHttpClient.addInterceptor(baseUrlInterceptor)
                .addInterceptor(interceptor)
                .addInterceptor(timeoutInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // header() replaces any value already set. The language code, such as
                        // "en", comes from the device's default locale at the time of each
                        // request.
                        Request.Builder newRequest = chain.request().newBuilder()
                                .header("Accept-Language", Locale.getDefault().getLanguage());

                        // The token is fetched per request, so a new or cleared token affects the
                        // next call without rebuilding the client; with no token, no Authorization
                        // header is added.
                        String token = DataManager.getInstance().getToken();
                        if(token != null)
                            newRequest.header("Authorization", "Token " + token);

                        return chain.proceed(newRequest.build());
                    }
                })
                .addInterceptor(new SentryOkHttpInterceptor())
                .build();


        GsonBuilder gsonBuilder = new GsonBuilder();
        // Applies only to retrofitOkocha, whose converter is built from this builder.
        gsonBuilder.registerTypeAdapter(Question.class, new JsonSerializer<Question>() {
            @Override
            public JsonElement serialize(Question src, Type typeOfSrc, JsonSerializationContext context) {
                // The Question is serialized through AppGson and then parsed back into a tree so
                // the answer field can be dropped; if parsing throws, the error is logged and an
                // empty object {} is sent instead.
                final String questionJson = AppGson.objectToJson(src);
                JsonObject object = new JsonObject();
                try {
                    object = JsonParser.parseString(questionJson).getAsJsonObject();

                    // Empty means null or "", so an answer of "" is left out of the JSON entirely
                    // rather than sent as an empty string.
                    if(StringUtils.isEmpty(src.getAnswer()))
                        object.remove("answer");
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                return object;
            }
        });

        retrofitOkocha = new Retrofit.Builder()
                .baseUrl("https://api-one.example")
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .build();

        // This builder and the next four use a plain GsonConverterFactory, so they do not get the
        // Question serializer above.
        retrofitCantona = new Retrofit.Builder()
                .baseUrl("https://api-two.example")
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        retrofitDrogba = new Retrofit.Builder()
                .baseUrl("https://api-three.example")
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        retrofitPraulog = new Retrofit.Builder()
                .baseUrl("https://api-four.example")
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        retrofitMasia = new Retrofit.Builder()
                .baseUrl("https://api-five.example")
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        retrofitFabinho = new Retrofit.Builder()
                .baseUrl("https://api-six.example")
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Each getter builds a new proxy on every call, and all proxies share the one client and its
     * interceptors.
     */
    public NetworkOkochaApi getNetworkOkocha() {
        return retrofitOkocha.create(NetworkOkochaApi.class);
    }

    public NetworkCantonaApi getNetworkCantonaApi(){
        return retrofitCantona.create(NetworkCantonaApi.class);
    }

    public NetworkDrogbaApi getNetworkDrogbaApi(){
        return retrofitDrogba.create(NetworkDrogbaApi.class);
    }

    public NetworkPraulogApi getNetworkPraulogApi(){
        return retrofitPraulog.create(NetworkPraulogApi.class);
    }

    public NetworkMasiaApi getNetworkMasiaApi(){ return retrofitMasia.create(NetworkMasiaApi.class); }

    public NetworkFabinhoApi getNetworkFabinhoApi(){ return retrofitFabinho.create(NetworkFabinhoApi.class); }

    /**
     * The JVM initializes this holder on first access from getInstance, and class-initialization
     * locking lets only one thread run the constructor.
     */
    private static class Loader {
        static volatile NetworkManager INSTANCE = new NetworkManager();
    }
}
