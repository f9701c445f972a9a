/*
 * Process-wide lazy set-up of the Algolia search client and the club index. The first call fetches
 * a search key from the server, builds the client and index, sends the searchable attributes
 * asynchronously, then reports the index. Later calls get the cached index back at once, without a
 * network call. A null callback is allowed on every path.
 */
package com.peltania.gui.screen.search.club.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.peltania.logic.models.AlgoliaResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetAlgoliaKeyObs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFavClubUtils {

    private Client searchClient;
    private Index searchIndex;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and the JVM
     * makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final SearchFavClubUtils INSTANCE = new SearchFavClubUtils();
    }

    public static SearchFavClubUtils getInstance() {
        return SearchFavClubUtils.SingletonHolder.INSTANCE;
    }

    public void getInitializedIndex(AppCompatActivity activity, OnInitialize callback) {
        // Both fields are set only after a non-null key has been received, so this branch means
        // set-up already ran.
        if (searchClient != null && searchIndex != null) {
            if (callback != null) {
                callback.onSuccess(searchIndex);
            }
        } else {
            // The search key is fetched from the server before the client is built
            new GetAlgoliaKeyObs(new BaseObs.BaseObsCallback<AlgoliaResponse>() {

                @Override
                public void onSuccess(AlgoliaResponse response) {
                    // A null key is reported as a failure and leaves both fields null, so the next
                    // call fetches the key again.
                    if (response.getKey() == null) {
                        if (callback != null) {
                            callback.onFailed(new Exception("Response null."));
                        }
                    } else {
                        searchClient = new Client("YOUR_ALGOLIA_APP_ID", response.getKey());
                        searchIndex = searchClient.getIndex("club_index");
                        try {
                            // Searchable attributes for the club index; Algolia treats their order
                            // as ranking priority, so a match on objectID ranks above a match on
                            // name.
                            JSONObject jsonObject = new JSONObject()
                                    .put("searchableAttributes", new JSONArray()
                                            .put("objectID")
                                            .put("name")
                                            .put("code")
                                            .put("city")
                                            .put("acronym")
                                            .put("logo")
                                            .put("country"));
                            // Settings are sent without a completion listener, and the callback
                            // fires without waiting for them to apply.
                            searchIndex.setSettingsAsync(jsonObject, null);
                            if (callback != null) {
                                callback.onSuccess(searchIndex);
                            }
                        } catch (JSONException e) {
                            if (callback != null) {
                                callback.onFailed(e);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (callback != null) {
                        callback.onFailed(throwable);
                    }
                }
            }).start(activity);
        }
    }

    public interface OnInitialize {
        void onSuccess(Index searchIndex);

        void onFailed(Throwable throwable);
    }
}
