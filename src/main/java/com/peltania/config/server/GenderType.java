/*
 * Maps the keys m and f, which are the constant names, to localized gender labels loaded from
 * string resources on each call. getValue and getKey convert between key and label by linear scans
 * and return "" when nothing matches. getValues lists the labels in declaration order, male first.
 */
package com.peltania.config.server;

import com.peltania.AppApplication;
import com.peltania.R;

import java.util.ArrayList;
import java.util.List;

public enum GenderType {
    m {
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.gender_male);
        }
    },
    f {
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.gender_female);
        }
    };

    //get the label by the key
    public static String getValue(String key) {
        // A key in another case, such as "M", matches no constant name and returns "".
        for (GenderType e : GenderType.values()) {
            if (e.toString().equals(key)) {
                return e.getString();
            }
        }
        return "";
    }

    //get the key by the value
    public static String getKey(String value) {
        for (GenderType e : GenderType.values()) {
            // Matching uses the label in the current locale, so a label saved under another
            // language maps to "".
            if (e.getString().equals(value)) {
                return e.toString();
            }
        }
        return "";
    }

    public static List<String> getValues() {
        List<String> values = new ArrayList<>();
        for (GenderType gender : GenderType.values()) {
            values.add(gender.getString());
        }
        return values;
    }

    public abstract String getString();

}
