// Stand-in for the Algolia Android client (com.algolia:algoliasearch-android): the served client only
// speaks https to Algolia's hosts, so this one sends the same REST query (POST /1/indexes/{index}/query)
// over plain HTTP to the local search stand-in that stubs/backend serves. One setting points it there:
// setHostOverride(url), or the system property "peltania.backend".
package com.algolia.search.saas;

public class Client {

    private static volatile String hostOverride = System.getProperty("peltania.backend");

    final String applicationId;
    final String apiKey;

    public Client(String applicationId, String apiKey) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
    }

    public static void setHostOverride(String url) {
        hostOverride = url;
    }

    String baseUrl() {
        String override = hostOverride;
        return override != null && !override.isEmpty() ? (override.endsWith("/") ? override : override + "/")
                : "https://" + applicationId + "-dsn.algolia.net/";
    }

    public Index getIndex(String indexName) {
        return new Index(this, indexName);
    }
}
