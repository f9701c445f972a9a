/*
 * Maps three confidentiality keys, which are the constant names pub, pri and sec, to localized
 * labels. The labels are read from string resources through the application context on each call.
 * getValue and getKey convert between key and label by linear scans over values(), returning ""
 * when nothing matches. getValues lists the labels in declaration order.
 */
package com.peltania.config.server;

import com.peltania.AppApplication;
import com.peltania.R;

import java.util.ArrayList;
import java.util.List;

public enum ConfidentialityType {
    pub {
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.confidentiality_public);
        }
    },
    pri {
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.confidentiality_private);
        }
    },
    sec {
        @Override
        public String getString() {
            return AppApplication.getContext().getString(R.string.confidentiality_secret);
        }
    };

    public abstract String getString();

    //get the label by the key
    public static String getValue(String key) {
        for (ConfidentialityType e : ConfidentialityType.values()) {
            // No constant overrides toString, so it yields the constant name; "pri" therefore maps
            // to the private label.
            if (e.toString().equals(key)) {
                return e.getString();
            }
        }
        return "";
    }

    //get the key by the value
    public static String getKey(String value) {
        for (ConfidentialityType e : ConfidentialityType.values()) {
            // Compares against the label in the current locale, so a label stored under another
            // language returns "".
            if (e.getString().equals(value)) {
                return e.toString();
            }
        }
        return "";
    }

    public static List<String> getValues() {
        List<String> values = new ArrayList<>();
        for (ConfidentialityType e : ConfidentialityType.values()) {
            values.add(e.getString());
        }
        return values;
    }

}
