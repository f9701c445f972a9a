/*
 * Lazily builds and caches one search index of users. It follows the same flow as
 * SearchFavClubUtils but has its own singleton and fields, so the two caches are independent. On a
 * cache miss getInitializedIndex fetches a key through GetAlgoliaKeyObserver and opens the user
 * index. It then sends the searchable attributes asynchronously and reports the index, while key
 * or JSON errors go to onFailed.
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

public class SearchUtils {

    private Client searchClient;
    private Index searchIndex;

    public static SearchUtils getInstance() {
        return SearchUtils.SingletonHolder.INSTANCE;
    }

    public void getInitializedIndex(AppCompatActivity appCompatActivity, SearchUtils.OnInitialize onInitializecallback) {

        // Both fields are non-null only after a successful key fetch. From then on every call
        // returns the same index without a request.
        if (searchClient != null && searchIndex != null) {
            if (onInitializecallback != null)
                onInitializecallback.onSuccess(searchIndex);
            return;
        }

        new GetAlgoliaKeyObserver(new UserInterfaceCallback<AlgoliaResponse>() {
            // No loading state is driven by the key fetch; only success and failure are acted on.
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onSuccess(AlgoliaResponse algoliaResponse) {
                // A new client is built from the fetched key each time this branch runs, replacing
                // any earlier one.
                searchClient = new Client("YOUR_ALGOLIA_APP_ID", algoliaResponse.getKey());
                searchIndex = searchClient.getIndex("user_index");

                JSONObject settings = null;
                try {
                    // All searchable attributes are sent together as one array.
                    settings = new JSONObject()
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

                    // The settings go out in the background with no completion handler, so a
                    // settings failure never reaches onFailed.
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
     * Created once, when getInstance first touches this holder class.
     */
    private static class SingletonHolder {
        private static final SearchUtils INSTANCE = new SearchUtils();
    }
}
