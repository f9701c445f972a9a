/*
 * Defines five exertion ratings. Each has an icon string, a localized label read from app
 * resources through AppApplication's context, a parsed color int and a numeric type code. The
 * codes are sparse (0, 2, 5, 7, 10), so the static helpers find a constant by scanning values()
 * for an exact code rather than by index. Lookups that find nothing return null, 0 or an empty
 * string, and the label list follows declaration order.
 */
package com.peltania.config.server;

import android.graphics.Color;

import com.peltania.AppApplication;
import com.peltania.R;

import java.util.ArrayList;
import java.util.List;

public enum RpeType {
    VERY_EASY() {
        @Override
        public String getIcon() {
            return "\uD83D\uDE01";
        }

        @Override
        public String getLabel() {
            // Resolved from resources on every call rather than stored, so the result follows the
            // context's current configuration.
            return AppApplication.getContext().getString(R.string.rpe_very_easy);
        }

        @Override
        public int getColor() {
            // Color.parseColor turns the hex string into an ARGB int each time the method is
            // called.
            return Color.parseColor("#37A730");
        }

        @Override
        public int getType() {
            return 0;
        }
    },
    EASY() {
        @Override
        public String getIcon() {
            return "\uD83D\uDE42";
        }

        @Override
        public String getLabel() {
            return AppApplication.getContext().getString(R.string.rpe_easy);
        }

        @Override
        public int getColor() {
            return Color.parseColor("#30D960");
        }

        @Override
        public int getType() {
            return 2;
        }
    },
    NORMAL() {
        @Override
        public String getIcon() {
            return "\uD83D\uDE10";
        }

        @Override
        public String getLabel() {
            return AppApplication.getContext().getString(R.string.rpe_normal);
        }

        @Override
        public int getColor() {
            return Color.parseColor("#F3C541");
        }

        @Override
        public int getType() {
            return 5;
        }
    },
    DIFFICULT() {
        @Override
        public String getIcon() {
            return "\uD83D\uDE41";
        }

        @Override
        public String getLabel() {
            return AppApplication.getContext().getString(R.string.rpe_difficult);
        }

        @Override
        public int getColor() {
            return Color.parseColor("#FBAD7A");
        }

        @Override
        public int getType() {
            return 7;
        }
    },
    VERY_DIFFICULT() {
        @Override
        public String getIcon() {
            return "\uD83D\uDE2B";
        }

        @Override
        public String getLabel() {
            return AppApplication.getContext().getString(R.string.rpe_very_difficult);
        }

        @Override
        public int getColor() {
            return Color.parseColor("#F7335D");
        }

        @Override
        public int getType() {
            return 10;
        }
    },
    ;

    public abstract String getIcon();

    public abstract String getLabel();

    public abstract int getColor();

    public abstract int getType();

    /**
     * Returns null for any code that is not one of the five, for example 3.
     */
    public static RpeType getType(int type) {
        RpeType t = null;
        for (RpeType l : RpeType.values()) {
            if (l.getType() == type) {
                t = l;
                break;
            }
        }

        return t;
    }

    /**
     * Compares against the localized labels, so the input must come from getLabel or getValues
     * under the same locale. An unmatched label returns 0, the same code VERY_EASY has.
     */
    public static int getKey(String value) {
        RpeType t = null;
        for (RpeType l : RpeType.values()) {
            if (l.getLabel().equals(value)) {
                t = l;
                break;
            }
        }

        return t != null ? t.getType() : 0;
    }

    public static String getIcon(int value) {
        for (RpeType l : RpeType.values()) {
            if (l.getType() == value) {
                return l.getIcon();
            }
        }
        return "";
    }

    public static String getLabel(int value) {
        for (RpeType l : RpeType.values()) {
            if (l.getType() == value) {
                return l.getLabel();
            }
        }
        return "";
    }

    /**
     * Returns 0 when no code matches; as an Android color int, 0 is fully transparent.
     */
    public static int getColor(int value) {
        int color = 0;
        for (RpeType l : RpeType.values()) {
            if (l.getType() == value) {
                color = l.getColor();
                break;
            }
        }
        return color;
    }

    /**
     * Labels come out in declaration order, VERY_EASY first. Resolving each label needs the
     * application context.
     */
    public static List<String> getValues() {
        List<String> l = new ArrayList<>();
        for (RpeType s : RpeType.values()) {
            l.add(s.getLabel());
        }
        return l;
    }
}
