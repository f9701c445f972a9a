/*
 * Reads the favorite foot choices from AppPreferences afresh on every call, so results follow the
 * stored options at that moment. getValue and getKey scan the choices in opposite directions,
 * value to display name and back, and each returns the first match. getValues lists display names
 * in stored order, and a name picked from it can be passed to getKey to recover its value.
 */
package com.peltania.config.server;

import com.peltania.logic.prefs.AppPreferences;
import com.peltania.logic.models.UserAction;
import com.peltania.logic.models.UserOptionEntries;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps favorite foot keys to display names from AppPreferences' user options. Gives an empty string or an
 * empty list whenever the options or choices are null.
 */
public class FootType {

    /**
     * A null key or a key absent from the choices returns "", the same result as missing options.
     */
    public static String getValue(String key) {
        UserAction settingsModel = AppPreferences.getInstance().getUserOptions();
        if (settingsModel != null && settingsModel.getFavFoot() != null && settingsModel.getFavFoot().getChoices() != null) {
            for (UserOptionEntries e : settingsModel.getFavFoot().getChoices()) {
                if (e.getValue().equals(key)) {
                    return e.getDisplayName();
                }
            }
        }
        return "";
    }

    /**
     * Duplicate display names resolve to the value of the first matching entry.
     */
    public static String getKey(String value) {
        UserAction settingsModel = AppPreferences.getInstance().getUserOptions();
        if (settingsModel != null && settingsModel.getFavFoot() != null && settingsModel.getFavFoot().getChoices() != null) {
            for (UserOptionEntries e : settingsModel.getFavFoot().getChoices()) {
                if (e.getDisplayName().equals(value)) {
                    return e.getValue();
                }
            }
        }
        return "";
    }

    /**
     * Builds a new list each time. It is empty, not null, when the options are missing.
     */
    public static List<String> getValues() {
        List<String> values = new ArrayList<>();
        UserAction settingsModel = AppPreferences.getInstance().getUserOptions();
        if (settingsModel != null && settingsModel.getFavFoot() != null && settingsModel.getFavFoot().getChoices() != null) {
            for (UserOptionEntries e : settingsModel.getFavFoot().getChoices()) {
                values.add(e.getDisplayName());
            }
        }
        return values;
    }

}
