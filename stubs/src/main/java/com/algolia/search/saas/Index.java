// Stand-in for the Algolia Android client's Index (see Client): searchAsync posts the query to the search
// stand-in on a worker thread and hands the JSON answer to the handler on the main thread.
package com.algolia.search.saas;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Index {

    private final Client client;
    private final String indexName;

    Index(Client client, String indexName) {
        this.client = client;
        this.indexName = indexName;
    }

    public String getIndexName() {
        return indexName;
    }

    /**
     * The library's searchAsync returns a Request whose cancel() keeps the handler from being
     * called; this one returns nothing, so a search once started always reaches the handler.
     */
    public void searchAsync(Query query, CompletionHandler handler) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject content = null;
            AlgoliaException error = null;
            try {
                content = search(query);
            } catch (AlgoliaException e) {
                error = e;
            } catch (Exception e) {
                error = new AlgoliaException(String.valueOf(e.getMessage()));
            }
            JSONObject result = content;
            AlgoliaException failure = error;
            if (handler != null) main.post(() -> handler.requestCompleted(result, failure));
        }).start();
    }

    /** The search stand-in keeps no index settings; the handler is told they were taken. */
    public void setSettingsAsync(JSONObject settings, CompletionHandler handler) {
        if (handler != null) new Handler(Looper.getMainLooper()).post(() -> handler.requestCompleted(new JSONObject(), null));
    }

    private JSONObject search(Query query) throws Exception {
        String enc = StandardCharsets.UTF_8.name();
        URL url = new URL(client.baseUrl() + "1/indexes/" + URLEncoder.encode(indexName, enc) + "/query"
                + "?x-algolia-application-id=" + URLEncoder.encode(client.applicationId, enc)
                + "&x-algolia-api-key=" + URLEncoder.encode(client.apiKey, enc));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("params", query.build()).toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) try (InputStream stream = in) {
            stream.transferTo(body);
        }
        String text = body.toString(StandardCharsets.UTF_8.name());
        if (status >= 400) throw new AlgoliaException(text, status);
        return new JSONObject(text);
    }
}
