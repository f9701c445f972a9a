/*
 * Looks up country choices held in GlobalUser's user options, re-reading them on every call, so
 * nothing is cached. Keys are the entries' values and labels are their display names. getValue,
 * getLogo and getEntry match by key, getKey matches by label, and each returns the first match.
 * Missing options or choices give an empty string, null from getEntry, or an empty list from
 * getValues and getEntries.
 */
package com.peltania.config.server;

import com.peltania.global.GlobalUser;
import com.peltania.logic.models.UserAction;
import com.peltania.logic.models.UserOptionEntries;

import java.util.ArrayList;
import java.util.List;

public class CountryType {


    /**
     * Key to display name. A null key, or a key found in no choice, returns "".
     */
    public static String getValue(String key) {
        UserAction settingsModel = GlobalUser.getInstance().getUserOptions();
        if (settingsModel != null && settingsModel.getCountry() != null && settingsModel.getCountry().getChoices() != null) {
            for (UserOptionEntries e : settingsModel.getCountry().getChoices()) {
                if (e.getValue().equals(key)) {
                    return e.getDisplayName();
                }
            }
        }
        return "";
    }

    /**
     * Same scan as getValue, but returns the matched entry's logo. It returns "" when no choice
     * matches or the options are absent.
     */
    public static String getLogo(String key) {
        UserAction settingsModel = GlobalUser.getInstance().getUserOptions();
        if (settingsModel != null && settingsModel.getCountry() != null && settingsModel.getCountry().getChoices() != null) {
            for (UserOptionEntries e : settingsModel.getCountry().getChoices()) {
                if (e.getValue().equals(key)) {
                    return e.getLogo();
                }
            }
        }
        return "";
    }

    /**
     * The reverse of getValue: it matches on display name, so duplicate labels resolve to the
     * first entry's value.
     */
    public static String getKey(String value) {

        UserAction settingsModel = GlobalUser.getInstance().getUserOptions();
        if (settingsModel != null && settingsModel.getCountry() != null && settingsModel.getCountry().getChoices() != null) {
            for (UserOptionEntries e : settingsModel.getCountry().getChoices()) {
                if (e.getDisplayName().equals(value)) {
                    return e.getValue();
                }
            }
        }
        return "";
    }

    /**
     * Display names come back in the stored choice order, in a new list on each call.
     */
    public static List<String> getValues() {

        List<String> values = new ArrayList<>();
        UserAction settingsModel = GlobalUser.getInstance().getUserOptions();
        if (settingsModel != null && settingsModel.getCountry() != null && settingsModel.getCountry().getChoices() != null) {
            for (UserOptionEntries e : settingsModel.getCountry().getChoices()) {
                values.add(e.getDisplayName());
            }
        }
        return values;
    }

    /**
     * Returns null rather than an empty entry when nothing matches, so callers must check the
     * result before using it.
     */
    public static UserOptionEntries getEntry(String key) {

        UserAction settingsModel = GlobalUser.getInstance().getUserOptions();
        if (settingsModel != null && settingsModel.getCountry() != null && settingsModel.getCountry().getChoices() != null) {
            for (UserOptionEntries e : settingsModel.getCountry().getChoices()) {
                if (e.getValue().equals(key)) {
                    return e;
                }
            }
        }
        return null;
    }


    /**
     * Copies the choice references into a new list, so adding or removing items on the result
     * leaves the stored list unchanged. The entry objects themselves are shared.
     */
    public static List<UserOptionEntries> getEntries() {
        List<UserOptionEntries> values = new ArrayList<>();
        UserAction settingsModel = GlobalUser.getInstance().getUserOptions();
        if (settingsModel != null && settingsModel.getCountry() != null && settingsModel.getCountry().getChoices() != null) {
            values.addAll(settingsModel.getCountry().getChoices());
        }
        return values;
    }

}
