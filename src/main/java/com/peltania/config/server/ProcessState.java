/*
 * Names the stages of a processing run and pairs each constant with a readable label. getValue
 * maps a constant name to its label, getKey maps a label back to the name, and getValues lists the
 * labels in declaration order. Unknown input gives an empty string.
 */
package com.peltania.config.server;

import java.util.ArrayList;
import java.util.List;

public enum ProcessState {
    DUMPING() {
        @Override
        public String getString() {
            return "Dumping";
        }
    },
    SENDING_REQUEST_TO_DROGBA() {
        @Override
        public String getString() {
            return "Sending request to drogba";
        }
    },
    SENDING_REQUEST_TO_CANTONA() {
        @Override
        public String getString() {
            return "Sending request to cantona";
        }
    },
    WAITING_FOR_STATS() {
        @Override
        public String getString() {
            return "Waiting for stats";
        }
    },

    DONE() {
        @Override
        public String getString() {
            return "Done";
        }
    },
    ;

    public abstract String getString();

    /**
     * Matches on toString(), which these constants do not override, so it is the enum name. For
     * example, "WAITING_FOR_STATS" gives "Waiting for stats".
     */
    public static String getValue(String key) {
        for (ProcessState s : ProcessState.values()) {
            if (s.toString().equals(key)) {
                return s.getString();
            }
        }
        return "";
    }

    /**
     * The match is exact and case-sensitive: "Done" gives "DONE", but "done" finds nothing.
     */
    public static String getKey(String value) {
        for (ProcessState s : ProcessState.values()) {
            if (s.getString().equals(value)) {
                return s.toString();
            }
        }
        return "";
    }

    public static List<String> getValues() {
        List<String> l = new ArrayList<>();
        for (ProcessState s : ProcessState.values()) {
                l.add(s.getString());
        }
        return l;
    }
}
