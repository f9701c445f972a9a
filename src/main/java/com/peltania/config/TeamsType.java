/*
 * Converts between the codes, display names and logos of the favourite-club choices in
 * DataManager's options, re-reading the options on each call. Lookups are exact and case-sensitive
 * and take the first matching choice. They fall back to an empty string, or an empty list, when
 * the options, the choices or a match are missing.
 */
package com.peltania.config;

import com.peltania.data.DataManager;
import com.peltania.logic.models.UserAction;
import com.peltania.logic.models.UserOptionEntries;

import java.util.ArrayList;
import java.util.List;

public class TeamsType {

    /**
     * Maps a code to the display name of the first choice whose value equals it.
     */
    public static String getValue(String type) {
        String value = "";
        UserAction response = DataManager.getInstance().getOptions();
        if (response != null && response.getFavClub() != null && response.getFavClub().getChoices() != null) {
            List<UserOptionEntries> choices = response.getFavClub().getChoices();
            for (UserOptionEntries team : choices) {
                if (team.getValue() != null && team.getValue().equals(type)) {
                    return team.getDisplayName();
                }
            }
        }
        return value;
    }

    /**
     * Same code lookup as getValue, but returns the choice's logo field.
     */
    public static String getLogo(String type) {
        String value = "";
        UserAction response = DataManager.getInstance().getOptions();
        if (response != null && response.getFavClub() != null && response.getFavClub().getChoices() != null) {
            List<UserOptionEntries> choices = response.getFavClub().getChoices();
            for (UserOptionEntries team : choices) {
                if (team.getValue() != null && team.getValue().equals(type)) {
                    return team.getLogo();
                }
            }
        }
        return value;
    }

    /**
     * Reverse of getValue: type is matched against display names, and the code of the first choice
     * with that exact name is returned.
     */
    public static String getKey(String type) {
        String value = "";
        UserAction response = DataManager.getInstance().getOptions();
        if (response != null && response.getFavClub() != null && response.getFavClub().getChoices() != null) {
            List<UserOptionEntries> choices = response.getFavClub().getChoices();
            for (UserOptionEntries team : choices) {
                if (team.getDisplayName() != null && team.getDisplayName().equals(type)) {
                    return team.getValue();
                }
            }
        }
        return value;
    }

    /**
     * Returns all display names in choice order, nulls included; getKey maps a picked name back to
     * its code.
     */
    public static List<String> getValues() {
        List<String> names = new ArrayList<>();
        UserAction response = DataManager.getInstance().getOptions();
        if (response != null && response.getFavClub() != null && response.getFavClub().getChoices() != null) {
            List<UserOptionEntries> choices = response.getFavClub().getChoices();
            for (UserOptionEntries team : choices) {
                names.add(team.getDisplayName());
            }
        }
        return names;
    }

}
