// Stand-in for the Intercom SDK's user attributes: a plain map of what the app sets.
package io.intercom.android.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserAttributes {

    private final Map<String, Object> values;

    private UserAttributes(Map<String, Object> values) {
        this.values = values;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder withName(String name) {
            values.put("name", name);
            return this;
        }

        public Builder withLanguageOverride(String language) {
            values.put("language_override", language);
            return this;
        }

        public Builder withCustomAttribute(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(new LinkedHashMap<>(values));
        }
    }
}
