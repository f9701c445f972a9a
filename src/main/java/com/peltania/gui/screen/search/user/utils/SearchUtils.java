/*
 * Lazily builds one Algolia search client and its user index, using an API key fetched from the
 * server, and hands the index to callers through OnInitialize. The first call, or any call while
 * either field is still null, starts GetAlgoliaKeyObs. Once both fields are set, later calls get
 * the cached index synchronously, without a request.
 */
package com.peltania.gui.screen.search.user.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.peltania.logic.models.AlgoliaResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetAlgoliaKeyObs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchUtils {

    private Client searchClient;
    private Index searchIndex;

    public interface OnInitialize {
        void onSuccess(Index index);
        void onFailed(Throwable throwable);
    }

    /**
     * Holder-class singleton: the JVM creates INSTANCE once, on first access to SingletonHolder.
     */
    public static SearchUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * callback may be null, and every path checks it. Calls made while a key request is still
     * pending each start another request, and each successful reply overwrites the fields, so the
     * last one to arrive wins.
     */
    public void getInitializedIndex(AppCompatActivity screen, SearchUtils.OnInitialize callback) {
        if (searchClient != null && searchIndex != null) {
            if (callback != null)
                callback.onSuccess(searchIndex);
        } else {
            new GetAlgoliaKeyObs(new BaseObs.BaseObsCallback<AlgoliaResponse>() {
                @Override
                public void onSuccess(AlgoliaResponse response) {
                    // A missing key is reported as a failure and leaves the fields null, so the
                    // next call fetches a key again.
                    if (response.getKey() == null) {
                        if (callback != null)
                            callback.onFailed(new Exception("Response null."));
                    } else {
                        searchClient = new Client("YOUR_ALGOLIA_APP_ID", response.getKey());
                        searchIndex = searchClient.getIndex("user_index");
                        try {
                            // All searchable attributes are sent together as one list.
                            JSONObject params = new JSONObject()
                                    .put("searchableAttributes", new JSONArray()
                                            .put("id")
                                            .put("first_name")
                                            .put("last_name")
                                            .put("nickname")
                                            .put("email")
                                            .put("last_month_sessions_cnt")
                                            .put("already_followed")
                                            .put("following_me")
                                            .put("profile_pic"));
                            // The settings update runs asynchronously with no listener, so
                            // onSuccess below fires without waiting for it and its result is not
                            // observed.
                            searchIndex.setSettingsAsync(params, null);
                            if (callback != null)
                                callback.onSuccess(searchIndex);
                        } catch (JSONException ex) {
                            if (callback != null)
                                callback.onFailed(ex);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (callback != null)
                        callback.onFailed(throwable);
                }
            }).start(screen);
        }
    }

    private static class SingletonHolder {
        private static final SearchUtils INSTANCE = new SearchUtils();
    }
}
