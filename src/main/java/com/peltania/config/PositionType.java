/*
 * Translates between the codes and display names of the favourite-position choices in
 * DataManager's options, and builds display-name lists for pickers. Every method re-reads the
 * options on each call, so results follow whichever options are currently loaded. When the options
 * or their choices are missing, each method returns an empty string or an empty list.
 */
package com.peltania.config;

import com.blankj.utilcode.util.StringUtils;
import com.peltania.data.DataManager;
import com.peltania.logic.models.UserAction;
import com.peltania.logic.models.UserOptionEntries;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PositionType {

    /**
     * Matches the code exactly and case-sensitively; the first choice whose value equals type
     * gives its stored display name, otherwise "" is returned.
     */
    public static String getValue(String type) {
        String value = "";
        UserAction response = DataManager.getInstance().getOptions();
        if (response != null && response.getFavPosition() != null && response.getFavPosition().getChoices() != null) {
            List<UserOptionEntries> choices = response.getFavPosition().getChoices();
            for (UserOptionEntries positionType : choices) {
                if (positionType.getValue() != null && positionType.getValue().equals(type)) {
                    return positionType.getDisplayName();
                }
            }
        }
        return value;
    }

    /**
     * Accepts either a display name or a code, ignoring case and surrounding spaces, and returns
     * the stored code. Within each choice the display name is tested before the value, and the
     * first choice matching either wins; for example, " ST " becomes "st" and matches a choice
     * whose value is "st".
     */
    public static String getKey(String value) {
        String key = "";
        UserAction response = DataManager.getInstance().getOptions();
        if (response != null && response.getFavPosition() != null && response.getFavPosition().getChoices() != null) {
            List<UserOptionEntries> choices = response.getFavPosition().getChoices();
            // A null input becomes "", which matches any choice whose display name or value is
            // null or blank.
            String trimmedInput = value != null ? value.toLowerCase(Locale.getDefault()).trim() : "";

            for (UserOptionEntries positionType : choices) {
                String displayName = positionType.getDisplayName() != null ?
                        positionType.getDisplayName().toLowerCase(Locale.getDefault()).trim() : "";
                String valueLabel = positionType.getValue() != null ?
                        positionType.getValue().toLowerCase(Locale.getDefault()).trim() : "";
                if (displayName.equalsIgnoreCase(trimmedInput)) {
                    return positionType.getValue();
                }
                if (valueLabel.equalsIgnoreCase(trimmedInput)) {
                    return positionType.getValue();
                }
            }
        }
        return key;
    }

    /**
     * Same lookup as getValue, but StringUtils.upperFirstLetter upper-cases the first letter of
     * the display name.
     */
    public static String getDisplayName(String type) {
        String displayName = "";
        UserAction response = DataManager.getInstance().getOptions();
        if (response != null && response.getFavPosition() != null && response.getFavPosition().getChoices() != null) {
            List<UserOptionEntries> choices = response.getFavPosition().getChoices();
            for (UserOptionEntries positionType : choices) {
                if (positionType.getValue() != null && positionType.getValue().equals(type)) {
                    return StringUtils.upperFirstLetter(positionType.getDisplayName());
                }
            }
        }
        return displayName;
    }

    /**
     * Returns the display names of all choices in their received order, nulls included and without
     * capitalisation.
     */
    public static List<String> getValues() {
        List<String> names = new ArrayList<>();
        UserAction response = DataManager.getInstance().getOptions();
        if (response != null && response.getFavPosition() != null && response.getFavPosition().getChoices() != null) {
            List<UserOptionEntries> choices = response.getFavPosition().getChoices();
            for (UserOptionEntries positionType : choices) {
                names.add(positionType.getDisplayName());
            }
        }
        return names;
    }
    /**
     * Keeps only choices whose code is in this fixed 14-code set, compared case-sensitively. The
     * result follows the order of the choices, not the set, and each name is capitalised through
     * capFirstLetter.
     */
    public static List<String> get_11_Values() {
        List<String> names = new ArrayList<>();
        UserAction response = DataManager.getInstance().getOptions();
        if (response != null && response.getFavPosition() != null && response.getFavPosition().getChoices() != null) {
            List<UserOptionEntries> choices = response.getFavPosition().getChoices();
            Set<String> allowedValues = new HashSet<>(Arrays.asList("gk","rb","cb","lb","rwb","lwb","cdm","cm","cam","rm","lm","rw","lw","st"));

            for (UserOptionEntries positionType : choices) {
                if (positionType.getValue() != null && allowedValues.contains(positionType.getValue())) {
                    names.add(capFirstLetter(positionType.getDisplayName()));
                }
            }
        }
        return names;
    }

    /**
     * Same filter as get_11_Values, with a narrower 8-code set.
     */
    public static List<String> get_8_Values() {
        List<String> names = new ArrayList<>();
        UserAction response = DataManager.getInstance().getOptions();
        if (response != null && response.getFavPosition() != null && response.getFavPosition().getChoices() != null) {
            List<UserOptionEntries> choices = response.getFavPosition().getChoices();
            Set<String> allowedValues = new HashSet<>(Arrays.asList("gk","rb","cb","lb","cm","rm","lm","st"));

            for (UserOptionEntries positionType : choices) {
                if (positionType.getValue() != null && allowedValues.contains(positionType.getValue())) {
                    names.add(capFirstLetter(positionType.getDisplayName()));
                }
            }
        }
        return names;
    }

    /**
     * Same filter with a 5-code set; gk, cb and st also appear in the other two sets, while rw and
     * lw appear only in get_11_Values' set.
     */
    public static List<String> get_5_Values() {
        List<String> names = new ArrayList<>();
        UserAction response = DataManager.getInstance().getOptions();
        if (response != null && response.getFavPosition() != null && response.getFavPosition().getChoices() != null) {
            List<UserOptionEntries> choices = response.getFavPosition().getChoices();
            Set<String> allowedValues = new HashSet<>(Arrays.asList("gk","cb","rw","lw","st"));

            for (UserOptionEntries positionType : choices) {
                if (positionType.getValue() != null && allowedValues.contains(positionType.getValue())) {
                    names.add(capFirstLetter(positionType.getDisplayName()));
                }
            }
        }
        return names;
    }
    /**
     * Upper-cases only the first character, using the default locale, and leaves the rest
     * unchanged, so "abc" becomes "Abc"; null and empty strings are returned as they are.
     */
    private static String capFirstLetter(String text) {
        if (text == null || text.isEmpty()) return text;
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

}
