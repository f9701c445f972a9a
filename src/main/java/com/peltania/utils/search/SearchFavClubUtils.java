/*
 * Lazily builds and caches one search index of clubs for the whole process. getInitializedIndex
 * returns the cached index at once when both the client and the index exist. Otherwise it fetches
 * a key through GetAlgoliaKeyObserver, tied to the given activity, and creates the client and
 * index from that key. It then pushes the searchable-attribute settings and reports the index or
 * the error through OnInitialize.
 */
package com.peltania.utils.search;

import androidx.appcompat.app.AppCompatActivity;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.peltania.logic.models.AlgoliaResponse;
import com.peltania.logic.observers.api.GetAlgoliaKeyObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFavClubUtils {

    private Client searchClient;
    private Index searchIndex;

    public static SearchFavClubUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void getInitializedIndex(AppCompatActivity appCompatActivity, OnInitialize onInitializecallback) {

        // Both fields are set together after a successful key fetch, so this cache hit skips the
        // network entirely.
        if (searchClient != null && searchIndex != null) {
            if (onInitializecallback != null)
                onInitializecallback.onSuccess(searchIndex);
            return;
        }

        new GetAlgoliaKeyObserver(new UserInterfaceCallback<AlgoliaResponse>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onSuccess(AlgoliaResponse algoliaResponse) {
                // The fields are assigned before the settings are built, so even if building them
                // throws, later calls find the cache filled and get this index back.
                searchClient = new Client("YOUR_ALGOLIA_APP_ID", algoliaResponse.getKey());
                searchIndex = searchClient.getIndex("club_index");

                JSONObject settings = null;
                try {
                    // Every field below is sent together as the list of searchable attributes.
                    settings = new JSONObject()
                            .put("searchableAttributes", new JSONArray()
                                    .put("objectID")
                                    .put("name")
                                    .put("code")
                                    .put("city")
                                    .put("acronym")
                                    .put("logo")
                                    .put("country"));

                    // With a null handler the outcome of the settings upload is never observed,
                    // and success is reported below without waiting for it.
                    searchIndex.setSettingsAsync(settings, null);

                    if (onInitializecallback != null)
                        onInitializecallback.onSuccess(searchIndex);
                } catch (JSONException e) {
                    if (onInitializecallback != null)
                        onInitializecallback.onFailed(e);
                }

            }

            @Override
            public void onFailure(Throwable t) {
                if (onInitializecallback != null)
                    onInitializecallback.onFailed(t);
            }

            @Override
            public void onLoadDone() {

            }
        }).startObserver(appCompatActivity);
    }

    public interface OnInitialize {
        void onSuccess(Index index);

        void onFailed(Throwable error);
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and the JVM makes that
     * class initialization thread-safe.
     */
    private static class SingletonHolder {
        private static final SearchFavClubUtils INSTANCE = new SearchFavClubUtils();
    }
}
