/*
 * Translates favourite-position codes and display names using the choice list in GlobalUser's user
 * options, rescanning it on every call. Each lookup returns the first matching entry. It returns
 * an empty string, or an empty list, when the options, the favourite-position field or its choices
 * are null, or when nothing matches.
 */
package com.peltania.config.server;

import com.peltania.global.GlobalUser;
import com.peltania.logic.models.UserAction;
import com.peltania.logic.models.UserOptionEntries;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.text.WordUtils;

public class PositionType {

    /**
     * Returns the display name unchanged, whereas getDisplayName capitalizes it.
     */
    public static String getValue(String key) {
        UserAction options = GlobalUser.getInstance().getUserOptions();
        if (options != null && options.getFavPosition()!=null && options.getFavPosition().getChoices()!=null)
            for (UserOptionEntries type: options.getFavPosition().getChoices()) {
                if (type.getValue().equals(key)) {
                    return type.getDisplayName();
                }
            }
        return "";
    }

    // Accepts either a display name or a value and returns the matching value
    public static String getKey(String value) {
        UserAction options = GlobalUser.getInstance().getUserOptions();
        if (options != null && options.getFavPosition()!=null && options.getFavPosition().getChoices()!=null)
            for (UserOptionEntries type: options.getFavPosition().getChoices()) {
                if (type.getDisplayName().equals(value)) {
                    return type.getValue();
                }
                if (type.getValue().equals(value)) {
                    return type.getValue();
                }
            }
        return "";
    }

    /**
     * Same lookup as getValue, but WordUtils.capitalize upper-cases the first letter of each
     * whitespace-separated word, so "left wing" becomes "Left Wing".
     */
    public static String getDisplayName(String key) {
        UserAction options = GlobalUser.getInstance().getUserOptions();
        if (options != null && options.getFavPosition()!=null && options.getFavPosition().getChoices()!=null)
            for (UserOptionEntries type: options.getFavPosition().getChoices()) {
                if (type.getValue().equals(key)) {
                    return WordUtils.capitalize(type.getDisplayName());
                }
            }
        return "";
    }

    /**
     * Returns display names, not value codes, in choice order.
     */
    public static List<String> getValues() {
        List<String> values = new ArrayList<>();
        UserAction options = GlobalUser.getInstance().getUserOptions();
        if (options != null && options.getFavPosition()!=null && options.getFavPosition().getChoices()!=null)
            for (UserOptionEntries type: options.getFavPosition().getChoices()) {
                values.add(type.getDisplayName());
            }
        return values;
    }
}
