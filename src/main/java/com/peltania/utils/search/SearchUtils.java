package com.peltania.utils.search;

import androidx.appcompat.app.AppCompatActivity;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.peltania.logic.models.AlgoliaResponse;
import com.peltania.logic.observers.api.GetAlgoliaKeyObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same lazy, cached set-up as the club search, but bound to the user index.
 */
public class SearchUtils {

    private Client searchClient;
    private Index searchIndex;

    public static SearchUtils getInstance() {
        return SearchUtils.SingletonHolder.INSTANCE;
    }

    /**
     * The first successful key fetch caches the client and index; failures leave the fields null,
     * so the next call tries again.
     */
    public void getInitializedIndex(AppCompatActivity appCompatActivity, SearchUtils.OnInitialize onInitializecallback) {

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
                searchClient = new Client("YOUR_ALGOLIA_APP_ID", algoliaResponse.getKey());
                searchIndex = searchClient.getIndex("user_index");

                JSONObject settings = null;
                try {
                    // Repeated puts overwrite one key, leaving "profile_pic" as the only
                    // searchable attribute that is sent.
                    settings = new JSONObject()
                            .put("searchableAttributes", "id")
                            .put("searchableAttributes", "first_name")
                            .put("searchableAttributes", "last_name")
                            .put("searchableAttributes", "first_name")
                            .put("searchableAttributes", "nickname")
                            .put("searchableAttributes", "email")
                            .put("searchableAttributes", "last_month_sessions_cnt")
                            .put("searchableAttributes", "already_followed")
                            .put("searchableAttributes", "following_me")
                            .put("searchableAttributes", "profile_pic");

                    // Sent without a completion handler, so a failure to apply the settings never
                    // reaches the callback.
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

    private static class SingletonHolder {
        private static final SearchUtils INSTANCE = new SearchUtils();
    }
}
