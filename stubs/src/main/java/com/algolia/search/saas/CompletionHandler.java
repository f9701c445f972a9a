// Stand-in for the Algolia Android client's CompletionHandler (see Client).
package com.algolia.search.saas;

import org.json.JSONObject;

public interface CompletionHandler {
    void requestCompleted(JSONObject content, AlgoliaException error);
}
