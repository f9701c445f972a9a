// Stand-in for the Algolia Android client's Query (see Client): the query text, sent as URL-encoded params.
package com.algolia.search.saas;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Query {

    /**
     * Only the query text is kept, unlike Algolia's Query, which has many more search parameters.
     */
    private String query;

    public Query() {
    }

    public Query(String query) {
        this.query = query;
    }

    public Query setQuery(String query) {
        this.query = query;
        return this;
    }

    public String getQuery() {
        return query;
    }

    public String build() {
        return query == null ? "" : "query=" + URLEncoder.encode(query, StandardCharsets.UTF_8);
    }
}
