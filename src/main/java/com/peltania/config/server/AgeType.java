/*
 * Reads the age category choices afresh from AppPreferences on every call, so results follow
 * whatever options are stored at that moment and nothing is cached. getValue and getKey are
 * opposite linear scans that each return the first match. getValues gives the display names in
 * stored order, so a name chosen from that list can be passed to getKey to recover its value.
 */
package com.peltania.config.server;

import com.peltania.logic.prefs.AppPreferences;
import com.peltania.logic.models.UserAction;
import com.peltania.logic.models.UserOptionEntries;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps age category keys to display names using the choices held in AppPreferences' user options. Every
 * lookup gives an empty result while the options or choices are null.
 */
public class AgeType {

    /**
     * A null key or a key absent from the choices returns "", the same result as missing options.
     */
    public static String getValue(String key) {
        UserAction settingsModel = AppPreferences.getInstance().getUserOptions();
        if (settingsModel != null && settingsModel.getAgeCategory() != null && settingsModel.getAgeCategory().getChoices() != null) {
            for (UserOptionEntries e : settingsModel.getAgeCategory().getChoices()) {
                if (e.getValue().equals(key)) {
                    return e.getDisplayName();
                }
            }
        }
        return "";
    }

    /**
     * Matches on display name, so duplicate names resolve to the value of the first such choice.
     */
    public static String getKey(String value) {
        UserAction settingsModel = AppPreferences.getInstance().getUserOptions();
        if (settingsModel != null && settingsModel.getAgeCategory() != null && settingsModel.getAgeCategory().getChoices() != null) {
            for (UserOptionEntries e : settingsModel.getAgeCategory().getChoices()) {
                if (e.getDisplayName().equals(value)) {
                    return e.getValue();
                }
            }
        }
        return "";
    }

    /**
     * Builds a new list on each call. The list is empty, not null, when the options are missing.
     */
    public static List<String> getValues() {
        List<String> values = new ArrayList<>();
        UserAction settingsModel = AppPreferences.getInstance().getUserOptions();
        if (settingsModel != null && settingsModel.getAgeCategory() != null && settingsModel.getAgeCategory().getChoices() != null) {
            for (UserOptionEntries e : settingsModel.getAgeCategory().getChoices()) {
                values.add(e.getDisplayName());
            }
        }
        return values;
    }
}
