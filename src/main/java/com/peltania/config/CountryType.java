package com.peltania.config;

import com.peltania.data.DataManager;
import com.peltania.logic.models.UserAction;
import com.peltania.logic.models.UserOptionEntries;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups over the country choices in DataManager options, read again on every call. When the
 * options are not loaded the results are "", null or an empty list.
 */
public class CountryType {

    /**
     * Value (key) of the choice whose display name is value; "" when nothing matches.
     */
    public static String getKey(String value) {
        // The first choice with this display name wins when names repeat; a null value never
        // matches.
        for (UserOptionEntries e : getEntries()) {
            if (e.getDisplayName() != null && e.getDisplayName().equals(value)) {
                return e.getValue();
            }
        }
        // "" also comes back when the options are not loaded, so it cannot tell a missing country
        // from unloaded options.
        return "";
    }

    /**
     * Returns null when nothing matches.
     */
    public static UserOptionEntries getEntry(String key) {
        // A null key never matches, because entries with a null value are skipped.
        for (UserOptionEntries e : getEntries()) {
            if (e.getValue() != null && e.getValue().equals(key)) {
                return e;
            }
        }
        return null;
    }

    /**
     * A new list, so callers can change it without changing the stored choices.
     */
    public static List<UserOptionEntries> getEntries() {
        List<UserOptionEntries> values = new ArrayList<>();
        UserAction options = DataManager.getInstance().getOptions();
        if (options != null && options.getCountry() != null && options.getCountry().getChoices() != null) {
            // Only the list is new; the entries are the same objects the options hold, so changing
            // an entry changes the stored choice.
            values.addAll(options.getCountry().getChoices());
        }
        return values;
    }
}
