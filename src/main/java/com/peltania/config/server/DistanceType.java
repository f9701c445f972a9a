/*
 * Maps five distance filter keys, which are the constant names, to fixed strings such as side_11
 * to "11_a_side". These strings are not localized. getValue turns a key into its string and getKey
 * does the reverse, each by a linear scan that returns "" on no match. getValues lists the strings
 * in declaration order.
 */
package com.peltania.config.server;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public enum DistanceType {
    all {
        @Override
        public String getString() {
            return "all";
        }
    },
    side_11 {
        @Override
        public String getString() {
            return "11_a_side";
        }
    },
    side_5 {
        @Override
        public String getString() {
            return "5_a_side";
        }
    },
    training {
        @Override
        public String getString() {
            return "training";
        }
    },
    running {
        @Override
        public String getString() {
            return "running";
        }
    };

    public abstract String getString();

    //get the label by the key
    public static String getValue(String key) {
        for (DistanceType e : DistanceType.values()) {
            // Example: the key "side_5" matches the constant name and returns "5_a_side", while
            // passing "5_a_side" itself returns "".
            if (e.toString().equals(key)) {
                return e.getString();
            }
        }
        return "";
    }

    //get the key by the value
    public static String getKey(String value) {
        for (DistanceType e : DistanceType.values()) {
            if (e.getString().equals(value)) {
                // Logs the matched constant name at error level on every successful reverse
                // lookup.
                LogUtils.e(e.toString());
                return e.toString();
            }
        }
        return "";
    }

    /**
     * The index in this list equals each constant's ordinal, because values() keeps declaration
     * order.
     */
    public static List<String> getValues() {
        List<String> values = new ArrayList<>();
        for (DistanceType e : DistanceType.values()) {
            values.add(e.getString());
        }
        return values;
    }

}
